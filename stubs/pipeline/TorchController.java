// Stand-in for CameraX's torch control.
package pipeline;

import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class TorchController {
    /** 1 = torch on. */
    public final MutableStateFlow<Integer> torchState = StateFlowKt.MutableStateFlow(0);
    /** The capture results the torch was last restored after. */
    public List<Object> restoredAfter;

    /** Turns the torch back on once the capture results are in. */
    public void restoreTorch(List<Object> results) {
        restoredAfter = results;
        torchState.setValue(1);
    }
}
