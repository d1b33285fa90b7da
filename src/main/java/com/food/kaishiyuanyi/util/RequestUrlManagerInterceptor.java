/*
 * OkHttp interceptor that sends a request to another server when one of its host headers holds a
 * marker value, and passes every other request on untouched.
 */
package com.food.kaishiyuanyi.util;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按请求头 host 切换服务器: host1 账号服务, host2 视频服务
 */
public class RequestUrlManagerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<String> hosts = request.headers("host");
        // host1 wins when both markers are present; any other header value, or none, gives null.
        String server = hosts.contains("host1") ? "user.example" : hosts.contains("host2") ? "media-server.example" : null;
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme("http").host(server).port(80).build();
        // The marker header is dropped before the rewritten request goes on.
        return chain.proceed(request.newBuilder().removeHeader("host").url(url).build());
    }
}
