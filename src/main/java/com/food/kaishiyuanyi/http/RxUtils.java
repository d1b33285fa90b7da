/*
 * Holds RxJava helpers for screens. toSimpleSingle moves upstream work to the io scheduler and
 * delivers results on the Android main thread. atLeastClickCount groups a view's clicks into
 * bursts separated by 300 ms of quiet and reports a burst once it reaches a required count.
 */
package com.food.kaishiyuanyi.http;

import android.view.View;

import com.food.kaishiyuanyi.util.DebugUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RxUtils {

    public static final String TAG = "RxUtils";

    /**
     * The signature matches SingleTransformer, so it can be passed as RxUtils::toSimpleSingle to
     * compose and keep network calls off the main thread.
     */
    public static <T> SingleSource<T> toSimpleSingle(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Observable twin of the Single version, with the same schedulers.
     */
    public static <T> ObservableSource<T> toSimpleSingle(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 连续点击事件监听
     *
     * @param clickCount 至少点击的次数
     */
    public static void atLeastClickCount(View targetBtn, int clickCount, RxListener listener) {
        // share() lets buffer and debounce subscribe to one click stream, because RxView.clicks
        // installs a single OnClickListener and a second subscription would replace the first.
        RxView.clicks(targetBtn)
                .share()
                .compose(listObservable -> RxUtils.buffer(listObservable))
                .map(List::size)
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程更新UI
                .doOnNext(integer -> {
                    // Fires on every burst. With clickCount 3, four taps 200 ms apart followed by
                    // a pause give one list of size 4, so the listener is called once. Two taps
                    // give size 2 and no call.
                    DebugUtil.log(TAG, "size=" + integer);
                    if (integer >= clickCount) {
                        if (listener != null)
                            listener.click(targetBtn, true);
                    }
                })
                .subscribe();
    }

    /**
     * The debounce emits 300 ms after the last click in a run, and that emission closes the
     * current buffer. The buffer list therefore holds every click since the previous quiet gap,
     * emitted on the computation scheduler.
     */
    private static <T> Observable<List<T>> buffer(Observable<T> listObservable) {
        // 空闲超过 300ms, 重新收集
        Observable<?> closeObservable = listObservable.debounce(300L, TimeUnit.MILLISECONDS);
        return listObservable.buffer(closeObservable);
    }

    public interface RxListener {
        void click(View view, boolean isClick);
    }


}
