/*
 * Annotation carrying a field number and a number encoding that defaults to DEFAULT.
 */
package platform.compat;

public @interface ProtobufField {
    NumberEncoding encoding() default NumberEncoding.DEFAULT;

    int number();
}
