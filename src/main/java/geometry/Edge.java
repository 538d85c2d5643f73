/*
 * Holds the two Vec2 ends of one polygon side. It shares those objects rather than copying them.
 */
package geometry;

/**
 * One side of a Polygon, from start to end.
 */
public final class Edge {
  public final Vec2 start;
  public final Vec2 end;

  public Edge(Vec2 start, Vec2 end) {
    this.start = start;
    this.end = end;
  }
}
