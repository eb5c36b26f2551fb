// Stand-in for jsonapi2 (moe.banana:jsonapi2 and its Retrofit converter), which is not served: reads and writes
// JSON:API documents for the @JsonApi resource classes with Moshi.
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a resource class with its JSON:API type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    String type();
}
