/*
 * Holds the one shared font scale instance, created when this holder class is first used.
 */
package unnamed;

class FontScaleHolder {
    static FontScaleConfig instance = new FontScaleConfig();
}
