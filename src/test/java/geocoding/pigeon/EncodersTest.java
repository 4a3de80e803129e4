/*
 * Plain JUnit tests for firebase-encoders pieces: a set of type encoders that all reject their
 * input, a map entry encoder that writes key and value fields through an ObjectEncoderContext, and
 * a field-metadata property built through a descriptor helper.
 */
package geocoding.pigeon;

import static org.junit.Assert.*;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;

public class EncodersTest {
    @Test
    public void typeEncodersThrowWithoutWriting() {
        for (ObjectEncoder e : new ObjectEncoder[]{OneTypeEncoder.INSTANCE, TwoTypeEncoder.INSTANCE, TwoTypeAltEncoder.INSTANCE,
                TwoTypeSecondEncoder.INSTANCE, TwoTypeThirdEncoder.INSTANCE, TwoTypeFourthEncoder.INSTANCE, ThreeTypeEncoder.INSTANCE,
                ThreeTypeAltEncoder.INSTANCE, ThreeTypeSecondEncoder.INSTANCE, ThreeTypeThirdEncoder.INSTANCE, ThreeTypeFourthEncoder.INSTANCE,
                FourTypeEncoder.INSTANCE, FiveTypeEncoder.INSTANCE, FiveTypeAltEncoder.INSTANCE, EightTypeEncoder.INSTANCE}) {
            // Each listed encoder throws an EncodingException whose message names the value's
            // class, java.lang.String.
            assertTrue(assertThrows(EncodingException.class, () -> e.encode("x", null)).getMessage().contains("java.lang.String"));
        }
    }

    @Test
    public void mapEntryEncoder() throws Exception {
        List<Object> added = new ArrayList<>();
        // The proxy context records every argument passed to any of its methods and returns
        // itself, so chained add calls keep working.
        ObjectEncoderContext ctx = (ObjectEncoderContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ObjectEncoderContext.class}, (p, m, a) -> {
                    added.addAll(Arrays.asList(a));
                    return p;
                });
        MapEntryEncoder.entryEncoder.encode(Map.entry("k", 7), ctx);
        // Key and value are written as two field/value pairs, key first.
        assertEquals(Arrays.asList(EncoderFields.MAP_KEY, "k", EncoderFields.MAP_VALUE, 7), added);
        assertThrows(ClassCastException.class, () -> MapEntryEncoder.entryEncoder.encode("k", ctx));
        assertEquals("Couldn't find encoder for type java.lang.String",
                assertThrows(EncodingException.class, () -> MapEntryEncoder.fallbackEncoder.encode("x", ctx)).getMessage());
        // The failed encodes added nothing, so the count stays at the four from the map entry.
        assertEquals(4, added.size());
    }

    @Test
    public void fieldMetaCarriesNumber() {
        // Builds a descriptor that carries a FieldMetaImpl property and reads it back by its
        // annotation type.
        FieldMeta meta = descriptors.DescriptorHelper.build(descriptors.DescriptorHelper.withProperty(FieldMeta.class,
                new FieldMetaImpl(3, NumberEncoding.DEFAULT))).getProperty(FieldMeta.class);
        assertEquals(3, meta.number());
        assertEquals(NumberEncoding.DEFAULT, meta.encoding());
    }
}
