package crashlytics;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import measurementapi.OnEventCallback;

/** Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver: analytics events become breadcrumbs for its handlers. */
public class BreadcrumbReceiver implements BreadcrumbHandler, OnEventCallback {
    public final List<BreadcrumbHandler> handlers = new CopyOnWriteArrayList<>();

    @Override
    public void handleBreadcrumb(String breadcrumb) {
        for (BreadcrumbHandler handler : handlers) {
            handler.handleBreadcrumb(breadcrumb);
        }
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // The breadcrumb is origin:name followed by the Bundle's text, unlike Crashlytics, which
        // writes the event as JSON.
        handleBreadcrumb(origin + ":" + name + " " + params);
    }
}
