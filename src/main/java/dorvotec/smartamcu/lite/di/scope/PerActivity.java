/*
 * Marker annotation with no members, retained at runtime and readable reflectively.
 */
package dorvotec.smartamcu.lite.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
