/*
 * DEFAULT is the sole constant, carried by the FieldMeta properties.
 */
package geocoding.pigeon;

public enum NumberEncoding {
    DEFAULT
}
