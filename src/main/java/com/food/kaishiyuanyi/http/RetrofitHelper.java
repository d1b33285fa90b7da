/*
 * Builds, once per process, the OkHttp client and Retrofit instance that every DataApi call goes
 * through. The client gets connection, write and read timeouts, two application interceptors run
 * in the order added, and one network interceptor. Retrofit is bound to that client with a Gson
 * converter and an RxJava2 call adapter, which together let DataApi methods return parsed beans
 * wrapped in Single. Access goes through a double-checked lazy singleton.
 */
package com.food.kaishiyuanyi.http;

import android.util.Log;

import com.food.kaishiyuanyi.util.NetworkInterceptor;
import com.food.kaishiyuanyi.util.RequestUrlManagerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static final String TAG = "RetrofitHelper";
    private Retrofit mRetrofit;
    /**
     * Exposed through getOkHttpClient, so other code can reuse the same connection pool and
     * interceptors.
     */
    private OkHttpClient mOkHttpClient;

    private static volatile RetrofitHelper sInstance;
    //声明为私有方法
    private RetrofitHelper(){
        //构建出OKHttpClient
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // Log.isLoggable is read only once, in this constructor, so the log property must be set
        // before the first getInstance call or bodies stay unlogged until the process restarts.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("HttpLog", "HttpLog message = " + message));
        //只在 adb shell setprop log.tag.HttpLog DEBUG 后记下请求
        httpLoggingInterceptor.setLevel(Log.isLoggable("HttpLog", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order they are added, so the logger sees each
        // request after RequestUrlManagerInterceptor has passed it on. The network interceptor
        // runs once per actual network exchange, including redirects.
        mOkHttpClient = builder
                .addInterceptor(new RequestUrlManagerInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new NetworkInterceptor())
                .build();
        //创建Retrofit
        mRetrofit = new Retrofit
                .Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://app.example")
                .build();
    }

    /**
     * Same double-checked pattern as HttpUtil. The volatile field publishes a fully built
     * instance.
     */
    public static RetrofitHelper getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public OkHttpClient getOkHttpClient(){
        return mOkHttpClient;
    }
}
