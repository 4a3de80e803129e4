/*
 * Single-argument function whose invoke branches on kind. Each branch maps or consumes one value.
 * The branches ignore channel replies, canonicalize file paths, format preference entries, sort
 * clauses and arrays as text, log failed outcomes under a label, and pick a dispatcher from a
 * coroutine context element. Checked exceptions such as IOException from path resolution leave
 * invoke unwrapped.
 */
package plugin.camera;

import android.content.Context;
import android.util.Log;

import core.OutputSpec;

import files.CanonicalPath;

import sorting.SortOrder;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.bridge.Strings;

import outcome.ErrorLogger;
import outcome.Outcome;

import pipe.CaptureSequence;
import pipe.RequestResult;

import video.VideoDefaults;

import platform.compat.Logger;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import prefs.PrefKey;

import query.QueryDefaults;
import query.QueryOptions;

public final class ResultMapper implements Function1<Object, Object> {
    /**
     * Fixed at construction. DispatchTask uses 0 for geocode error replies and 1 for geocode
     * result replies. Values above 26 take the default branch.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str;
            switch (this.kind) {
                case 0:
                    // Cases 0 and 1 only check that the reply is a Result and then discard it,
                    // returning Unit.
                    obj = (Result) obj;
                    return Unit.INSTANCE;
                case 1:
                    obj = (Result) obj;
                    return Unit.INSTANCE;
                case 2:
                    File file = (File) obj;
                    file.getClass();
                    // getCanonicalFile resolves "." and ".." segments and symbolic links; its
                    // IOException is rethrown unchanged. For example, "/a/./b/../c.jpg" becomes
                    // "/a/c.jpg" when no links are involved.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new CanonicalPath(absolutePath);
                case 3:
                    ((Context) obj).getClass();
                    return CollectionsKt.emptyList();
                case 4:
                    // Case 4 formats a preference entry as two spaces, the key name, " = " and the
                    // value. For example, key name size with bytes {1, -2} gives "  size = [1,
                    // -2]", and a null value prints as null.
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    Object value = entry.getValue();
                    // Byte arrays are printed element by element as signed decimals, because
                    // String.valueOf on an array would print only its type and hash.
                    if (value instanceof byte[]) {
                        byte[] bytes = (byte[]) value;
                        StringBuilder sb = new StringBuilder();
                        sb.append("[");
                        int length = bytes.length;
                        int written = 0;
                        int index = 0;
                        while (index < length) {
                            byte b = bytes[index];
                            // written counts the items written so far, so the separator goes
                            // before every item except the first.
                            written++;
                            if (written > 1) {
                                sb.append(", ");
                            }
                            sb.append(String.valueOf(b));
                            index++;
                        }
                        sb.append("]");
                        str = sb.toString();
                    } else {
                        str = String.valueOf(entry.getValue());
                    }
                    // The key must be a PrefKey, otherwise the cast throws.
                    return "  " + ((PrefKey) entry.getKey()).name + " = " + str;
                case 5:
                    // Cases 5, 9, 10 and 11 all reject null and return "?" for any other value.
                    obj.getClass();
                    return "?";
                case 6:
                    SortOrder sortOrder = (SortOrder) obj;
                    sortOrder.getClass();
                    // Passes the column, a space and lowercase "asc" or "desc" to Strings.concat.
                    return Strings.concat(sortOrder.column, " ", sortOrder.ascending ? "asc" : "desc");
                case 7:
                    obj.getClass();
                    Map map = (Map) obj;
                    // Case 7 reads the column and isAsc entries from a map. A missing key throws
                    // NullPointerException, and isAsc must be a Boolean. This case uses uppercase
                    // ASC and DESC.
                    Object column = map.get("column");
                    column.getClass();
                    Object isAsc = map.get("isAsc");
                    isAsc.getClass();
                    return Strings.concat((String) column, " ", ((Boolean) isAsc).booleanValue() ? "ASC" : "DESC");
                case 8:
                    OutputSpec outputSpec = (OutputSpec) obj;
                    outputSpec.getClass();
                    return outputSpec.name;
                case 9:
                    obj.getClass();
                    return "?";
                case 10:
                    obj.getClass();
                    return "?";
                case 11:
                    QueryOptions options = QueryDefaults.options;
                    obj.getClass();
                    return "?";
                case 12:
                    // Case 12 expects an Integer, and a value of another type fails the cast.
                    return Strings.withPrefix((Integer) obj, "media_type = ");
                case 13:
                    return null;
                case 14:
                    ((RequestResult) obj).getClass();
                    // Case 14 returns TRUE for any non-null result.
                    return Boolean.TRUE;
                case 15:
                    // Cases 15 and 16 log a completion line only when debug logging is enabled for
                    // the CXCP tag, and return Unit either way.
                    if (Logger.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setTorchIfRequired: torch control completed");
                    }
                    return Unit.INSTANCE;
                case 16:
                    if (Logger.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                    }
                    return Unit.INSTANCE;
                case 17:
                    ((CaptureSequence) obj).getClass();
                    return Unit.INSTANCE;
                case 18: {
                    Outcome outcome = (Outcome) obj;
                    // Cases 18 to 22 log only failed outcomes, each under its own label. A failed
                    // outcome must carry a non-null error, and every outcome yields null.
                    if (outcome.failed) {
                        Throwable th = outcome.error;
                        th.getClass();
                        ErrorLogger.log("Analyzer.analyze", th);
                    }
                    return null;
                }
                case 19: {
                    Outcome outcome = (Outcome) obj;
                    if (outcome.failed) {
                        Throwable th = outcome.error;
                        th.getClass();
                        ErrorLogger.log("DeviceOrientationManager.onDeviceOrientationChanged", th);
                    }
                    return null;
                }
                case 20: {
                    Outcome outcome = (Outcome) obj;
                    if (outcome.failed) {
                        Throwable th = outcome.error;
                        th.getClass();
                        ErrorLogger.log("Observer.onChanged", th);
                    }
                    return null;
                }
                case 21: {
                    Outcome outcome = (Outcome) obj;
                    if (outcome.failed) {
                        Throwable th = outcome.error;
                        th.getClass();
                        ErrorLogger.log("SystemServicesManager.onCameraError", th);
                    }
                    return null;
                }
                case 22: {
                    Outcome outcome = (Outcome) obj;
                    if (outcome.failed) {
                        Throwable th = outcome.error;
                        th.getClass();
                        ErrorLogger.log("VideoRecordEventListener.onEvent", th);
                    }
                    return null;
                }
                case 23:
                    ((Unit) obj).getClass();
                    return Boolean.TRUE;
                case 24:
                    // Case 24 joins arrays with ", " inside brackets, with no truncation since the
                    // limit is -1. Each element goes through a new ResultMapper(24), so nested
                    // arrays format the same way: {1, {2, 3}} gives "[1, [2, 3]]".
                    return obj instanceof Object[] ? ArraysKt.joinToString((Object[]) obj, ", ", "[", "]", -1, "...", (Function1) new ResultMapper(24)) : String.valueOf(obj);
                case 25:
                    ((List) obj).getClass();
                    return Unit.INSTANCE;
                case 26:
                    // Case 26 ignores its input.
                    return VideoDefaults.DEFAULT;
                default:
                    // Returns the element only when it is a CoroutineDispatcher; otherwise returns
                    // null.
                    return (CoroutineContext.Element) obj instanceof CoroutineDispatcher ? (CoroutineContext.Element) obj : null;
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    public ResultMapper(ErrorLogger logger, int kind) {
        this.kind = kind;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass through without being declared.
        throw (T) thrown;
    }
}
