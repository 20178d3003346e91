/*
 * Memberless marker annotation whose RUNTIME retention keeps it readable by reflection.
 */
package dorvotec.smartamcu.lite.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseInfo {
}
