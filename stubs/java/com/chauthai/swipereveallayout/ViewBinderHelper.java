// Replacement for chauthai ViewBinderHelper (not served by any registry): keeps each row's open state by id in a list, optionally one open row at a time.
package com.chauthai.swipereveallayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Open states live only in memory. The library's saveStates and restoreStates are absent here.
 */
public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private boolean openOnlyOne;

    /** Ties a (possibly recycled) layout to the row id and restores that row's open state. */
    public void bind(@NonNull SwipeRevealLayout layout, @NonNull String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setOpen(openIds.contains(id), false, false);
        layout.setStateListener(open -> {
            if (!open) {
                openIds.remove(id);
                return;
            }
            if (openOnlyOne) {
                for (String other : new ArrayList<>(openIds)) {
                    SwipeRevealLayout otherLayout = layouts.get(other);
                    if (otherLayout != null) otherLayout.close(true);
                    openIds.remove(other);
                }
            }
            openIds.add(id);
        });
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
