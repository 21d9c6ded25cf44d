/*
 * Checks, under Robolectric, how MultiTypeHandler behaves when built around analytics objects. The
 * cases are an analytics connection logging events, a measurement client registering listeners, a
 * connection handler, and AnalyticsBridge switching over once analytics arrives. Each test wires
 * in-memory services and compares what reached the listeners with exact strings.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import apiclient.ConnectionHandler;

import connector.AnalyticsConnection;
import connector.AnalyticsConnectionImpl;

import crashlytics.BreadcrumbHandler;
import crashlytics.LoggingBreadcrumbHandler;

import defaults.DefaultEventLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import measurement.EventListenerBinder;
import measurement.MeasurementClient;
import measurement.MeasurementService;

import measurementapi.OnEventCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import providers.LazyProvider;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsRolesTest {

    @Test
    public void logEventForwardsUnderClxAndDropsBlockedNamesAndParams() {
        MeasurementService service = new MeasurementService();
        List<String> seen = new ArrayList<>();
        service.listeners.add(new EventListenerBinder((origin, name, params, time) -> seen.add(origin + " " + name + " " + params)));
        // Runnable::run makes the client do its work on this thread at once, so seen is complete
        // before the assertion.
        MultiTypeHandler logger = new MultiTypeHandler(new AnalyticsConnectionImpl(new MeasurementClient(service, Runnable::run)));
        Bundle params = new Bundle();
        params.putInt("id", 7);
        Bundle reserved = new Bundle();
        reserved.putString("_o", "app");

        // Of five calls only two are seen. _ae with null params arrives with _r=1 added, and open
        // with id=7 arrives unchanged, both under origin clx. _cmp and _f are dropped by name, and
        // open carrying the _o key is dropped whole.
        logger.logEvent("_ae", null);
        logger.logEvent("open", params);
        logger.logEvent("_cmp", params);
        logger.logEvent("_f", params);
        logger.logEvent("open", reserved);

        assertEquals(Arrays.asList("clx _ae Bundle[{_r=1}]", "clx open Bundle[{id=7}]"), seen);
    }

    @Test
    public void registerEventListenerSkipsDuplicatesAndQueuesWithoutWorkingService() {
        List<Runnable> queue = new ArrayList<>();
        MeasurementService service = new MeasurementService();
        // queue::add holds the client's work instead of running it, so the test controls when the
        // service is called.
        MeasurementClient client = new MeasurementClient(service, queue::add);
        MultiTypeHandler handler = new MultiTypeHandler(client);
        OnEventCallback first = (origin, name, params, time) -> { };

        // Two registrations of one callback leave one listener pair but two queued runnables;
        // running them puts one listener on the service.
        handler.registerEventListener(first);
        handler.registerEventListener(first);
        assertEquals(1, client.listenerPairs.size());
        assertEquals(2, queue.size());
        queue.forEach(Runnable::run);
        assertEquals(1, service.listeners.size());

        // After the queue has run, a new callback reaches the service straight away: it now has
        // two listeners, and the queue stays at two.
        handler.registerEventListener((origin, name, params, time) -> { });
        assertEquals(2, service.listeners.size());
        assertEquals(2, queue.size());

        // A service that throws RemoteException on registration sends the next registration back
        // to the queue, which grows to three.
        client.service = new MeasurementService() {
            @Override
            public void registerOnMeasurementEventListener(EventListenerBinder listener) throws RemoteException {
                throw new RemoteException();
            }
        };
        handler.registerEventListener((origin, name, params, time) -> { });
        assertEquals(3, queue.size());
    }

    @Test
    public void connectionEventsGoToTheHandler() {
        List<String> calls = new ArrayList<>();
        MultiTypeHandler listener = new MultiTypeHandler(new ConnectionHandler() {
            @Override
            public void onConnected(Bundle hint) {
                calls.add("connected " + hint);
            }

            @Override
            public void onConnectionSuspended(int cause) {
                calls.add("suspended " + cause);
            }
        });

        listener.onConnected(new Bundle());
        listener.onConnectionSuspended(2);

        // The empty Bundle handed in reaches the handler as null, as "connected null" shows, while
        // the suspend cause passes through as is.
        assertEquals(Arrays.asList("connected null", "suspended 2"), calls);
    }

    @Test
    public void bridgeSwapsInAnalyticsWhenItArrives() {
        LazyProvider<AnalyticsConnection> analytics = new LazyProvider<>();
        AnalyticsBridge bridge = new AnalyticsBridge(analytics);
        // Before the provider holds a connection, the bridge uses a logging breadcrumb handler and
        // a default event logger.
        assertTrue(bridge.cache instanceof LoggingBreadcrumbHandler);
        assertTrue(bridge.sender instanceof DefaultEventLogger);
        List<String> breadcrumbs = new ArrayList<>();
        bridge.listeners.add((BreadcrumbHandler) breadcrumbs::add);

        // Once analytics is set, an event sent through bridge.sender comes back to the bridge's
        // listeners as clx: plus name and params, beside an ordinary breadcrumb.
        analytics.set(new AnalyticsConnectionImpl(new MeasurementClient(new MeasurementService(), Runnable::run)));
        bridge.sender.logEvent("_ae", null);
        bridge.cache.handleBreadcrumb("tapped");

        assertEquals(Arrays.asList("clx:_ae Bundle[{_r=1}]", "tapped"), breadcrumbs);
    }
}
