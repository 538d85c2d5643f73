/*
 * Plain holder for one hole's green count, read and written directly.
 */
package glyph;

/**
 * The per-hole table: count is the number of greens of the hole, 0 when the hole is absent.
 */
public final class Segment {
  public int count;
}
