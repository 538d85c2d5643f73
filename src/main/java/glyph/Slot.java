/*
 * Mutable pair of double offsets, both zero until a caller assigns them.
 */
package glyph;

/**
 * A grid offset in metres (x east, y north) from a course map's origin.
 */
public final class Slot {
  public double x;
  public double y;
}
