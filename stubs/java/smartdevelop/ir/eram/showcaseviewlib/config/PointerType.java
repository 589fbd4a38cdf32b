// Replacement for GuideView (showcaseviewlib, not served by any registry): how a guide marks its target.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum PointerType {
    /** A ring around the target. */
    circle
}
