// Stand-in for CameraX's audio stream tasks (kind 3: release).
package audio;

public final class StreamTask implements Runnable {
    public final StreamController controller;
    public final int kind;

    public StreamTask(StreamController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        controller.resources.release();
    }
}
