package app.coroutines;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import m7.i_2;

public final class JsonRequest<T> extends g4.n_2<T> {
    public final Map<String, String> headers;
    public final g4.p_2.b_2<T> listener;
    public final s5.i_2 gson;
    public final Class<T> type;

    /**
     * Builds its own parser for every request. It uses the lenient number and string adapters, and
     * maps names lower case with underscores, so a field userName reads the key user_name.
     */
    public JsonRequest(String str, Class type, LinkedHashMap headers, g4.p_2.b_2 listener, g4.p_2.a_2 errorListener, int method) {
        super(method, str, errorListener);
        i_2.e(listener, "listener");
        i_2.e(errorListener, "errorListener");
        this.type = type;
        this.headers = headers;
        this.listener = listener;
        s5.j_2 builder = new s5.j_2();
        builder.a(int.class, new IntAdapter());
        builder.a(long.class, new LongAdapter());
        builder.a(short.class, new ShortAdapter());
        builder.a(double.class, new DoubleAdapter());
        builder.a(String.class, new StringAdapter());
        builder.c = s5.b_2.LOWER_CASE_WITH_UNDERSCORES;
        // The extra 3 slots leave room for the date factory and the two SQL date factories added
        // below.
        int factoryCount = builder.e.size();
        int capacity = builder.f.size() + factoryCount + 3;
        ArrayList factories = new ArrayList<>(capacity);
        // Builder factories go in reversed, followed by the extra list reversed, so the entries
        // registered last appear first in each part.
        factories.addAll(builder.e);
        Collections.reverse(factories);
        ArrayList extraFactories = builder.f;
        ArrayList reversedExtraFactories = new ArrayList<>(extraFactories);
        Collections.reverse(reversedExtraFactories);
        factories.addAll(reversedExtraFactories);
        int dateStyle = builder.g;
        int timeStyle = builder.h;
        boolean sqlTypesPresent = x5.d_2.a;
        // Date factories are added only when neither style is 2. The two SQL ones are added only
        // when sqlTypesPresent is true.
        if (dateStyle != 2 && timeStyle != 2) {
            v5.d_2.a_2 dateType = v5.d_2.a_2.b;
            v5.d_2 dateAdapter = new v5.d_2<>(dateType, dateStyle, timeStyle);
            Class dateClass = dateType.a;
            v5.r_2 ignoredFactory = v5.p_2.a;
            v5.r_2 dateFactory = new v5.r_2(dateClass, dateAdapter);
            v5.r_2 firstSqlFactory = null;
            v5.r_2 secondSqlFactory;
            if (sqlTypesPresent) {
                v5.d_2.a_2 firstSqlType = x5.d_2.c;
                firstSqlType.getClass();
                v5.d_2 firstSqlAdapter = new v5.d_2<>(firstSqlType, dateStyle, timeStyle);
                Class firstSqlClass = firstSqlType.a;
                firstSqlFactory = new v5.r_2(firstSqlClass, firstSqlAdapter);
                v5.d_2.a_2 secondSqlType = x5.d_2.b;
                secondSqlType.getClass();
                v5.d_2 secondSqlAdapter = new v5.d_2<>(secondSqlType, dateStyle, timeStyle);
                Class secondSqlClass = secondSqlType.a;
                secondSqlFactory = new v5.r_2(secondSqlClass, secondSqlAdapter);
            } else {
                secondSqlFactory = null;
            }
            factories.add(dateFactory);
            if (sqlTypesPresent) {
                factories.add(firstSqlFactory);
                factories.add(secondSqlFactory);
            }
        }
        u5.l_2 excluder = builder.a;
        s5.b_2 fieldNaming = builder.c;
        HashMap builderMap = builder.d;
        // Maps and lists are copied, so the parser does not share them with the builder.
        HashMap typeMap = new HashMap<>(builderMap);
        boolean builderFlag = builder.i;
        s5.u_2 serializationPolicy = builder.b;
        ArrayList builderFactories = builder.e;
        ArrayList factoriesCopy = new ArrayList<>(builderFactories);
        ArrayList builderExtraFactories = builder.f;
        ArrayList extraFactoriesCopy = new ArrayList<>(builderExtraFactories);
        s5.w_2 objectStrategy = builder.j;
        s5.w_2 numberStrategy = builder.k;
        LinkedList builderFilters = builder.l;
        ArrayList filters = new ArrayList<>(builderFilters);
        this.gson = new s5.i_2(excluder, fieldNaming, typeMap, builderFlag, serializationPolicy, factoriesCopy, extraFactoriesCopy, factories, objectStrategy, numberStrategy, filters);
    }

    /**
     * Same as the main constructor, with method 0.
     */
    public JsonRequest(String str, Class type, LinkedHashMap headers, g4.p_2.b_2 listener, g4.p_2.a_2 errorListener) {
        this(str, type, headers, listener, errorListener, 0);
    }

    @Override // g4.n_2
    public final void f(T t) {
        this.listener.b(t);
    }

    @Override // g4.n_2
    public final Map<String, String> m() {
        Map<String, String> emptyMap;
        Map<String, String> map = this.headers;
        if (map == null) {
            emptyMap = Collections.emptyMap();
            i_2.d(emptyMap, "super.getHeaders()");
        } else {
            emptyMap = map;
        }
        return emptyMap;
    }

    @Override // g4.n_2
    public final g4.p_2<T> q(g4.l_2 response) {
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] bArr = response.a;
            if (bArr == null) {
                bArr = new byte[0];
            }
            Charset forName = Charset.forName("UTF-8");
            i_2.d(forName, "forName(\"UTF-8\")");
            String str = new String(bArr, forName);
            ta.a_2.a.a(str);
            return new g4.p_2(this.gson.a(this.type, str), h4.d_2.a(response));
        } catch (UnsupportedEncodingException e) {
            return new g4.p_2<>(new g4.k_2(e));
        } catch (s5.t_2 e2) {
            return new g4.p_2<>(new g4.k_2(e2));
        }
    }
}
