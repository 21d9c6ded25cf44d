package connector;

import measurement.MeasurementClient;

/** Stand-in for Firebase's AnalyticsConnectorImpl: the connector over the measurement SDK and its client. */
public class AnalyticsConnectionImpl implements AnalyticsConnection {
    public final Sdk sdk;

    public AnalyticsConnectionImpl(MeasurementClient client) {
        sdk = new Sdk(client);
    }

    /** Stand-in for AppMeasurementSdk: holds the measurement client. */
    public static class Sdk {
        public final MeasurementClient client;

        Sdk(MeasurementClient client) {
            this.client = client;
        }
    }
}
