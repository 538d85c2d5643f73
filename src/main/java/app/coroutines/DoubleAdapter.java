package app.coroutines;

import m7.i_2;

public final class DoubleAdapter extends s5.z_2 {
    @Override // s5.z_2
    public final Object a(z5.a_2 reader) {
        i_2.e(reader, "reader");
        // 9 is the null token
        if (reader.y() == 9) {
            reader.u();
            return null;
        }
        String stringValue = reader.w();
        double d = 0.0d;
        try {
            i_2.d(stringValue, "stringValue");
            double parseDouble = Double.parseDouble(stringValue);
            d = parseDouble;
        } catch (Exception unused) {
        }
        return d;
    }
}
