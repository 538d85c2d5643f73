/*
 * Reads a JSON value as a string, using an empty string when reading fails, and writes any value
 * through toString.
 */
package app.coroutines;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String stringValue;
        try {
            // nextString accepts string and number tokens, so 7 reads as "7"; a token of another
            // kind, such as true, throws and gives "".
            stringValue = reader.nextString();
            if (stringValue == null) {
                stringValue = "";
            }
        } catch (Exception unused) {
            stringValue = "";
        }
        return stringValue;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // null is written as JSON null, not as the text "null".
        writer.value(value == null ? null : value.toString());
    }
}
