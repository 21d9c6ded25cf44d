package testsupport;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** What the app's tests share: the API server stand-in on 127.0.0.1, waiting for replies, and a person's gestures. */
public final class AppTests {

    private AppTests() {
    }

    /** Starts the stand-in once per JVM and points api.ApiUrls at it; call before any screen loads. */
    public static synchronized void startServer() {
        if (System.getProperty("api.base.url") == null) {
            System.setProperty("api.base.url", ApiServer.start(0).baseUrl());
        }
    }

    /** A server on 127.0.0.1 that answers every call with the body, for replies the stand-in's data never gives; returns its URL. */
    public static String serve(String body) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                exchange.getRequestBody().readAllBytes();
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies come from worker threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(50_000_000L); // real time: SystemClock is Robolectric's
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A finger moved over the view from (fromX, fromY) to (toX, toY). */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** A horizontal swipe across the pager: forward (to the next page) or back. */
    public static void swipe(View pager, boolean forward) {
        float y = pager.getHeight() / 2f, left = pager.getWidth() * 0.1f, right = pager.getWidth() * 0.9f;
        drag(pager, forward ? right : left, y, forward ? left : right, y);
    }

    /** A pull down from the top of a SwipeRefreshLayout. */
    public static void pull(View layout) {
        drag(layout, layout.getWidth() / 2f, 5, layout.getWidth() / 2f, 5 + 400 * layout.getResources().getDisplayMetrics().density);
    }
}
