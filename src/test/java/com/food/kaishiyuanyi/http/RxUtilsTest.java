/*
 * Checks RxUtils under Robolectric. toSimpleSingle must run the work off the main thread and
 * deliver on it, for both a Single and an Observable source. atLeastClickCount must fire only once
 * enough clicks have come.
 */
package com.food.kaishiyuanyi.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    /**
     * Slot each check writes to; the test thread reads it after idling.
     */
    private final AtomicReference<Object> answered = new AtomicReference<>();

    @Test
    public void toSimpleSingleWorksOffTheMainThreadAndAnswersOnIt() throws InterruptedException {
        Single.fromCallable(Thread::currentThread).compose(RxUtils::toSimpleSingle).subscribe(this::answer);
        idle();
        // The test runs on Robolectric's main thread, so equality shows the work ran elsewhere and
        // the answer came back here.
        assertEquals(Thread.currentThread(), answered.getAndSet(null));
        Observable.fromCallable(Thread::currentThread).compose(RxUtils::toSimpleSingle).subscribe(this::answer);
        idle();
        assertEquals(Thread.currentThread(), answered.get());
    }

    /** Notes the thread that the answer came on, where the work ran on another. */
    private void answer(Thread worker) {
        answered.set(worker != Thread.currentThread() ? Thread.currentThread() : null);
    }

    @Test
    public void atLeastClickCountNeedsThatManyQuickClicks() throws InterruptedException {
        View button = new View(RuntimeEnvironment.getApplication());
        // The first two clicks alone leave the slot empty; after three more, the listener gets the
        // view with isClick true.
        RxUtils.atLeastClickCount(button, 3, (view, isClick) -> answered.set(isClick ? view : null));
        button.performClick();
        button.performClick();
        idle();
        assertNull(answered.get());
        button.performClick();
        button.performClick();
        button.performClick();
        idle();
        assertEquals(button, answered.get());
    }

    private static void idle() throws InterruptedException {
        // The sleep gives background work time to finish, then idle runs what it posted to the
        // main looper.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
