package com.brarevio.tool;

/**
 * Marker the graffiti tools implement.
 */
public interface Define {
}
