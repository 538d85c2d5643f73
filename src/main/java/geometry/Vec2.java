/*
 * A mutable pair of doubles. Edges keep references to these points, so changing x or y moves every
 * edge that shares the point.
 */
package geometry;

/**
 * A point in degrees: x is longitude and y is latitude.
 */
public final class Vec2 {
  public double x;
  public double y;

  public Vec2(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
