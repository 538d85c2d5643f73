/*
 * Keeps a club's id, name, decoded course maps and a list of course groups, and provides static
 * geometry helpers. intersectsCircle goes through the polygon's edges and solves each edge's line
 * against the circle in raw x/y units. It uses haversineDistance, in metres with x read as
 * longitude and y as latitude, to accept hit points and to pick a branch by a 10 m threshold. In
 * some branches it calls segmentIntersection. isPointInPolygon moves a grid point into a target
 * zone through the shared CoordinateConverter.instance and then runs an even-odd ray test.
 * Equality, hashing and toString cover ccid, name and courseMaps only.
 */
package app.course;

import kotlin.jvm.internal.Intrinsics;

import codec.DecoderState;

import coordinate.CoordinateConverter;

import geometry.Edge;
import geometry.GeoPoint;
import geometry.GridPoint;
import geometry.Polygon;
import geometry.Vec2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SmartPinClubInfo {
  public final int ccid;
  public final String name;
  public final List<DecoderState> courseMaps;
  /**
   * Starts empty in the constructor; it is not part of equals, hashCode or toString.
   */
  public final ArrayList<HoleGroup> courses;

  // True when any edge of the polygon meets the circle of the given radius around the center.
  public static boolean intersectsCircle(Polygon polygon, Vec2 circleCenter, double radius) {
    // Returns true at the first edge with a nonzero hitCount. An empty edge list returns false.
    // hits is scratch space, recreated for each edge and never returned.
    List<Edge> edges = polygon.edges;
    int size = edges.size();
    for (int index = 0; index < size; index++) {
      Edge edge = edges.get(index);
      Vec2[] hits = {new Vec2(0.0, 0.0), new Vec2(0.0, 0.0)};
      double centerX = circleCenter.x;
      double centerY = circleCenter.y;
      Vec2 edgeStart = edge.start;
      double startX = edgeStart.x;
      double startY = edgeStart.y;
      Vec2 edgeEnd = edge.end;
      double endX = edgeEnd.x;
      double endY = edgeEnd.y;
      Vec2 start = new Vec2(startX, startY);
      Vec2 end = new Vec2(endX, endY);
      Vec2 center = new Vec2(centerX, centerY);
      // The three haversine distances are in metres, while the line-circle algebra below works in
      // raw x/y, so radius must be in coordinate units.
      double startToCenter = haversineDistance(start, center);
      double endToCenter = haversineDistance(end, center);
      double edgeLength = haversineDistance(start, end);
      int hitCount;
      // Edges with different x are solved as y = slope*x + intercept. Edges with equal x go to the
      // vertical branch, which avoids dividing by zero.
      if (endX != startX) {
        // line y = slope * x + intercept against the circle
        double dx = endX - startX;
        double slope = (endY - startY) / dx;
        // Example: start (0,0) and end (2,2) give dx 2, slope 1 and intercept (0*2 - 0*2)/2 = 0.
        double intercept = (startY * endX - startX * endY) / dx;
        double quadA = slope * slope + 1;
        double halfB = slope * intercept - slope * centerY - centerX;
        // Substituting the line into (x-cx)^2 + (y-cy)^2 = r^2 gives quadA*x^2 + 2*halfB*x + c =
        // 0, and this is the quarter discriminant. With slope 1, intercept 0, center (0,0) and r
        // 1: quadA 2, halfB 0, c -1, discriminant 2, so the roots are x = ±0.707.
        double discriminant = halfB * halfB - (intercept * intercept + (centerY * centerY + centerX * centerX - radius * radius) - 2 * intercept * centerY) * quadA;
        if (discriminant < 0.0) {
          hitCount = 0;
        } else if (discriminant == 0.0) {
          double x = -halfB / quadA;
          double y = slope * x + intercept;
          double toStart = haversineDistance(new Vec2(x, y), start);
          double toEnd = haversineDistance(new Vec2(x, y), end);
          // A tangent point counts only when it is no farther than the edge length from either
          // endpoint, which is how it is judged to lie on the segment.
          if (!(toStart > edgeLength) && !(toEnd > edgeLength)) {
            hits[0].x = x;
            hits[0].y = y;
            hitCount = 1;
          } else {
            hitCount = 0;
          }
        } else {
          double firstX = -(Math.sqrt(discriminant) + halfB) / quadA;
          double firstY = slope * firstX + intercept;
          hits[0].x = firstX;
          hits[0].y = firstY;
          double firstToStart = haversineDistance(new Vec2(firstX, firstY), start);
          double firstToEnd = haversineDistance(new Vec2(firstX, firstY), end);
          double secondX = -(halfB - Math.sqrt(discriminant)) / quadA;
          double secondY = slope * secondX + intercept;
          hits[1].x = secondX;
          hits[1].y = secondY;
          double secondToStart = haversineDistance(new Vec2(secondX, secondY), start);
          double secondToEnd = haversineDistance(new Vec2(secondX, secondY), end);
          // Both endpoints are more than 10 m from the center: both roots must be within edge
          // length of both endpoints for 2 hits, otherwise 0.
          if (startToCenter > 10.0 && endToCenter > 10.0) {
            if (!(firstToStart <= edgeLength) || !(secondToStart <= edgeLength) || !(firstToEnd <= edgeLength) || !(secondToEnd <= edgeLength)) {
              hitCount = 0;
            } else {
              hitCount = 2;
            }
          } else if (!(startToCenter < 10.0) || !(endToCenter < 10.0)) {
            if (segmentIntersection(start, end, center, hits[0]) != null) {
              hits[1].x = 0.0;
              hits[1].y = 0.0;
            } else if (segmentIntersection(start, end, center, hits[1]) != null) {
              hits[0].x = hits[1].x;
              hits[0].y = hits[1].y;
              hits[1].x = 0.0;
              hits[1].y = 0.0;
            }
            hitCount = 1;
          } else {
            // Both endpoints are under 10 m from the center, which counts as two hits.
            hitCount = 2;
          }
        }
      } else {
        // vertical edge
        double left = centerX - radius;
        // Vertical edge at x = startX; it can only meet the circle if startX lies in [cx - r, cx +
        // r].
        if (startX < left) {
          hitCount = 0;
        } else {
          double right = centerX + radius;
          if (startX > right) {
            hitCount = 0;
          } else if (startX == left || startX == right) {
            hits[0].x = startX;
            hits[0].y = centerY;
            double toStart = haversineDistance(new Vec2(startX, centerY), start);
            double toEnd = haversineDistance(new Vec2(startX, centerY), end);
            if (!(toStart > edgeLength) && !(toEnd > edgeLength)) {
              hitCount = 1;
            } else {
              hitCount = 0;
            }
          } else {
            double offset = startX - centerX;
            // Example: cx 0, r 5 and startX 3 give offset 3 and halfChord 4, so the hits are at y
            // = cy + 4 and y = cy - 4.
            double halfChord = Math.sqrt(radius * radius - offset * offset);
            double upperY = centerY + halfChord;
            hits[0].x = startX;
            hits[0].y = upperY;
            double firstToStart = haversineDistance(new Vec2(startX, upperY), start);
            double firstToEnd = haversineDistance(new Vec2(startX, upperY), end);
            double lowerY = centerY - halfChord;
            hits[1].x = startX;
            hits[1].y = lowerY;
            double secondToStart = haversineDistance(new Vec2(startX, lowerY), start);
            double secondToEnd = haversineDistance(new Vec2(startX, lowerY), end);
            // The same 10 m endpoint branching as the non-vertical case.
            if (!(startToCenter > 10.0) || !(endToCenter > 10.0)) {
              if (startToCenter < 10.0 && endToCenter < 10.0) {
                hitCount = 2;
              } else {
                if (segmentIntersection(start, end, center, hits[0]) != null) {
                  hits[1].x = 0.0;
                  hits[1].y = 0.0;
                } else if (segmentIntersection(start, end, center, hits[1]) != null) {
                  hits[0].x = hits[1].x;
                  hits[0].y = hits[1].y;
                  hits[1].x = 0.0;
                  hits[1].y = 0.0;
                }
                hitCount = 1;
              }
            } else if (firstToStart <= edgeLength && secondToStart <= edgeLength && firstToEnd <= edgeLength && secondToEnd <= edgeLength) {
              hitCount = 2;
            } else {
              hitCount = 0;
            }
          }
        }
      }

      // Only whether any hit exists matters; hit coordinates are discarded.
      if (hitCount != 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Even-odd ray test over polygon[0 .. vertexCount-1]; vertexCount 0 returns false. A working copy
   * is converted when its zone differs from targetZone, leaving point untouched.
   */
  public static boolean isPointInPolygon(GridPoint point, GridPoint[] polygon, int vertexCount, byte targetZone) {
    GeoPoint geoPoint = new GeoPoint();
    GridPoint zonedPoint = new GridPoint();

    CoordinateConverter converter;
    // Creates and stores the shared converter the first time it is needed.
    if ((converter = CoordinateConverter.instance) == null) {
      CoordinateConverter.instance = converter = new CoordinateConverter();
    }

    // A working copy of xyz and both zone bytes, so point itself is never changed.
    zonedPoint.x = point.x;
    zonedPoint.y = point.y;
    zonedPoint.z = point.z;
    byte[] startZone = zonedPoint.zone;
    byte[] pointZone = point.zone;
    // Byte 0 is the zone number that is compared with targetZone.
    byte sourceZone = startZone[0] = pointZone[0];
    startZone[1] = pointZone[1];

    // re-project the point when its zone differs from the requested one
    if (targetZone != sourceZone) {
      // Reprojects through geographic coordinates: grid to geo in the source zone, then geo to
      // grid in targetZone.
      converter.toGeo(point, geoPoint);
      converter.toGrid(geoPoint, zonedPoint, targetZone);
    }

    // Trails currentVertex; starting at the last vertex makes the first edge the closing edge,
    // from last to first.
    int vertexIndex = vertexCount - 1;
    boolean isInside = false;

    // even-odd ray casting
    for (int currentVertex = 0; currentVertex < vertexCount; vertexIndex = currentVertex++) {
      GridPoint currentVertexRef = polygon[currentVertex];
      boolean crossesEdge = false;

      if (currentVertexRef.y <= zonedPoint.y) {
        GridPoint prevVertex = polygon[vertexIndex];
        // The two checks test whether the point's y lies in the half-open y range of the edge.
        // Half-open bounds stop a shared vertex from being counted twice and skip horizontal
        // edges, so the division below never has equal y values.
        crossesEdge = zonedPoint.y < prevVertex.y;
      }

      if (!crossesEdge) {
        GridPoint prevVertexUnsafe = polygon[vertexIndex];
        crossesEdge = prevVertexUnsafe.y <= zonedPoint.y && zonedPoint.y < polygon[currentVertex].y;
      }

      if (crossesEdge) {
        GridPoint vertexBeforeIntersection = polygon[vertexIndex];
        GridPoint vertexAfterIntersection = polygon[currentVertex];

        // The edge's x at the point's y, found by linear interpolation; the state flips when the
        // point lies left of it. Example: edge (4,0)-(4,10) and point (1,5) give x 4, and 1 < 4
        // flips.
        if (zonedPoint.x < (vertexBeforeIntersection.x - vertexAfterIntersection.x) * (zonedPoint.y - vertexAfterIntersection.y) / (vertexBeforeIntersection.y - vertexAfterIntersection.y) + vertexAfterIntersection.x) {
          isInside = !isInside;
        }
      }
    }

    return isInside;
  }

  @Override
  public final int hashCode() {
    // hashCode and equals use ccid, name and courseMaps only; courses is left out.
    int result = Integer.hashCode(this.ccid) * 31;
    int combined = (result + this.name.hashCode()) * 31;

    // Gives (hash(ccid)*31 + hash(name))*31 + hash(courseMaps).
    return this.courseMaps.hashCode() + combined;
  }

  @Override
  public final String toString() {
    // courseMaps is printed under the label gbFileClubCourseInfo.
    return new StringBuilder("SmartPinClubInfo(ccid=").append(this.ccid).append(", name=").append(this.name)
        .append(", gbFileClubCourseInfo=").append(this.courseMaps).append(')').toString();
  }

  public SmartPinClubInfo(int ccid, String name, List<? extends DecoderState> courseMaps) {
    // A null name is rejected with an exception before any field is set.
    Intrinsics.checkNotNullParameter(name, "name");
    this.ccid = ccid;
    this.name = name;
    // Unchecked cast of the wildcard list; the reference is kept as given.
    this.courseMaps = (List<DecoderState>) courseMaps;
    this.courses = new ArrayList<>();
  }

  /**
   * Great-circle distance in metres on a sphere of radius 6378137, with inputs in degrees.
   * Example: (0,0) to (0,1) gives a haversine of about 7.615e-5, a central angle of 0.017453 rad
   * and about 111319 m.
   */
  public static double haversineDistance(Vec2 from, Vec2 to) {
    double fromLat = toRadians(from.y);
    double fromLon = toRadians(from.x);
    double toLat = toRadians(to.y);
    double toLon = toRadians(to.x);
    double two = 2;
    double halfLat = (toLat - fromLat) / two;
    double sinHalfLat = Math.sin(halfLat);
    double latTerm = Math.sin(halfLat) * sinHalfLat;
    double cosFrom = Math.cos(fromLat);
    double cosProduct = Math.cos(toLat) * cosFrom;
    double halfLon = (toLon - fromLon) / two;
    double lonPart = Math.sin(halfLon) * cosProduct;
    double haversine = Math.sin(halfLon) * lonPart + latTerm;
    // earth radius in metres
    return Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * two * 6.378137E06;
  }

  // Intersection point of the segments start-end and otherStart-otherEnd, or null.
  public static Vec2 segmentIntersection(Vec2 start, Vec2 end, Vec2 otherStart, Vec2 otherEnd) {
    double dx = end.x - start.x;
    double dy = end.y - start.y;
    double otherEndX = otherEnd.x;
    double otherStartX = otherStart.x;
    double otherDx = otherEndX - otherStartX;
    double otherEndY = otherEnd.y;
    double otherStartY = otherStart.y;
    double otherDy = otherEndY - otherStartY;
    // Solves start + ratio*(end - start) = otherStart + otherRatio*(otherEnd - otherStart).
    // Parallel segments make the denominator zero, so the ratios are infinite or NaN, fail the
    // range tests and give null.
    double denominator = dx * otherDy + -otherDx * dy;
    double offsetX = start.x - otherStartX;
    double offsetY = start.y - otherStartY;
    double otherRatio = (offsetY * dx + -dy * offsetX) / denominator;
    double ratio = (offsetY * otherDx - offsetX * otherDy) / denominator;
    // Both ratios in [0,1] means the crossing lies on both segments, endpoints included. Example:
    // (0,0)-(2,0) against (1,-1)-(1,1) gives denominator 4, both ratios 0.5, and the point (1,0).
    return (0.0 <= otherRatio && otherRatio <= 1.0) && (0.0 <= ratio && ratio <= 1.0)
        ? new Vec2(dx * ratio + start.x, ratio * dy + start.y) : null;
  }

  public static double toRadians(double degrees) {
    // Example: 180 degrees gives pi.
    return degrees * 3.141592653589793 / 180.0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SmartPinClubInfo)) {
      return false;
    }
    SmartPinClubInfo other = (SmartPinClubInfo) o;
    if (this.ccid != other.ccid) {
      return false;
    }
    if (!Intrinsics.areEqual(this.name, other.name)) {
      return false;
    }
    // Compared with List equality, element by element.
    if (!Intrinsics.areEqual(this.courseMaps, other.courseMaps)) {
      return false;
    }
    return true;
  }

  /**
   * One course of the club: the course map's id, its name and the holes it has.
   */
  public static final class HoleGroup {
    public final int id;
    public final String name;
    /**
     * Starts empty.
     */
    public final ArrayList<PointTriple> holes;

    public HoleGroup(int id, String name) {
      this.id = id;
      this.name = name;
      this.holes = new ArrayList<>();
    }

    /**
     * Inner class, so each entry is bound to a HoleGroup instance whose id and name its
     * constructor reads.
     */
    public final class HoleEntry extends HoleRecord {
      /**
       * Green number and wind speed are fixed at -1, so wind speed shows as "-", and
       * lastUploadTime is null. courseId and courseName come from the enclosing group.
       */
      public HoleEntry(int holeNumber, double latitude, double longitude, int battery, Date lastUpdateTime) {
        super(holeNumber, -1, latitude, longitude, battery, -1.0f, lastUpdateTime, null);
        this.courseId = id;
        this.courseName = name;
      }
    }

    public static final class PointTriple {
      public final HoleEntry pin;
      public final HoleEntry server;
      public final HoleEntry other;

      public PointTriple(HoleEntry pin, HoleEntry server, HoleEntry other) {
        this.pin = pin;
        this.server = server;
        this.other = other;
      }

    }
  }
}
