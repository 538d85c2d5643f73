package app.coroutines;

import m7.i_2;

public final class IntAdapter extends s5.z_2 {
    @Override // s5.z_2
    public final Object a(z5.a_2 reader) {
        i_2.e(reader, "reader");
        // 9 is the null token
        if (reader.y() == 9) {
            reader.u();
            return null;
        }
        String stringValue = reader.w();
        Object result = stringValue;
        try {
            i_2.d(result, "stringValue");
            result = Integer.parseInt(stringValue);
        } catch (Exception unused) {
            int value;
            try {
                i_2.d(result, "stringValue");
                value = (int) Double.parseDouble(stringValue);
            } catch (Exception unused2) {
                value = 0;
            }
            result = value;
        }
        return result;
    }
}
