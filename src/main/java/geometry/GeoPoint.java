/*
 * A mutable holder that CoordinateConverter reads from and writes into field by field.
 */
package geometry;

/**
 * A geographic point on WGS84: latitude and longitude in degrees, altitude in metres.
 */
public final class GeoPoint {
  public double latitude;
  public double longitude;
  public double altitude;
}
