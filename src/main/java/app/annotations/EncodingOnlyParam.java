/*
 * Runtime-retained parameter annotation whose only member is an encoding string, which is "binary"
 * when not given.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodingOnlyParam {
    String encoding() default "binary";
}
