// Stand-in for the encoder code generator's field-descriptor helper, under platform.compat's name.
package encoding;

public final class DescriptorBuilder extends descriptors.DescriptorHelper {
}
