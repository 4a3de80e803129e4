/*
 * Holds one constant, DEFAULT, apart from the geocoding.pigeon enum of the same name.
 */
package platform.compat;

public enum NumberEncoding {
    DEFAULT
}
