/*
 * Tests for CameraRequestProcessor, built over a supplier of the base processor, unconfined
 * coroutine threads and a TorchController. run sends one request of the given template type with a
 * session template, blocking until processCaptureRequests returns. The tests check forwarding to
 * the base processor and when the torch is restored.
 */
package app.camera;

import static org.junit.Assert.*;

import capture.CaptureRequestConfig;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import org.junit.Test;
import pipeline.*;

public class CameraRequestProcessorTest {
    BaseCaptureProcessor base = new BaseCaptureProcessor();
    TorchController torch = new TorchController();
    CameraRequestProcessor p = new CameraRequestProcessor(new CameraContext(), () -> base,
            new CameraThreads(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined())), torch);

    Object run(int type, int template) throws Exception {
        CaptureRequestConfig r = new CaptureRequestConfig();
        r.templateType = type;
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> p.processCaptureRequests(List.of(r), template, null, 0, 30, 30, k));
    }

    @Test
    public void forwardsToRealProcessor() {
        p.setTargetValue(3);
        assertEquals(3, base.targetValue);
        assertSame(base, p.createSessionFlow(1, 2).processor);
        assertFalse(CameraRequestProcessor.hasTorchClosedQuirk);
    }

    /**
     * With the torch state at 1, a type-2 capture restores nothing. The result of the following
     * type -1 capture is exactly what restoredAfter records.
     */
    @Test
    public void restoresTorchAfterFlashCapture() throws Exception {
        torch.torchState.setValue(1);
        run(2, 3);
        assertNull(torch.restoredAfter);
        assertSame(run(-1, 1), torch.restoredAfter);
    }
}
