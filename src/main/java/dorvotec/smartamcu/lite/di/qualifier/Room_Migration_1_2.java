/*
 * Marker annotation with no members, retained at runtime for reflective use.
 */
package dorvotec.smartamcu.lite.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Room_Migration_1_2 {
}
