/*
 * Holds one hole's two green centres and their polygon offsets as public arrays: two green slots
 * and a 2 by 19 grid for each axis.
 */
package glyph;

/**
 * One hole of a course map: two green centres (relative to the origin; the same twice when the
 * hole has one green) and, per green, 19 polygon vertices as whole-metre offsets from its centre.
 * An offset pair of (0, 0) marks an unused vertex; the used ones come first.
 */
public final class Block {
  public Slot[] greens = {new Slot(), new Slot()};
  public int[][] xOffsets = new int[2][19];
  public int[][] yOffsets = new int[2][19];
}
