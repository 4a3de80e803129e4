/*
 * Robolectric tests for small compatibility helpers, each fed hand-picked inputs with exact
 * expected outputs. sdk rewrites Build.VERSION.SDK_INT through reflection to reach the code paths
 * for older releases, and restore puts 35 back after every test. buf builds the byte buffers used
 * by the codec tests.
 */
package platform.compat;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.graphics.Paint;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Looper;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;
import cameraconfig.ConfigOption;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    /**
     * SDK_INT is a static final field shared by everything in the test, so a lowered value would
     * leak into later code without restore.
     */
    static void sdk(int v) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", v);
    }

    /**
     * Each int is cast to a byte, so 0xAA is stored as -86. flip leaves position 0 and limit at
     * the length, so ByteBuffer.equals compares exactly these bytes.
     */
    static ByteBuffer buf(int... b) {
        ByteBuffer r = ByteBuffer.allocate(b.length);
        for (int x : b) r.put((byte) x);
        return r.flip();
    }

    @After
    public void restore() {
        sdk(35);
    }

    @Test
    public void captureRequestOptions() {
        // The option id is a fixed prefix followed by the capture-request key's name; a null key
        // throws NullPointerException.
        ConfigOption ae = CaptureRequestOptions.toOption(CaptureRequest.CONTROL_AE_MODE);
        assertEquals("camera2.captureRequest.option.android.control.aeMode", ae.id);
        assertThrows(NullPointerException.class, () -> CaptureRequestOptions.toOption(null));
        // Only the entry with a capture-request option and a non-null value survives: the custom
        // "s" option and the null-valued AF mode are both dropped from the result.
        Map<ConfigOption, Object> m = new LinkedHashMap<>();
        m.put(ae, 1);
        m.put(new ConfigOption("s", Object.class, "s"), 2);
        m.put(CaptureRequestOptions.toOption(CaptureRequest.CONTROL_AF_MODE), null);
        assertEquals(Map.of(CaptureRequest.CONTROL_AE_MODE, 1), CaptureRequestOptions.toCaptureRequestMap(new cameraconfig.OptionBundle() {
            public Set listOptions() { return m.keySet(); }
            public Object retrieveOption(ConfigOption o) { return m.get(o); }
        }));
    }

    @Test
    public void closeWithSuppressed() {
        IOException disk = new IOException("disk");
        Closeable c = () -> { throw disk; };
        // With no primary throwable, the close failure is rethrown as the same instance; a null
        // closeable is a no-op.
        assertSame(disk, assertThrows(IOException.class, () -> Closeables.closeWithSuppressed(c, null)));
        Closeables.closeWithSuppressed(null, null);
        Throwable primary = new Exception();
        // With a primary throwable, the close failure is attached to it as suppressed instead of
        // being thrown.
        Closeables.closeWithSuppressed(c, primary);
        assertArrayEquals(new Throwable[]{disk}, primary.getSuppressed());
    }

    @Test
    public void doubleBits() {
        // Zero and the subnormal Double.MIN_VALUE count as normal here; only NaN and infinities
        // are rejected.
        assertTrue(DoubleBits.isNormal(0.0) && DoubleBits.isNormal(Double.MIN_VALUE));
        assertFalse(DoubleBits.isNormal(Double.NaN) || DoubleBits.isNormal(Double.NEGATIVE_INFINITY));
        // -1.5 has stored fraction 2^51, and adding the implicit 2^52 gives 1.5 × 2^52 =
        // 6755399441055744. The sign is dropped.
        assertEquals(6755399441055744L, DoubleBits.getSignificand(-1.5));
        // A subnormal has no implicit bit; its stored fraction 1 comes back doubled to 2.
        assertEquals(2, DoubleBits.getSignificand(Double.MIN_VALUE));
        assertThrows(IllegalArgumentException.class, () -> DoubleBits.getSignificand(Double.NaN));
    }

    @Test
    public void typeEncodersThrow() {
        for (com.google.firebase.encoders.ObjectEncoder e : new com.google.firebase.encoders.ObjectEncoder[]{DualTypeEncoder.INSTANCE, FourTypeEncoder.INSTANCE, OneTypeEncoder.INSTANCE,
                SingleTypeEncoder.INSTANCE, SingleTypeEncoderAlt.INSTANCE, SixTypeEncoder.INSTANCE, ThreeTypeEncoder.INSTANCE,
                TripleTypeEncoder.INSTANCE, TwoTypeEncoder.INSTANCE}) {
            // Each listed encoder rejects an Integer with EncodingException, and the message names
            // java.lang.Integer.
            assertTrue(assertThrows(com.google.firebase.encoders.EncodingException.class, () -> e.encode(1, null)).getMessage().contains("java.lang.Integer"));
        }
    }

    @Test
    public void createHandlerIsAsync() {
        // The handler must be asynchronous both at SDK 35 and after dropping to 27, covering both
        // branches of createHandler.
        assertTrue(ReflectionHelpers.getField(HandlerCompat.createHandler(Looper.getMainLooper()), "mAsynchronous"));
        sdk(27);
        assertTrue(ReflectionHelpers.getField(HandlerCompat.createHandler(Looper.getMainLooper()), "mAsynchronous"));
    }

    @Test
    public void immutableSubList() {
        // split("") gives ten one-letter strings, a through j.
        ImmutableList p = collect.FrozenList.asFrozenList("abcdefghij".split(""), 10);
        // Offset 3 and length 4 view d, e, f, g; index 4 is outside the view even though the
        // backing list has more.
        ImmutableSubList s = new ImmutableSubList(p, 3, 4);
        assertEquals(List.of("d", "e", "f", "g"), s);
        assertThrows(IndexOutOfBoundsException.class, () -> s.get(4));
        ImmutableSubList n = (ImmutableSubList) s.subList(1, 3);
        assertEquals(List.of("e", "f"), n);
        // A sublist of a sublist wraps the original list with combined offsets rather than nesting
        // views.
        assertSame(p, n.delegate);
        assertThrows(IndexOutOfBoundsException.class, () -> s.subList(2, 5));
        // p.subList(2, 10) starts at index 2, so offset 3 gives internal start 5 and length 4
        // gives end 9, over the same backing array.
        ImmutableSubList w = new ImmutableSubList(p.subList(2, 10), 3, 4);
        assertEquals(List.of(5, 9), List.of(w.internalArrayStart(), w.internalArrayEnd()));
        assertSame(p.internalArray(), w.internalArray());
    }

    @Test
    public void nalUnits() {
        // Two units behind 3-byte start codes; the codes are stripped from the returned units.
        ByteBuffer in = buf(0, 0, 1, 0xAA, 0xBB, 0, 0, 1, 0xCC);
        assertEquals(List.of(buf(0xAA, 0xBB), buf(0xCC)), NalUnitParser.splitNalUnits(in));
        // Splitting leaves the input's position unchanged, and the returned slices are read-only.
        assertEquals(0, in.position());
        assertTrue(((ByteBuffer) NalUnitParser.splitNalUnits(in).get(0)).isReadOnly());
        // 4-byte start codes 0,0,0,1 are stripped the same way as 3-byte ones.
        assertEquals(List.of(buf(0x67, 0x42), buf(0x68, 0xCE)), NalUnitParser.splitNalUnits(buf(0, 0, 0, 1, 0x67, 0x42, 0, 0, 0, 1, 0x68, 0xCE)));
        assertSame(collect.FrozenArrayList.EMPTY, NalUnitParser.splitNalUnits(buf()));
        // Empty input returns the shared EMPTY list; bytes before the first start code are
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> NalUnitParser.splitNalUnits(buf(5, 0, 0, 1, 7)));
        // In 0,0,0,1,9 the 3-byte code 0,0,1 begins at index 1. When no code is found, as in
        // 0,0,0, the result is the limit, 3.
        assertEquals(1, NalUnitParser.findNalStart(0, buf(0, 0, 0, 1, 9)));
        assertEquals(3, NalUnitParser.findNalStart(0, buf(0, 0, 0)));
    }

    @Test
    public void sqliteMethodCall() {
        // noResult is first the string "true", which does not count; only Boolean true does.
        Map<String, Object> args = new HashMap<>(Map.of("sql", "SELECT * FROM t WHERE id=?", "arguments", List.of(1), "noResult", "true"));
        List<Object> out = new ArrayList<>();
        SqliteMethodCall c = new SqliteMethodCall() {
            public String getMethod() { return "query"; }
            public Object getArgument(String key) { return args.get(key); }
            public boolean isInTransaction() { return false; }
            public operation.OperationResult getResult() {
                return new operation.OperationResult() {
                    public void success(Object r) { out.add(r); }
                    public void error(String code, Object d) { out.add(code + d); }
                };
            }
        };
        assertFalse(c.isNoResult());
        args.put("noResult", true);
        assertTrue(c.isNoResult());
        // toSqlCommand copies the sql and arguments entries. toString joins method, sql and
        // arguments, and success and error forward to getResult's OperationResult.
        assertEquals(List.of(1), c.toSqlCommand().arguments);
        assertEquals("SELECT * FROM t WHERE id=?", c.toSqlCommand().sql);
        assertEquals("query SELECT * FROM t WHERE id=? [1]", c.toString());
        c.success(5);
        c.error("sqlite_error", "!");
        assertEquals(List.of(5, "sqlite_error!"), out);
    }

    @Test
    public void textViewCompat() {
        widget.CompatEditText e = new widget.CompatEditText(RuntimeEnvironment.getApplication());
        // At SDK 35 the text direction comes from getTextMetricsParams.
        assertSame(e.getTextMetricsParams().getTextDirection(), TextViewCompat.createTextParams(e).textDir);
        TextViewCompat.setFirstBaselineToTopHeight(e, 40);
        assertEquals(40, e.getFirstBaselineToTopHeight());
        sdk(27);
        e.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // At SDK 27, with the app flagged as RTL-capable, direction 4 maps to the RTL heuristic.
        e.setTextDirection(4);
        assertSame(TextDirectionHeuristics.RTL, TextViewCompat.createTextParams(e).textDir);
        TextView t = new TextView(RuntimeEnvironment.getApplication());
        Paint.FontMetricsInt f = t.getPaint().getFontMetricsInt();
        t.setPadding(1, 2, 3, 4);
        // The helpers turn the requested heights into padding using the font metrics. 10 - top
        // gives top padding 10, and 7 + bottom gives bottom padding 7, while left and right
        // padding stay untouched.
        TextViewCompat.setFirstBaselineToTopHeight(t, 10 - f.top);
        TextViewCompat.setLastBaselineToBottomHeight(t, 7 + f.bottom);
        assertEquals(List.of(1, 10, 3, 7), List.of(t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom()));
        assertThrows(IllegalArgumentException.class, () -> TextViewCompat.setFirstBaselineToTopHeight(t, -1));
        assertThrows(IllegalArgumentException.class, () -> TextViewCompat.setLastBaselineToBottomHeight(t, -1));
    }

    @Test
    public void valueWrapperAndWireField() {
        // toString shows the wrapped value's own string form.
        assertEquals("42", new ValueWrapper() { public Object getValue() { return 42; } }.toString());
        ByteBuffer p = buf(1, 2, 3);
        // Protobuf-style field: tag (2 << 3) | 2 = 0x12 for a length-delimited field 2, then
        // length 3, then the payload. The buffer capacity is 12 and the payload's position is left
        // at 0.
        ByteBuffer out = WireFieldEncoder.encodeField(new media.BitstreamUnit(2, p));
        assertEquals(buf(0x12, 3, 1, 2, 3), out);
        assertEquals(List.of(12, 0), List.of(out.capacity(), p.position()));
        // A length of 300 is the varint 0xAC 0x02; limit(3) compares only tag and length. An empty
        // payload is rejected.
        assertEquals(buf(0x0A, 0xAC, 2), WireFieldEncoder.encodeField(new media.BitstreamUnit(1, ByteBuffer.allocate(300))).limit(3));
        assertThrows(IllegalArgumentException.class, () -> WireFieldEncoder.encodeField(new media.BitstreamUnit(1, buf())));
    }
}
