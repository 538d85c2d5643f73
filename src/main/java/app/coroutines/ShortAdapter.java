/*
 * Reads a JSON value as a short, falling back to 0, and writes any value in its string form.
 */
package app.coroutines;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ShortAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String stringValue = reader.nextString();
        short s = 0;
        try {
            // Only whole numbers from -32768 to 32767 parse, so "40000", "1.5" and "abc" all read
            // as 0; unlike IntAdapter, there is no decimal fallback.
            short parseShort = Short.parseShort(stringValue);
            s = parseShort;
        } catch (Exception unused) {
        }
        return Short.valueOf(s);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value(value == null ? null : value.toString());
    }
}
