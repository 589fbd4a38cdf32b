// Replacement for GuideView (showcaseviewlib, not served by any registry): how a guide is dismissed.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Only this value exists here, while the library defines several dismiss types.
 */
public enum DismissType {
    /** A tap anywhere dismisses the guide. */
    anywhere
}
