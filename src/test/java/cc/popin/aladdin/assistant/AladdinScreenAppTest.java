/*
 * Checks that the manifest's application class starts under Robolectric with its side effects. It
 * must be the instance exposed by both AladdinScreenApp and BaseApp, must have started threads
 * named "ClientSocketMgr" and "SocketHeart", and must have logged an app_start record.
 */
package cc.popin.aladdin.assistant;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Collectors;

import cc.popin.aladdin.jetpackmvvm.base.BaseApp;
import logging.LogAgent;

@RunWith(RobolectricTestRunner.class)
public class AladdinScreenAppTest {

    @Test
    public void startsFromManifestWithSocketThreadsAndAnalytics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof AladdinScreenApp);
        assertSame(app, AladdinScreenApp.getInstance());
        assertSame(app, BaseApp.instance);

        // Only live threads count. The whole name set is the failure message, so a miss shows what
        // did run.
        Set<String> threads = Thread.getAllStackTraces().keySet().stream()
                .filter(Thread::isAlive).map(Thread::getName).collect(Collectors.toSet());
        assertTrue(threads.toString(), threads.contains("ClientSocketMgr"));
        assertTrue(threads.toString(), threads.contains("SocketHeart"));

        // Flushing first writes pending log records to the file before it is read.
        LogAgent.getInstance().flush();
        String log = new String(Files.readAllBytes(LogAgent.getInstance().logFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("\"table\":\"app_start\""));
        assertTrue(log, log.contains("\"version\":\"aladdin_assistant\""));
    }
}
