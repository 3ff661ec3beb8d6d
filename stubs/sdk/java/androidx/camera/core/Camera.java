// A stand-in for CameraX's Camera handle (CameraX is served only by Google's repository, and the camera is a
// device here), not the real library.
package androidx.camera.core;

public interface Camera {
}
