package dorvotec.smartamcu.lite.utils;

import g.b0;
import g.d0;
import g.v;

import j.f_2;
import j.s;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class StringConverter extends f_2.a_2 {
    private static final v MEDIA_TYPE = v.d("text/plain");
    @Override
    public f_2<?, b0> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations1, s retrofit) {
        // Any type other than String gets null.
        if (String.class.equals(type)) {
            return (f_2<String, b0>) value -> b0.d(MEDIA_TYPE, value);
        }
        return null;
    }
    @Override
    public f_2<d0,?> responseBodyConverter(Type type, Annotation[] annotations, s retrofit){
        if (String.class.equals(type)) {
            return (f_2<d0, String>) value -> value.q();
        }
        return null;
    }
}
