/*
 * Checks MultiTypeHandler's crash-reporting roles under Robolectric: copying a task outcome onto a
 * relay, writing JSON through configured encoders, recording uncaught exceptions to report files,
 * and reading cached settings from a file store. Each test builds the handler around the
 * collaborator whose role it exercises. The logging test reads ShadowLog for the messages written
 * on failure.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import app.encoding.FieldDescriptor;

import crashreport.CrashController;
import crashreport.ResultRelay;

import filestore.FileStore;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jsonencoding.JsonEncoderSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsRolesTest {

    @Test
    public void thenCopiesResultOrException() {
        ResultRelay relay = new ResultRelay();
        TaskResult done = new TaskResult();
        done.setResult("ok");
        // then returns null and puts the finished task's result on the relay's source task.
        assertNull(new MultiTypeHandler(relay).then(done));
        assertEquals("ok", relay.source.task.getResult());

        ResultRelay failedRelay = new ResultRelay();
        TaskResult failed = new TaskResult();
        IOException error = new IOException();
        failed.setException(error);
        new MultiTypeHandler(failedRelay).then(failed);
        // assertSame proves the very exception object is passed on, not a wrapper or copy.
        assertSame(error, failedRelay.source.task.getException());
    }

    @Test
    public void encodeWritesJsonWithEncodersAndNullHandling() throws IOException {
        JsonEncoderSettings settings = new JsonEncoderSettings();
        // Point goes through an object encoder that adds x and a null label; Locale goes through a
        // value encoder, so Locale.UK is written as the string en_GB.
        settings.objectEncoders.put(Point.class, (value, context) -> context
                .add(FieldDescriptor.of("x"), ((Point) value).x)
                .add(FieldDescriptor.of("label"), null));
        settings.valueEncoders.put(Locale.class, Object::toString);
        Object value = Arrays.asList(new Point(1, 2), Locale.UK);

        StringWriter out = new StringWriter();
        // The BufferedWriter is never flushed here, so the exact match relies on encode flushing
        // it.
        new MultiTypeHandler(settings).encode(value, new BufferedWriter(out));
        assertEquals("[{\"x\":1,\"label\":null},\"en_GB\"]", out.toString());

        // With ignoreNullValues the label field is left out, and the next encode shows a plain
        // Writer also works as the target.
        settings.ignoreNullValues = true;
        StringWriter withoutNulls = new StringWriter();
        new MultiTypeHandler(settings).encode(value, withoutNulls);
        assertEquals("[{\"x\":1},\"en_GB\"]", withoutNulls.toString());
    }

    @Test
    public void uncaughtExceptionIsRecordedAndFailuresAreOnlyLogged() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        new MultiTypeHandler(new CrashController(dir, executor))
                .handleUncaughtException(null, new Thread("tips-loader"), new IllegalStateException("boom"));
        // The report is read right after the call returns, so the test expects one crash- file
        // already written, naming the thread and the message.
        File[] reports = dir.listFiles((d, name) -> name.startsWith("crash-"));
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("tips-loader") && report.contains("boom"));

        // A controller on a directory that does not exist fails, and the handler logs Error
        // handling uncaught exception instead of throwing.
        MultiTypeHandler failing = new MultiTypeHandler(new CrashController(new File(dir, "missing"), executor));
        failing.handleUncaughtException(null, Thread.currentThread(), new RuntimeException());
        CountDownLatch release = new CountDownLatch(1);
        // This task blocks the single executor thread until release. The release only happens
        // after the next call returns, so that call must give up waiting, and the expected
        // timed-out message is logged.
        executor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        failing.handleUncaughtException(null, Thread.currentThread(), new RuntimeException());
        release.countDown();
        executor.shutdown();

        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().map(log -> log.msg).toList().containsAll(
                Arrays.asList("Error handling uncaught exception",
                        "Cannot send reports. Timed out while fetching settings.")));
    }

    @Test
    public void readCachedSettingsGivesTheJsonOrNull() throws IOException {
        // Without a settings file readCachedSettings gives null; valid JSON such as
        // settings_version 3 is parsed; text that is not JSON gives null rather than an exception.
        FileStore store = new FileStore(RuntimeEnvironment.getApplication());
        MultiTypeHandler settings = new MultiTypeHandler(store);
        assertNull(settings.readCachedSettings());

        File file = store.fileFor("com.crashlytics.settings.json");
        Files.write(file.toPath(), "{\"settings_version\":3}".getBytes(StandardCharsets.UTF_8));
        assertEquals(3, settings.readCachedSettings().optInt("settings_version"));

        Files.write(file.toPath(), "not json".getBytes(StandardCharsets.UTF_8));
        assertNull(settings.readCachedSettings());
    }
}
