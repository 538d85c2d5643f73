package glyph;

/**
 * A per-hole cell that the course file does not fill.
 */
public final class Cell {
}
