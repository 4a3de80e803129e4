// Stand-in for a CameraX observed state value.
package core;

public class StateValue {
}
