/** Stand-in for Volley's VolleyError: a failed request (network failure or a non-2xx reply). */
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
