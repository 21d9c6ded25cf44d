package bridgecallbacks;

import app.analytics.AnalyticsBridge;
import app.analytics.MultiTypeHandler;

import connector.AnalyticsConnection;
import connector.AnalyticsConnectionImpl;

import crashlytics.BreadcrumbReceiver;

import java.util.function.Consumer;

/**
 * Stand-in for the Crashlytics analytics proxy's whenAvailable handler: analytics events become breadcrumbs for the
 * bridge's listeners, and Crashlytics events go to analytics under origin "clx".
 */
public class BridgeCallback implements Consumer<AnalyticsConnection> {
    private final AnalyticsBridge bridge;

    public BridgeCallback(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void accept(AnalyticsConnection connection) {
        BreadcrumbReceiver receiver = new BreadcrumbReceiver();
        new MultiTypeHandler(((AnalyticsConnectionImpl) connection).sdk.client).registerEventListener(receiver);
        synchronized (bridge) {
            receiver.handlers.addAll(bridge.listeners);
            bridge.cache = receiver;
            bridge.sender = new MultiTypeHandler(connection);
        }
    }
}
