package app.coroutines;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import m7.i_2;

public final class StringRequest extends g4.n_2 {
    public final Map<String, String> headers;
    public final g4.p_2.b_2<String> listener;

    public StringRequest(String str, LinkedHashMap headers, androidx.activity.result.c_2 listener, androidx.activity.result.c_2 errorListener) {
        super(0, str, errorListener);
        i_2.e(listener, "listener");
        i_2.e(errorListener, "errorListener");
        this.headers = headers;
        this.listener = listener;
        g4.f_2 retryPolicy = new g4.f_2(5000, 0);
        this.r = retryPolicy;
    }

    @Override // g4.n_2
    public final void f(Object obj) {
        String str = (String) obj;
        i_2.e(str, "response");
        this.listener.b(str);
    }

    @Override // g4.n_2
    public final Map<String, String> m() {
        Map<String, String> emptyMap;
        Map<String, String> map = this.headers;
        if (map == null) {
            emptyMap = Collections.emptyMap();
            i_2.d(emptyMap, "super.getHeaders()");
        } else {
            emptyMap = map;
        }
        return emptyMap;
    }

    @Override // g4.n_2
    public final g4.p_2<String> q(g4.l_2 response) {
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] bArr = response.a;
            i_2.d(bArr, "response.data");
            Charset forName = Charset.forName("UTF-8");
            i_2.d(forName, "forName(\"UTF-8\")");
            return new g4.p_2(new String(bArr, forName), h4.d_2.a(response));
        } catch (UnsupportedEncodingException e) {
            g4.k_2 error = new g4.k_2(e);
            return new g4.p_2(error);
        } catch (Exception e2) {
            g4.k_2 error2 = new g4.k_2(e2);
            return new g4.p_2(error2);
        }
    }
}
