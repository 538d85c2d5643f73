/*
 * Reads a JSON value as a double, accepting numbers sent as strings, and writes any value in its
 * string form.
 */
package app.coroutines;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // nextString also accepts a numeric token, so 12.5 and "12.5" read the same.
        String stringValue = reader.nextString();
        double d = 0.0d;
        try {
            // Text that does not parse, such as "abc" or "", leaves d at 0.0 instead of failing.
            double parseDouble = Double.parseDouble(stringValue);
            d = parseDouble;
        } catch (Exception unused) {
        }
        return d;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Writes a string token, so 1.5 is written as "1.5"; null writes JSON null.
        writer.value(value == null ? null : value.toString());
    }
}
