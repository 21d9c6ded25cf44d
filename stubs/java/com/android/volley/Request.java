/** Stand-in for Volley's Request: POSTs its form over HttpURLConnection and delivers the reply on the main thread. */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    /** The retry policy: timeout and number of retries. */
    private RetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1.0f);

    /** The request methods. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /** The form params sent as the POST body. */
    public Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    protected abstract void deliverResponse(T response);

    /**
     * Runs on a worker thread: tries until a reply comes or the retry policy gives up. The reply is
     * handed over as text, as every request of the app is a string request.
     */
    @SuppressWarnings("unchecked")
    void perform() {
        while (true) {
            try {
                T body = (T) fetch();
                post(() -> deliverResponse(body));
                return;
            } catch (IOException e) {
                try {
                    retryPolicy.retry(new VolleyError(e));
                } catch (VolleyError error) {
                    post(() -> errorListener.onErrorResponse(error));
                    return;
                }
            } catch (VolleyError error) {
                post(() -> errorListener.onErrorResponse(error));
                return;
            } catch (RuntimeException e) {
                // e.g. a null form value, which Volley refuses too
                post(() -> errorListener.onErrorResponse(new VolleyError(e)));
                return;
            }
        }
    }

    private String fetch() throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(retryPolicy.getCurrentTimeout());
            connection.setReadTimeout(retryPolicy.getCurrentTimeout());
            if (method == Method.POST) {
                byte[] form = encode(getParams()).getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString();
    }

    private static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
