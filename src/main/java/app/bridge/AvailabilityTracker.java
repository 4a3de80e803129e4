package app.bridge;

import java.util.ArrayList;
import java.util.Collection;

/** Tracks which cameras are available; cleared when presence monitoring stops. */
public class AvailabilityTracker {
    public boolean active = true;
    public final Object lock = new Object();
    public Object current;
    public int count;
    public final Collection<Object> entries = new ArrayList<>();
}
