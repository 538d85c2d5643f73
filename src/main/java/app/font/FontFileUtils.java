/*
 * Gets font data into a usable form. createTempFile reserves a new empty file in the app's cache
 * directory, and copyRawResource and writeStreamToFile fill a file from a raw resource or a
 * stream. mapFontUri memory-maps the content behind a URI read-only. Failures come back as null or
 * false instead of exceptions, and closeQuietly swallows close errors.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileUtils {
    /**
     * Thin wrapper that passes straight through to ContentResolver.openFileDescriptor; signal may
     * be null, as mapFontUri passes.
     */
    public static final class ContentFileOpener {
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, signal);
        }
    }

    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Name pattern .font<pid>-<tid>-<i>; pid 1234, tid 1240 and i 0 give ".font1234-1240-0".
        String prefix = new StringBuilder(".font").append(android.os.Process.myPid()).append("-")
                .append(android.os.Process.myTid()).append("-").toString();
        // Up to 100 names are tried. createNewFile returns false for an existing file and the next
        // index is used; null means no cache directory or no free name.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next candidate name
            }
        }
        return null;
    }

    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    public static boolean copyRawResource(File file, Resources resources, int resource) {
        InputStream raw = null;
        try {
            raw = resources.openRawResource(resource);
            return writeStreamToFile(file, raw);
        } finally {
            // The resource stream is closed even when the copy fails; a partly written file is
            // left in place.
            closeQuietly(raw);
        }
    }

    public static boolean writeStreamToFile(File file, InputStream in) {
        // Allows disk writes on this thread under StrictMode; the previous policy is restored in
        // the finally block on every path.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;
        try {
            // false truncates any existing content instead of appending.
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int readLen = in.read(buffer);
                if (readLen == -1) {
                    // End of stream; the finally block still closes out before the true is
                    // returned.
                    return true;
                }
                out.write(buffer, 0, readLen);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    public static MappedByteBuffer mapFontUri(Context context, Uri uri) {
        try {
            ParcelFileDescriptor fd = ContentFileOpener.openFileDescriptor(context.getContentResolver(), uri, "r", null);
            // No descriptor means no mapping.
            if (fd == null) {
                if (fd != null) {
                    fd.close();
                }
                return null;
            }
            MappedByteBuffer map;
            try {
                FileInputStream fis = new FileInputStream(fd.getFileDescriptor());
                try {
                    FileChannel fc = fis.getChannel();
                    // Maps the whole file from offset 0. A mapped buffer stays valid after its
                    // channel and descriptor are closed, so the closes below are needed and
                    // harmless.
                    map = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                } catch (Throwable th) {
                    try {
                        fis.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                fis.close();
            } catch (Throwable th3) {
                try {
                    fd.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                // On failure both resources are closed, close errors are attached as suppressed,
                // and the first error is rethrown; an IOException is turned into null below.
                throw th3;
            }
            fd.close();
            return map;
        } catch (IOException e) {
            return null;
        }
    }
}
