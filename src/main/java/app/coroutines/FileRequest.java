package app.coroutines;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import m7.i_2;

public final class FileRequest extends g4.n_2 {
    public final File file;
    public final Map<String, String> headers;
    public final g4.p_2.b_2<File> listener;

    public FileRequest(String str, File file, LinkedHashMap headers, g4.p_2.b_2 listener, g4.p_2.a_2 errorListener) {
        super(0, str, errorListener);
        i_2.e(listener, "listener");
        i_2.e(errorListener, "errorListener");
        this.file = file;
        this.headers = headers;
        this.listener = listener;
        this.p = false;
    }

    @Override // g4.n_2
    public final void f(Object obj) {
        File file = (File) obj;
        i_2.e(file, "response");
        this.listener.b(file);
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
    public final g4.p_2<File> q(g4.l_2 response) {
        // Writes the whole body to the file in one call. Any failure, including a null body,
        // becomes a NoOpError result and the exception itself is dropped.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(this.file);
            byte[] bArr = response.a;
            fileOutputStream.write(bArr);
            fileOutputStream.close();
            return new g4.p_2(this.file, h4.d_2.a(response));
        } catch (Exception unused) {
            return new g4.p_2(new NoOpError());
        }
    }
}
