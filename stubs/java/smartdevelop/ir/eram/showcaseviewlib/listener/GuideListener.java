// Replacement for GuideView (showcaseviewlib, not served by any registry): told when a guide is dismissed.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /** Gets the guide's target view. */
    void onDismiss(View view);
}
