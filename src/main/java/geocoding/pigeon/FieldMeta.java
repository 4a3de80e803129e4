/*
 * Annotation that pairs a required field number with an encoding, which defaults to
 * NumberEncoding.DEFAULT.
 */
package geocoding.pigeon;

public @interface FieldMeta {
   NumberEncoding encoding() default NumberEncoding.DEFAULT;

   int number();
}
