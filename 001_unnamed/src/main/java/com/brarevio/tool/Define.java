package com.brarevio.tool;

/**
 * Common type of the graffiti tool classes (the handwriting and drawing views and screens, the
 * stroke analyser); it declares nothing they use.
 */
public interface Define {
}
