package cc.popin.aladdin.assistant;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * EventBus's default instance outlives each Robolectric test, but the main looper's queue does
 * not: an event still queued for the main thread at the end of a test is dropped, and the bus's
 * main-thread poster then believes its message is pending and never posts again. Tests that wait
 * for main-thread events call reset() first.
 * reset() also makes the native graphics runtime look up its buffer classes on the test's thread:
 * done first by several of the app's threads at once (image decoding), that lookup races and
 * aborts the test JVM ("JniConstants: Class not found: java/nio/...").
 */
public final class MainThreadEvents {
    private MainThreadEvents() {
    }

    public static void reset() throws Exception {
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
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
