/*
 * A Polygon is just a list of edges. Builder links each added vertex to the one before it, and
 * close adds the edge back to the first vertex. build hands over Builder's own edge list, so edges
 * added to the Builder afterwards also appear in the built Polygon.
 */
package geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed ring of edges in degrees, made with Builder: add the vertices in order, then close.
 */
public final class Polygon {
  public final List<Edge> edges;

  public Polygon(List<Edge> edges) {
    this.edges = edges;
  }

  public static final class Builder {
    private final List<Vec2> vertices = new ArrayList<>();
    private final List<Edge> edges = new ArrayList<>();

    // Each vertex after the first adds the edge from the one before it.
    public void add(Vec2 vertex) {
      if (!this.vertices.isEmpty()) {
        this.edges.add(new Edge(this.vertices.get(this.vertices.size() - 1), vertex));
      }
      this.vertices.add(vertex);
    }

    // Adds the edge from the last vertex back to the first.
    public void close() {
      // For example, vertices A, B and C followed by close give the edges AB, BC and CA. With a
      // single vertex, the closing edge runs from that vertex to itself. Each call to close adds
      // another closing edge.
      if (!this.vertices.isEmpty()) {
        this.edges.add(new Edge(this.vertices.get(this.vertices.size() - 1), this.vertices.get(0)));
      }
    }

    public Polygon build() {
      return new Polygon(this.edges);
    }
  }
}
