/*
 * Builds ProtobufField annotation values at run time from a chosen number and encoding. equals,
 * hashCode and toString follow the java.lang.annotation.Annotation rules, so an instance matches a
 * reflected ProtobufField that has the same values.
 */
package platform.compat;

import java.lang.annotation.Annotation;

public final class ProtobufFieldImpl implements ProtobufField {
    private final int number;
    private final NumberEncoding encoding;

    public ProtobufFieldImpl(int number, NumberEncoding encoding) {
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
        return ProtobufField.class;
    }

    @Override
    public boolean equals(Object o) {
        // Any ProtobufField is accepted, including one read by reflection. Both members must
        // match, and the enum encoding is compared by identity.
        return o instanceof ProtobufField && ((ProtobufField) o).number() == number && ((ProtobufField) o).encoding() == encoding;
    }

    @Override
    public int hashCode() {
        // Each term is 127 times the member name's hash, XORed with the member value's hash, and
        // the terms are summed as Annotation.hashCode specifies. An int's hash is the int itself.
        return (127 * "number".hashCode() ^ number) + (127 * "encoding".hashCode() ^ encoding.hashCode());
    }

    @Override
    public String toString() {
        return "@platform.compat.ProtobufField(number=" + number + ", encoding=" + encoding + ")";
    }
}
