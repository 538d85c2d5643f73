/*
 * Reads a JSON value as a long, tolerating numeric strings, decimals and junk, and writes any
 * value in its string form.
 */
package app.coroutines;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LongAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String stringValue = reader.nextString();
        // result starts as the raw string, but each path below replaces it with a Long.
        Object result = stringValue;
        try {
            // Whole-number text such as "9000000000" parses directly.
            result = Long.parseLong(stringValue);
        } catch (Exception unused) {
            long value;
            try {
                // Fallback for text like "2.7" or "-2.7": the double is cut toward zero, giving 2
                // and -2, and out-of-range values clamp to the Long bounds.
                value = (long) Double.parseDouble(stringValue);
            } catch (Exception unused2) {
                // Text that is not numeric, such as "abc", becomes 0.
                value = 0L;
            }
            result = value;
        }
        return result;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value(value == null ? null : value.toString());
    }
}
