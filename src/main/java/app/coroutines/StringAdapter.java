package app.coroutines;

import m7.i_2;

public final class StringAdapter extends s5.z_2 {
    @Override // s5.z_2
    public final Object a(z5.a_2 reader) {
        i_2.e(reader, "reader");
        // 9 is the null token
        if (reader.y() == 9) {
            reader.u();
            return null;
        }
        String stringValue;
        try {
            stringValue = reader.w();
            if (stringValue == null) {
                stringValue = "";
            }
        } catch (Exception unused) {
            stringValue = "";
        }
        return stringValue;
    }
}
