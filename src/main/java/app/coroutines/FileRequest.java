/*
 * A Volley GET request that saves the response body to a given file and hands that file to the
 * listener. Caching is off, and the headers come from the map given at construction, or none if it
 * is null. parseNetworkResponse does the write and decides between success and NoOpError;
 * deliverResponse only forwards the file.
 */
package app.coroutines;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;


public final class FileRequest extends Request<File> {
    public final File file;
    public final Map<String, String> headers;
    public final Response.Listener<File> listener;

    public FileRequest(String url, File file, Map<String, String> headers, Response.Listener<File> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);
        this.file = file;
        this.headers = headers;
        this.listener = listener;
        setShouldCache(false);
    }

    @Override
    public final void deliverResponse(File file) {
        // On success this receives the same File object that was passed to the constructor.
        this.listener.onResponse(file);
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
    public final Response<File> parseNetworkResponse(NetworkResponse response) {
        // Writes the whole body to the file in one call. Any failure, including a null body,
        // becomes a NoOpError result and the exception itself is dropped; the file is closed either way.
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.file)) {
            byte[] bArr = response.data;
            // FileOutputStream opened without append truncates any existing file, so an earlier
            // download is replaced instead of extended.
            fileOutputStream.write(bArr);
            // Cache headers are still parsed from the response even though the request itself is
            // not cached.
            return Response.success(this.file, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception unused) {
            return Response.error(new NoOpError());
        }
    }
}
