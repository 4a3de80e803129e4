// Stand-in for a CameraX resource that is released once done.
package core;

public interface ReleasableResource {
    void release();
}
