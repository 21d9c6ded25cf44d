/*
 * Acts as one adapter for many unrelated roles. Each constructor stores a kind code and one target
 * object, and most methods cast target to the type they work on. A method therefore works only on
 * an instance built with a matching target; otherwise the cast throws ClassCastException. The
 * roles include filtering and forwarding analytics events, applying window insets to a navigation
 * view, relaying task results, encoding JSON, handling uncaught exceptions, reading cached
 * settings, registering measurement listeners, scheduling menu hover callbacks, finding an emoji
 * font provider and reading a big-endian buffer.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.DefaultEmojiCompatConfigHelper;
import androidx.emoji2.text.DefaultEmojiCompatConfigHelper_API19;
import androidx.emoji2.text.DefaultEmojiCompatConfigHelper_API28;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import apiclient.ConnectionHandler;

import com.google.android.material.navigation.NavigationView;

import connection.ConnectionListener;

import connector.AnalyticsConnection;
import connector.AnalyticsConnectionImpl;

import crashreport.CrashController;
import crashreport.CrashReporter;
import crashreport.IoUtils;
import crashreport.ResultRelay;
import crashreport.TaskUtils;
import crashreport.UncaughtExceptionCall;

import crashsettings.SettingsSource;

import eventfilter.EventFilter;

import events.EventLogger;

import filestore.FileStore;

import imagecache.BoundedBitmapCache;

import insets.InsetsValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import jsonencoding.JsonEncoderSettings;
import jsonencoding.JsonValueWriter;

import measurement.EventListenerBinder;
import measurement.MeasurementClient;
import measurement.RegisterListenerTask;

import measurementapi.OnEventCallback;

import menupopup.CascadingPopup;
import menupopup.HoverRunnable;
import menupopup.ShowingMenu;

import navui.InsetsFrameLayout;
import navui.MenuSource;
import navui.NavMenuPresenter;

import org.json.JSONObject;

import routing.RouteEntry;

import tasks.TaskContinuation;
import tasks.TaskResult;
import tasks.TaskResultSource;

import viewcompat.ApplyInsetsListener;
import viewcompat.InsetsDispatcher;
import viewcompat.ViewCompatUtils;
import viewcompat.WindowInsetsData;

public class MultiTypeHandler
        implements MenuItemHoverListener,
        ConnectionListener,
        ApplyInsetsListener,
        EventLogger,
        TaskContinuation {
    // Selects the role this instance plays; only toString reads it
    public int kind;
    /**
     * The one object every role acts on, set once per constructor. The no-argument constructor
     * makes it an empty LinkedHashSet, the only shown target that suits removeListener.
     */
    public final Object target;

    public MultiTypeHandler() {
        kind = 19;
        target = new LinkedHashSet<>();
    }

    /**
     * Sends an event under the "clx" origin only when EventFilter.isOriginAllowed("clx") is true,
     * the name is not blocked, no parameter key is blocked, and the name is not "_cmp". For
     * example, "_ae" with no blocked keys passes every check, gains "_r" = 1 and is sent. A name
     * carrying a blocked key is dropped without notice.
     */
    @Override
    public void logEvent(String name, Bundle params) {
        // The cast needs an AnalyticsConnectionImpl, although the matching constructor accepts any
        // AnalyticsConnection.
        AnalyticsConnectionImpl connection = (AnalyticsConnectionImpl) target;
        Objects.requireNonNull(connection);
        // A null bundle is swapped for an empty one so that the key checks and the send get a real
        // Bundle. A non-null bundle is the caller's own and is changed in place when "_r" is
        // added.
        if (params == null) {
            params = new Bundle();
        }
        if (EventFilter.isOriginAllowed("clx")) {
            boolean passesFilter = !EventFilter.blockedEvents.contains(name);
            boolean shouldLog = false;
            if (passesFilter) {
                Iterator<?> iterator = EventFilter.blockedParams.iterator();
                while (iterator.hasNext()) {
                    if (params.containsKey((String) iterator.next())) {
                        passesFilter = false;
                        break;
                    }
                }
            }
            if (passesFilter) {
                if (!"_cmp".equals(name)) {
                    shouldLog = true;
                } else if (EventFilter.isOriginAllowed("clx")) {
                    // Only walks the blocked keys; a "_cmp" event is not logged either way
                    Iterator<?> iterator = EventFilter.blockedParams.iterator();
                    while (iterator.hasNext() && !params.containsKey((String) iterator.next())) {
                    }
                }
                if (shouldLog) {
                    if ("_ae".equals(name)) {
                        params.putLong("_r", 1L);
                    }
                    connection.sdk.client.logEvent("clx", name, params);
                }
            }
        }
    }

    /**
     * Target must be a NavigationView that is also an InsetsFrameLayout, since both casts use it.
     * The method stores the insets in the layout, updates the menu presenter's top padding and the
     * menu view's bottom padding, passes the insets to the header view, and returns what consume()
     * gives.
     */
    @Override
    public WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        InsetsFrameLayout layout = (InsetsFrameLayout) target;
        if (layout.insets == null) {
            layout.insets = new Rect();
        }
        layout.insets.set(insets.getLeft(), insets.getTop(),
                insets.getRight(), insets.getBottom());
        NavMenuPresenter navigationMenuPresenter = ((NavigationView) target).presenter;
        Objects.requireNonNull(navigationMenuPresenter);
        int top = insets.getTop();
        if (navigationMenuPresenter.topInset != top) {
            navigationMenuPresenter.topInset = top;
            navigationMenuPresenter.applyTopPadding();
        }
        ViewGroup menuView = navigationMenuPresenter.menuView;
        // Horizontal padding on the menu view is forced to 0 and the bottom inset becomes its
        // bottom padding; the current top padding is kept.
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getBottom());
        InsetsDispatcher.dispatch(navigationMenuPresenter.headerView, insets);
        // willNotDraw is true when the system insets are zero or insetForeground is null. Only a
        // layout with both nonzero insets and a foreground draws.
        layout.setWillNotDraw(insets.impl.getSystemInsets().equals(InsetsValue.ZERO)
                || layout.insetForeground == null);
        ViewCompatUtils.invalidateOnAnimation(layout);
        return insets.consume();
    }

    /**
     * Copies the finished task's outcome into the relay's source task: the result on success, or
     * the exception on failure. The return value is always null.
     */
    @Override
    public Object then(TaskResult request) {
        if (request.isSuccessful()) {
            TaskResultSource internalTask = ((ResultRelay) target).source;
            Object response = request.getResult();
            internalTask.task.setResult(response);
        } else {
            TaskResultSource internalTask = ((ResultRelay) target).source;
            Exception error = request.getException();
            internalTask.task.setException(error);
        }
        return null;
    }

    /**
     * Writes value as JSON to writer, using the target settings' encoders and null handling. The
     * writer is flushed after finish and is not closed here.
     */
    public void encode(Object value, Writer writer) throws IOException {
        JsonEncoderSettings settings = (JsonEncoderSettings) target;
        JsonValueWriter valueWriter = new JsonValueWriter(writer, settings.objectEncoders, settings.valueEncoders,
                settings.fallbackEncoder, settings.ignoreNullValues);
        valueWriter.add(value, false);
        valueWriter.finish();
        valueWriter.writer.flush();
    }

    /**
     * The lock on the controller handles one exception at a time per controller. The calling
     * thread then blocks until the worker has run the UncaughtExceptionCall built from the current
     * time, thread, throwable and settings.
     */
    public void handleUncaughtException(SettingsSource settings, Thread thread, Throwable e) {
        CrashController controller = (CrashController) target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            TaskResult task = controller.worker.submit(
                    new UncaughtExceptionCall(controller, currentTimeMillis, e, thread, settings, false));
            // Failures while waiting are only logged. A TimeoutException is reported as a settings
            // timeout and every other exception as a general error; nothing is rethrown to the
            // calling thread.
            try {
                TaskUtils.awaitResult(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception failure) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure);
            }
        }
    }

    /**
     * Returns the parsed JSON from the target file. It returns null when the file is missing or
     * when reading or parsing throws; a failure's cause is only logged.
     */
    public JSONObject readCachedSettings() {
        JSONObject object = null;
        FileInputStream stream = null;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                stream = new FileInputStream(file);
                object = new JSONObject(IoUtils.readToString(stream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.");
        }
        return object;
    }

    /**
     * Adds the listener once, wrapped in an EventListenerBinder that is stored beside it in
     * listenerPairs. Registration with the service is tried on the calling thread first. When
     * there is no service, or the call throws one of the listed exceptions, the same binder goes
     * to the executor instead.
     */
    public void registerEventListener(OnEventCallback eventListener) {
        MeasurementClient dynamiteAnalytics = (MeasurementClient) target;
        Objects.requireNonNull(dynamiteAnalytics);
        EventListenerBinder dynamiteListener;
        synchronized (dynamiteAnalytics.listenerPairs) {
            // A listener equal to one already stored is rejected with a warning. The check and the
            // add share one lock, so two callers cannot both add the same listener.
            for (int i = 0; i < dynamiteAnalytics.listenerPairs.size(); ++i) {
                if (eventListener.equals(dynamiteAnalytics.listenerPairs.get(i).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            dynamiteListener = new EventListenerBinder(eventListener);
            dynamiteAnalytics.listenerPairs.add(new Pair(eventListener, dynamiteListener));
        }
        // The service call runs outside the lock. The return after success keeps the fallback
        // below from registering the binder a second time.
        if (dynamiteAnalytics.service != null) {
            try {
                dynamiteAnalytics.service.registerOnMeasurementEventListener(dynamiteListener);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException runtimeException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        RegisterListenerTask registerTask = new RegisterListenerTask(dynamiteAnalytics, dynamiteListener);
        dynamiteAnalytics.executor.execute(registerTask);
    }

    @Override
    public String toString() {
        // Only kind 18, built from a String, has its own text: a target of "tab" prints as
        // "<tab>". Every other kind uses Object's default.
        switch (kind) {
            case 18:
                return "<" + ((String) target) + ">";
            default:
                return super.toString();
        }
    }

    public MultiTypeHandler(int maxSize) {
        kind = 17;
        target = new BoundedBitmapCache(this, maxSize);
    }

    public MultiTypeHandler(Context context) {
        // The size limit is a seventh of the heap limit in bytes, using the large memory class
        // when FLAG_LARGE_HEAP is set and the normal one otherwise. For 256 this gives 256 ×
        // 1048576 / 7 = 38347922. The long literal keeps the product from overflowing int before
        // the division.
        this((int) ((((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                ? ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass()
                : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass()) * 1048576L / 7L));
    }

    public MultiTypeHandler(DefaultEmojiCompatConfigHelper helper) {
        kind = 6;
        // Picks the API 28 helper on Android P or later and the API 19 helper below that.
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfigHelper_API19();
    }

    public MultiTypeHandler(JsonEncoderSettings jsonMapper) {
        this.kind = 16;
        this.target = jsonMapper;
    }

    public MultiTypeHandler(CascadingPopup popup) {
        kind = 1;
        target = popup;
    }

    public MultiTypeHandler(String name) {
        kind = 18;
        target = name;
    }

    public MultiTypeHandler(ByteBuffer buffer) {
        kind = 7;
        target = buffer;
        // Sets big-endian order on the given buffer itself, so readUnsignedInt treats the first of
        // four bytes as the most significant. Any other holder of the same buffer sees that order
        // too.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiTypeHandler(ConnectionHandler handler) {
        kind = 8;
        target = handler;
    }

    public MultiTypeHandler(AnalyticsConnection connection) {
        kind = 12;
        target = connection;
    }

    public MultiTypeHandler(CrashController controller) {
        kind = 13;
        target = controller;
    }

    public MultiTypeHandler(CrashReporter reporter) {
        kind = 0;
        target = reporter;
    }

    public MultiTypeHandler(ResultRelay relay) {
        kind = 14;
        target = relay;
    }

    public MultiTypeHandler(MenuSource menu) {
        kind = 10;
        target = menu;
    }

    public MultiTypeHandler(InsetsFrameLayout layout) {
        kind = 11;
        target = layout;
    }

    public MultiTypeHandler(FileStore fileStore) {
        kind = 15;
        // The target is the store's settings file, which readCachedSettings opens later; the file
        // need not exist yet.
        target = fileStore.fileFor("com.crashlytics.settings.json");
    }

    public MultiTypeHandler(MeasurementClient service) {
        kind = 9;
        target = service;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((ConnectionHandler) target).onConnectionSuspended(cause);
    }

    @Override
    public void onConnected(Bundle bundle) {
        ((ConnectionHandler) target).onConnected(null);
    }

    /**
     * Cancels every pending hover callback, then posts one 200 ms later with the menu after the
     * hovered one, or null for the last. The menu is the token, so onItemHoverExit can cancel only
     * that menu's callbacks.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) target;
        // A null token removes callbacks posted for every menu, so no earlier hover callback
        // outlives this call, even when the menu below is not found.
        popup.hoverHandler.removeCallbacksAndMessages(null);
        // Find the hovered menu among the showing ones
        final int size = popup.showingMenus.size();
        int menuIndexInVisibleItems = -1;
        for (int i = 0; i < size; i++) {
            if (menu == popup.showingMenus.get(i).menu) {
                menuIndexInVisibleItems = i;
                break;
            }
        }

        if (menuIndexInVisibleItems == -1) {
            return;
        }

        // With three showing menus, hovering the menu at index 1 passes the menu at index 2, and
        // hovering index 2 passes null.
        final ShowingMenu afterMenu = menuIndexInVisibleItems + 1 < popup.showingMenus.size()
                ? popup.showingMenus.get(menuIndexInVisibleItems + 1) : null;
        final HoverRunnable hoverRunnable = new HoverRunnable(this, afterMenu, item, menu);
        // postAtTime counts on the uptimeMillis clock, so the callback runs 200 ms from now unless
        // it is removed first.
        final long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        popup.hoverHandler.postAtTime(hoverRunnable, menu, uptimeMillis);
    }

    public EmojiCompat.Config createConfig(Context context, FontRequest request) {
        if (request == null) {
            return null;
        }
        return new FontRequestEmojiCompatConfig(context, request);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Synchronized on this instance. An absent listener leaves the set unchanged.
     */
    public synchronized void removeListener(RouteEntry listener) {
        ((Set<?>) target).remove(listener);
    }

    /**
     * Collects every signature's bytes into one inner list, which becomes the only outer entry, so
     * all signatures form a single certificate set. Two signatures give [[a, b]], and none give
     * [[]].
     */
    public List<List<byte[]>> signatureBytes(Signature[] signatures) {
        ArrayList<byte[]> list = new ArrayList<>();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        return Collections.singletonList(list);
    }

    /**
     * Builds a request for the emoji font query from the provider's authority and package, with
     * that package's signing certificates. NameNotFoundException is not caught here.
     */
    public FontRequest createFontRequest(ProviderInfo info, PackageManager manager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        List<List<byte[]>> certificates = signatureBytes(((DefaultEmojiCompatConfigHelper) target).getSigningSignatures(manager, packageName));
        return new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
    }

    /**
     * Only system-installed providers pass. Null info or null application info gives false.
     */
    public boolean isSystemProvider(ProviderInfo info) {
        if (info != null) {
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first provider, in the query's order, that handles the emoji font action and is
     * system-installed; returns null when none qualifies.
     */
    public ProviderInfo findProvider(PackageManager manager) {
        for (ResolveInfo info : ((DefaultEmojiCompatConfigHelper) target)
                .queryIntentContentProviders(manager, new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo providerInfo = ((DefaultEmojiCompatConfigHelper) target).getProviderInfo(info);
            if (isSystemProvider(providerInfo)) {
                return providerInfo;
            }
        }
        return null;
    }

    /**
     * Reads four bytes and widens them without sign: bytes FF FF FF FE make getInt return -2,
     * which the mask turns into 4294967294. The position moves forward by four.
     */
    public long readUnsignedInt() {
        return ((ByteBuffer) target).getInt() & 0xffffffffL;
    }

    /**
     * Moves the position by count without reading. A result below zero or past the limit makes
     * Buffer.position throw IllegalArgumentException.
     */
    public void skip(int count) {
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(buffer.position() + count);
    }
}
