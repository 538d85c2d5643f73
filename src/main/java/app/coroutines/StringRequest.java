/*
 * A Volley GET request that delivers the response body decoded as UTF-8 text, with the headers
 * given at construction or none if that map is null. It makes a single attempt with a 5000 ms
 * timeout.
 */
package app.coroutines;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;


public final class StringRequest extends Request<String> {
    public final Map<String, String> headers;
    public final Response.Listener<String> listener;

    public StringRequest(String url, Map<String, String> headers, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        // Timeout 5000 ms, zero retries and the default backoff multiplier, so a slow server fails
        // after one attempt instead of the request being sent again.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public final void deliverResponse(String str) {
        this.listener.onResponse(str);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> emptyMap;
        Map<String, String> map = this.headers;
        // A null header map sends no extra headers instead of failing.
        if (map == null) {
            emptyMap = Collections.emptyMap();
        } else {
            emptyMap = map;
        }
        return emptyMap;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] bArr = response.data;
            // A null body makes the String constructor throw, and that is reported as a
            // ParseError.
            return Response.success(new String(bArr, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
