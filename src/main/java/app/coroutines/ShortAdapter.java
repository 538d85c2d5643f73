package app.coroutines;

import m7.i_2;

public final class ShortAdapter extends s5.z_2 {
    @Override // s5.z_2
    public final Object a(z5.a_2 reader) {
        i_2.e(reader, "reader");
        // 9 is the null token
        if (reader.y() == 9) {
            reader.u();
            return null;
        }
        String stringValue = reader.w();
        short s = 0;
        try {
            i_2.d(stringValue, "stringValue");
            short parseShort = Short.parseShort(stringValue);
            s = parseShort;
        } catch (Exception unused) {
        }
        return Short.valueOf(s);
    }
}
