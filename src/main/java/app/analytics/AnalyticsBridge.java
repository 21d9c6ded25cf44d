/*
 * Wires an analytics bridge to a lazily provided source. It starts with a logging breadcrumb
 * handler, a default event logger and an empty listener list, then hands the source a
 * BridgeCallback that holds this bridge.
 */
package app.analytics;

import bridgecallbacks.BridgeCallback;

import crashlytics.BreadcrumbHandler;
import crashlytics.LoggingBreadcrumbHandler;

import defaults.DefaultEventLogger;

import events.EventLogger;

import java.util.ArrayList;
import java.util.List;

import lazyvalue.LazyValue;

import providers.LazyProvider;

public class AnalyticsBridge {

    public final LazyValue eventSource;

    public volatile BreadcrumbHandler cache;

    public final List listeners;

    public volatile EventLogger sender;


    public AnalyticsBridge(LazyValue eventSource) {
        LoggingBreadcrumbHandler handler = new LoggingBreadcrumbHandler();
        DefaultEventLogger defaultSender = new DefaultEventLogger(13);
        this.eventSource = eventSource;
        this.cache = handler;
        this.listeners = new ArrayList<>();
        this.sender = defaultSender;

        // The callback is registered last, after every field is set. At runtime eventSource must
        // be a LazyProvider, or the cast throws ClassCastException.
        BridgeCallback callback = new BridgeCallback(this);
        ((LazyProvider) eventSource).whenAvailable(callback);
    }
}
