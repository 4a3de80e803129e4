/*
 * Implements the FieldMeta annotation by hand, so a field number and encoding can be attached to a
 * descriptor as a property.
 */
package geocoding.pigeon;

import java.lang.annotation.Annotation;

public final class FieldMetaImpl implements FieldMeta {
    private final int number;
    private final NumberEncoding encoding;

    public FieldMetaImpl(int number, NumberEncoding encoding) {
        this.number = number;
        this.encoding = encoding;
    }

    @Override
    public int number() {
        return number;
    }

    @Override
    public NumberEncoding encoding() {
        return encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldMeta.class;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any FieldMeta with the same number and encoding, including a real annotation.
        return o instanceof FieldMeta && ((FieldMeta) o).number() == number && ((FieldMeta) o).encoding() == encoding;
    }

    @Override
    public int hashCode() {
        // Follows the Annotation hashCode rule: over all members, sum 127 times the hash of the
        // member's name, XORed with the hash of its value; an int hashes to itself.
        return (127 * "number".hashCode() ^ number) + (127 * "encoding".hashCode() ^ encoding.hashCode());
    }

    @Override
    public String toString() {
        return "@geocoding.pigeon.FieldMeta(number=" + number + ", encoding=" + encoding + ")";
    }
}
