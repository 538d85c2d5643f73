/*
 * A Volley request that decodes a UTF-8 JSON body into an object of a given class and passes it to
 * the listener. Each request builds its own Gson, which maps snake_case keys to fields and sends
 * int, long, short, double and String values through the forgiving adapters in this package, so
 * bad numbers read as 0. parseNetworkResponse logs the raw body before decoding and turns a
 * JsonSyntaxException into a ParseError.
 */
package app.coroutines;

import log.Logging;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;


public final class JsonRequest<T> extends Request<T> {
    public final Map<String, String> headers;
    public final Response.Listener<T> listener;
    public final Gson gson;
    public final Class<T> type;

    /**
     * method is a Request.Method constant; the shorter constructor below fills in GET.
     */
    public JsonRequest(String url, Class<T> type, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener, int method) {
        super(method, url, errorListener);
        this.type = type;
        this.headers = headers;
        this.listener = listener;
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(int.class, new IntAdapter());
        builder.registerTypeAdapter(long.class, new LongAdapter());
        builder.registerTypeAdapter(short.class, new ShortAdapter());
        builder.registerTypeAdapter(double.class, new DoubleAdapter());
        builder.registerTypeAdapter(String.class, new StringAdapter());
        // LOWER_CASE_WITH_UNDERSCORES maps a field named restStime to the JSON key rest_stime.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        this.gson = builder.create();
    }

    /**
     * Same as the main constructor, with method GET.
     */
    public JsonRequest(String url, Class<T> type, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(url, type, headers, listener, errorListener, Request.Method.GET);
    }

    @Override
    public final void deliverResponse(T t) {
        this.listener.onResponse(t);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> emptyMap;
        Map<String, String> map = this.headers;
        // A null header map sends no extra headers.
        if (map == null) {
            emptyMap = Collections.emptyMap();
        } else {
            emptyMap = map;
        }
        return emptyMap;
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] bArr = response.data;
            // A missing body is decoded as empty text; Gson returns null for empty input, so the
            // listener gets a successful null.
            if (bArr == null) {
                bArr = new byte[0];
            }
            String str = new String(bArr, StandardCharsets.UTF_8);
            // The full body goes to the debug log on every response.
            Logging.logger.debug(str);
            return Response.success(this.gson.fromJson(str, this.type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            // Malformed JSON is reported through the error listener, with the Gson exception as
            // its cause.
            return Response.error(new ParseError(e));
        }
    }
}
