/*
 * Tests ResultMapper, whose kind decides how invoke maps one input. Some kinds return Unit or
 * true, some format values as text, some return fixed or canonicalised objects, and kinds 18 to 22
 * log failed outcomes. m builds a fresh mapper for each call.
 */
package plugin.camera;

import static org.junit.Assert.*;

import core.OutputSpec;
import files.CanonicalPath;
import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import outcome.Outcome;
import prefs.PrefKey;
import sorting.SortOrder;
import video.VideoDefaults;

@RunWith(RobolectricTestRunner.class)
public class ResultMapperTest {
    static Object m(int kind, Object o) {
        return new ResultMapper(kind).invoke(o);
    }

    @Test
    public void unitKinds() {
        // Kind 0 casts its input, so a String fails while null passes.
        assertThrows(ClassCastException.class, () -> m(0, "x"));
        for (int k : new int[] {0, 1, 15, 16}) assertEquals(Unit.INSTANCE, m(k, null));
        assertEquals(Unit.INSTANCE, m(17, new pipe.CaptureSequence()));
        assertEquals(Unit.INSTANCE, m(25, List.of()));
        assertEquals(true, m(23, Unit.INSTANCE));
        // The two-argument constructor with a null first argument still maps a RequestResult to
        // true.
        assertEquals(true, new ResultMapper(null, 14).invoke(new pipe.RequestResult()));
    }

    @Test
    public void valuesToText() {
        PrefKey key = new PrefKey();
        key.name = "zoom";
        // Formatted as two spaces, the key name, " = " and the value; byte arrays are listed
        // element-wise with signed values.
        assertEquals("  zoom = 2.0", m(4, Map.entry(key, 2.0)));
        assertEquals("  zoom = [1, -2]", m(4, Map.entry(key, new byte[] {1, -2})));
        for (int k : new int[] {5, 9, 10, 11}) assertEquals("?", m(k, 1));
        SortOrder o = new SortOrder();
        o.column = "date";
        // SortOrder gives lower-case direction and defaults to descending, while kind 7 reads a
        // column and isAsc map and gives upper case.
        assertEquals("date desc", m(6, o));
        o.ascending = true;
        assertEquals("date asc", m(6, o));
        assertEquals("date DESC", m(7, Map.of("column", "date", "isAsc", false)));
        assertEquals("date ASC", m(7, Map.of("column", "date", "isAsc", true)));
        OutputSpec s = new OutputSpec();
        s.name = "jpeg";
        assertEquals("jpeg", m(8, s));
        assertEquals("media_type = 3", m(12, 3));
        // Nested arrays are rendered recursively, and null elements print as null.
        assertEquals("[1, [2, null]]", m(24, new Object[] {1, new Object[] {2, null}}));
    }

    @Test
    public void otherKinds() throws Exception {
        // Compared with getCanonicalPath rather than a literal, because canonicalisation can
        // resolve links as well as "..".
        assertEquals(new File("/tmp/b").getCanonicalPath(), ((CanonicalPath) m(2, new File("/tmp/a/../b"))).path);
        // Kind 3 returns Kotlin's shared empty list for a Context.
        assertSame(kotlin.collections.CollectionsKt.emptyList(), m(3, RuntimeEnvironment.getApplication()));
        assertNull(m(13, 1));
        assertSame(VideoDefaults.DEFAULT, m(26, 1));
        Object e = kotlinx.coroutines.Dispatchers.getUnconfined();
        assertSame(e, m(27, e));
        // An unknown kind such as -1 returns null.
        assertNull(m(-1, kotlinx.coroutines.JobKt.Job(null)));
    }

    @Test
    public void failuresLogged() {
        for (int k = 18; k <= 22; k++) {
            assertNull(m(k, new Outcome(null, new Exception())));
            assertNull(m(k, new Outcome(1, null)));
        }
        // Ten calls produce five entries, one per kind, under the tag ErrorLogger; only the failed
        // outcome is logged.
        assertEquals(5, ShadowLog.getLogsForTag("ErrorLogger").size());
    }
}
