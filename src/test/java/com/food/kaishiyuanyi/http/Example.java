/*
 * Runs one session through HttpUtil against StubServer as the app would: slider images, an SMS
 * code, registration, login, a video id fed into the play-URL call, and a language check. Each
 * reply is printed as JSON, or the error is printed if the call failed.
 */
package com.food.kaishiyuanyi.http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.food.kaishiyuanyi.bean.VideoIdP;
import com.food.kaishiyuanyi.bean.VideoIdP1;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** Calls a few jobs as the app does and prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        StubServer.start();
        HttpUtil http = HttpUtil.getInstance();
        show("slider images", http.getImgs(1));
        show("send a code", http.getCode("13900000000", "1"));
        // The code is read from StubServer's record of the last SMS, so getCode has to run first.
        show("register", http.doRegister("13900000000", StubServer.lastCode("13900000000"), "secret"));
        show("log in", http.login("13900000000", "secret"));
        VideoIdP video = new VideoIdP();
        video.name = "swimming-lesson";
        VideoIdP1 id = new VideoIdP1();
        // The id from this reply feeds the play-URL call below.
        id.id = show("video id", http.getVideoId(video)).id;
        show("play URL", http.getVideoUrl(id));
        show("language", http.getLanguageKind("羽毛球", "track-1"));
    }

    private static <T> T show(String what, Single<T> job) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Success and error share one slot, and either one ends the wait below.
        job.compose(RxUtils::toSimpleSingle).subscribe(answer::set, answer::set);
        while (answer.get() == null) {
            Thread.sleep(20);
            // Replies are posted to the main looper, which Robolectric runs only when idled, so
            // each poll drains it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object result = answer.get();
        System.out.println(what + ": " + (result instanceof Throwable ? result : GsonUtil.getInstance().toJson(result)));
        return (T) result;
    }
}
