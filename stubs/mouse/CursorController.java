// Stand-in for the Flutter mouse-cursor plugin's state.
package mouse;

import platform.IndexedMap;

public class CursorController {
    public static IndexedMap cursorIds;
    public Object view;

    public CursorController(Object view) {
        this.view = view;
    }
}
