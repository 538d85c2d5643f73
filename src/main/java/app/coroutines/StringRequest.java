package app.coroutines;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;


public final class StringRequest extends Request<String> {
    public final Map<String, String> headers;
    public final Response.Listener<String> listener;

    public StringRequest(String str, Map<String, String> headers, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, str, errorListener);
        this.headers = headers;
        this.listener = listener;
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        setRetryPolicy(retryPolicy);
    }

    @Override
    public final void deliverResponse(String str) {
        this.listener.onResponse(str);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> emptyMap;
        Map<String, String> map = this.headers;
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
            // keeps the checked catch below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] bArr = response.data;
            Charset forName = Charset.forName("UTF-8");
            return Response.success(new String(bArr, forName), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            ParseError error = new ParseError(e);
            return Response.error(error);
        } catch (Exception e2) {
            ParseError error2 = new ParseError(e2);
            return Response.error(error2);
        }
    }
}
