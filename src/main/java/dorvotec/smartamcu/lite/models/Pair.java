/*
 * Makes two-value pairs as AbstractMap.SimpleEntry objects, whose values stay settable.
 */
package dorvotec.smartamcu.lite.models;

import java.util.AbstractMap;
import java.util.Map;

public class Pair {

    public static <T, U> Map.Entry<T, U> of(T first, U second){
        return new AbstractMap.SimpleEntry<>(first, second);
    }

}
