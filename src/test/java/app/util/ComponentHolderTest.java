/*
 * Robolectric tests for ComponentHolder, built from a kind and an optional delegate, or from a
 * quirk set, setup request or UUID, with behaviour chosen by both. Variants act as containers,
 * quirk holders, providers, future completers, stream readers, a cue track, an HTTP sender and
 * more. base starts a local HttpServer that records the request's headers and gzip body in got,
 * then answers with a Location header, optional gzip, the status in code and a fixed JSON body.
 * send posts a two-item RequestBatch through an HttpBackend and returns code, redirect URL and
 * wait time.
 */
package app.util;

import static org.junit.Assert.*;

import androidx.camera.core.internal.compat.quirk.*;
import capture.QuirkSet;
import channel.*;
import com.sun.net.httpserver.*;
import core.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import setup.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
    futures.ResultCompleter c = new futures.ResultCompleter();
    String got, loc;
    int code = 200;
    boolean zip;
    ComponentHolder h(int k) { return new ComponentHolder(k); }
    ComponentHolder h(int k, Object d) { return new ComponentHolder(k, d); }
    ComponentHolder in(byte[] b) { return h(0, new ByteArrayInputStream(b)); }
    /**
     * The sentinel "open" means that a null result proves the future completed with null.
     */
    Object now() { return c.future.getNow("open"); }
    String base() throws Exception {
        var srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        srv.createContext("/", x -> {
            Headers q = x.getRequestHeaders();
            got = q.get("X-Goog-Api-Key") + x.getRequestMethod() + q.get("User-Agent") + q.get("Content-Encoding")
                    + q.get("Content-Type") + q.get("Accept-Encoding") + new String(new GZIPInputStream(x.getRequestBody()).readAllBytes());
            Headers r = x.getResponseHeaders();
            r.add("Location", "" + loc);
            if (zip) r.add("Content-Encoding", "gzip");
            x.sendResponseHeaders(code, 0);
            try (OutputStream o = zip ? new GZIPOutputStream(x.getResponseBody()) : x.getResponseBody()) {
                o.write("{\"nextRequestWaitMillis\":7}".getBytes());
            }
        });
        srv.start();
        return "http://127.0.0.1:" + srv.getAddress().getPort();
    }
    String send(boolean enc, String url, String key) throws Exception {
        // With enc false the config has no encoder for RequestBatch, which sendFailuresMapToCodes
        // expects to end in 400.
        var cfg = new json.EncoderConfig(enc ? Map.of(cct.RequestBatch.class, (b, o) -> o.add("requests", ((cct.RequestBatch) b).requests))
                : Map.of(), Map.of(), null, false);
        transport.HttpResponse r = h(0, new backend.HttpBackend(5000, new backend.HttpBackend.Encoder(cfg)))
                .send(new ValueHolder(null, new URL(url), key, new cct.RequestBatch(List.of(1, 2))));
        return "" + Arrays.asList(r.code, r.redirectUrl, r.waitMillis);
    }

    /**
     * Kinds 2, 7 and 11 create their own delegates: SizedCache, IntSet and CopyOnWriteArrayList.
     */
    @Test public void createsOwnContainer() {
        String s = ""; for (int k : new int[] {2, 7, 11}) s += h(k).delegate.getClass().getSimpleName();
        assertEquals("SizedCacheIntSetCopyOnWriteArrayList", s); }
    /**
     * Kind 3 takes LargeJpegImageQuirk from CoreQuirks.current and is null without it. The global
     * is reset so later tests see an empty set.
     */
    @Test public void capturesLargeJpegQuirk() {
        assertNull(h(3).delegate); var q = new LargeJpegImageQuirk();
        quirks.CoreQuirks.current = new QuirkSet(List.of(q)); assertSame(q, h(3).delegate);
        quirks.CoreQuirks.current = new QuirkSet(List.of()); }
    /**
     * The provider variant throws before initDelegate and accepts exactly one initDelegate. After
     * that, get returns that supplier's value.
     */
    @Test public void providerDelegateSetOnce() {
        var h = new ComponentHolder(9, true); assertThrows(IllegalStateException.class, h::get);
        ComponentHolder.initDelegate(h, () -> "v");
        assertThrows(IllegalStateException.class, () -> ComponentHolder.initDelegate(h, () -> "w")); assertEquals("v", h.get()); }
    /**
     * A completer delegate cannot serve readUnsignedByte and fails with ClassCastException.
     */
    @Test public void generalHolderCastsDelegate() { assertThrows(ClassCastException.class, h(20, c)::readUnsignedByte); }
    @Test public void storesIncorrectJpegMetadataQuirk() {
        var q = new IncorrectJpegMetadataQuirk(); assertSame(q, new ComponentHolder(new QuirkSet(List.of(q))).delegate);
        assertNull(new ComponentHolder(new QuirkSet(List.of())).delegate); }
    /**
     * Repeated markCreated keeps the state CREATED. Once the state is CREATING, markCreated throws
     * NullPointerException.
     */
    @Test public void setupStateMarkedCreated() {
        var h = new ComponentHolder(new SetupRequest()); var s = (atomics.AtomicState) h.delegate; h.markCreated();
        h.markCreated(); assertEquals(SetupState.CREATED, s.value); s.value = SetupState.CREATING;
        assertThrows(NullPointerException.class, h::markCreated); }
    @Test public void keepsSchemeUuid() { assertEquals(new UUID(1, 2), new ComponentHolder(new UUID(1, 2), 0, null, null).delegate); }
    /**
     * onResult sets the session outcome to true, and onException passes the exception to the
     * listener.
     */
    @Test public void settlesPendingTransfer() {
        var s = new transfer.TransferSession();
        var h = h(12, new pending.PendingTransfer(s, (transfer.TransferListener) e -> got = e.getMessage())); h.onResult("x");
        h.onException(new IOException("e")); assertEquals(List.of(true, "e"), List.of(s.outcome, got)); }
    /**
     * Kind 18 ignores the result and completes with null, kind 20 passes an ActionResult through,
     * and kind 16 widens an int to a long.
     */
    @Test public void completesWithNullIgnoringResult() { h(18, c).onResult("x"); assertNull(now()); }
    @Test public void completesWithActionResult() { var r = new ActionResult(); h(20, c).onResult(r); assertSame(r, now()); }
    @Test public void completesWithIntWidenedToLong() { h(16, c).onResult(5); assertEquals(5L, now()); }
    /**
     * Kind 17 fails the future for any error, even a cancellation. Kind 20 turns a cancellation
     * into a null result and fails only on other errors.
     */
    @Test public void everyErrorFailsFuture() { h(17, c).handleError(new CancelledOperationException()); assertTrue(c.future.isCompletedExceptionally()); }
    @Test public void cancellationCompletesWithNull() {
        h(20, c).handleError(new CancelledOperationException()); assertNull(now()); var d = new futures.ResultCompleter();
        h(20, d).handleError(new IOException()); assertTrue(d.future.isCompletedExceptionally()); }
    /**
     * error(code, message) is forwarded as error("sqlite_error", code, null).
     */
    @Test public void sqliteResultForwardedToReply() {
        var out = new ArrayList<Object>();
        var h = h(0, new ReplyHandler() {
            public void success(Object r) { out.add(r); }
            public void error(String a, String m, Object d) { out.add(a + m + d); }
        }); h.success(1); h.error("no such table", null); assertEquals(List.of(1, "sqlite_errorno such tablenull"), out); }
    /**
     * Reading 10 bytes from four returns 4, and reading 0 returns 0. skip returns 0 for a negative
     * count and at most the 6 bytes left after skipping 4. A read at end of stream throws.
     */
    @Test public void bulkReadsAndSkips() {
        var buf = new byte[10]; var h = in(new byte[] {1, 2, 3, 4}); var k = in(buf);
        assertEquals(List.of(0, 4, 4, 0L, 4L, 6L), List.of(h.read(buf, 0), h.read(buf, 10), (int) buf[3], k.skip(-1), k.skip(4), k.skip(100)));
        assertThrows(image.EndOfStreamException.class, () -> h.read(buf, 10)); }
    /**
     * The short is read high byte first, so 0x12, 0x34 gives 0x1234 = 4660, and -1 read unsigned
     * is 255. A short with only one byte left throws.
     */
    @Test public void readsUnsignedHeaderFields() {
        var h = in(new byte[] {0x12, 0x34, -1}); assertEquals(List.of(4660, 255), List.of(h.readUnsignedShort(), (int) h.readUnsignedByte()));
        assertThrows(image.EndOfStreamException.class, h::readUnsignedShort); }
    /**
     * For a single cue at time 0, the next event after -1 is index 0 and there is none after 0
     * (-1). The cue shows from time 0 on but not before, and only event index 0 is valid.
     */
    @Test public void cueTrackEvents() {
        var h = h(0, List.of("cue")); assertThrows(IllegalArgumentException.class, () -> h.eventTime(1));
        assertEquals(List.of(0, -1, 1, 0L, List.of("cue"), List.of()),
                List.of(h.nextEventIndex(-1), h.nextEventIndex(0), h.eventCount(), h.eventTime(0), h.cuesAt(5), h.cuesAt(-1))); }
    /**
     * Kind 27 builds a new ValueHolder on each get from the context, a WallTime clock, a
     * TimeSource of kind 5, and 19.
     */
    @Test public void buildsTimeAwareHolderFromContext() {
        var h = h(27, new appctx.ContextHolder(ctx)); var v = (ValueHolder) h.get();
        assertEquals(List.of(ctx, clock.WallTime.class, 5, 19), List.of(v.first, v.second.getClass(), ((timing.TimeSource) v.third).kind, v.fourth));
        assertNotSame(v, h.get()); }
    /**
     * onListen stores the sink in the shared StreamState, and onCancel clears it.
     */
    @Test public void attachesAndDetachesEventSink() {
        var s = new stream.StreamState(); var sink = new EventSinkHandle() {}; h(0, s).onListen(null, sink);
        assertSame(sink, s.sink); h(0, s).onCancel(); assertNull(s.sink); }
    /**
     * "click" sets pointer type 1002, and null sets type 1000.
     */
    @Test public void mapsCursorNameToPointerIcon() {
        var v = new surface.RenderView(ctx); var h = h(0, new mouse.CursorController(v)); h.setCursorType("click");
        assertEquals(1002, v.getPointerIcon().getType()); h.setCursorType(null); assertEquals(1000, v.getPointerIcon().getType()); }
    /**
     * Kind 7 keeps only the IDs dispatched with true.
     */
    @Test public void recordsEnabledFlag() { var h = h(7); h.dispatchEvent(3, true); h.dispatchEvent(4, false); assertEquals(Set.of(3), h.delegate); }
    /**
     * The server sees the API key header, POST, the datatransport user agent, gzip encodings, the
     * JSON type and the encoded batch, and the reply's 7 is read as the wait. With a null key the
     * header is absent, so got starts with "null".
     */
    @Test public void postsGzipJsonBatch() throws Exception {
        var url = base(); zip = true; var ok = "[200, null, 7]"; assertEquals(ok, send(true, url, "key")); zip = false;
        assertEquals("[key]POST[datatransport/2.3.3 android/][gzip][application/json][gzip]{\"requests\":[1,2]}", got);
        assertEquals(ok, send(true, url, null)); assertTrue(got.startsWith("nullPOST")); }
    /**
     * A 302 hands back its Location as the redirect URL. A 503 gives no URL, and neither code
     * reads the body's 7, so the wait is 0.
     */
    @Test public void redirectsAndOtherCodesHandedBack() throws Exception {
        loc = base() + "/new"; code = 302; assertEquals("[302, " + loc + ", 0]", send(true, loc, null));
        code = 503; assertEquals("[503, null, 0]", send(true, loc, null)); }
    /**
     * A closed port maps to 500. An unencodable batch maps to 400 without reaching the server, so
     * got stays null.
     */
    @Test public void sendFailuresMapToCodes() throws Exception {
        var ss = new ServerSocket(0); ss.close();
        assertEquals("[500, null, 0]", send(true, "http://127.0.0.1:" + ss.getLocalPort(), null));
        assertEquals("[400, null, 0]", send(false, base(), null)); assertNull(got); }
    /**
     * A null delegate makes awaitPendingState throw NullPointerException.
     */
    @Test public void awaitPendingStateThrows() {
        assertThrows(NullPointerException.class, () -> kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, k) -> h(0, null).awaitPendingState(k))); }
    /**
     * Strings are looked up in the requested locale while the context keeps Locale.US. A null
     * locale uses the default, and an unknown name gives null.
     */
    @Test public void localizedStringLookup() {
        var h = h(0, new localization.LocaleHelper(ctx));
        assertEquals(Arrays.asList("Cámara", Locale.US, "Camera", null),
                Arrays.asList(h.getLocalizedStrings("app_name", "es"), ctx.getResources().getConfiguration().locale, h.getLocalizedStrings("app_name", null), h.getLocalizedStrings("nope", "es"))); }
    /**
     * With the quirk, the size ends right after the byte pair at 998–999, giving 1000. Without the
     * quirk, or once b[999] is zeroed, the full 10000001 length is kept.
     */
    @Test public void trimsBytesAfterJpegEnd() {
        var b = Arrays.copyOf(new byte[] {-1, -40, -1, -32, 0, 16}, 10_000_001);
        b[20] = b[998] = -1; b[21] = -38; b[23] = 8; b[999] = -39;
        var h = h(0, new LargeJpegImageQuirk()); assertEquals(1000, h.getJpegSize(b));
        assertEquals(b.length, h(0, null).getJpegSize(b)); b[999] = 0; assertEquals(b.length, h.getJpegSize(b)); }
}
