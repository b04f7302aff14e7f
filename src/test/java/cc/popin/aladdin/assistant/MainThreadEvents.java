package cc.popin.aladdin.assistant;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * EventBus's default instance outlives each Robolectric test, but the main looper's queue does
 * not: an event still queued for the main thread at the end of a test is dropped, and the bus's
 * main-thread poster then believes its message is pending and never posts again. Tests that wait
 * for main-thread events call reset() first.
 */
public final class MainThreadEvents {
    private MainThreadEvents() {
    }

    public static void reset() throws Exception {
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        Field queueField = poster.getClass().getDeclaredField("queue");
        queueField.setAccessible(true);
        Object queue = queueField.get(poster);
        Method poll = queue.getClass().getDeclaredMethod("poll");
        poll.setAccessible(true);
        synchronized (poster) {
            while (poll.invoke(queue) != null) {
                // stale events of the previous test's subscribers
            }
            Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.setBoolean(poster, false);
        }
    }
}
