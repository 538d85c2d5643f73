/*
 * A mutable holder that CoordinateConverter reads and writes in place. Each instance gets its own
 * two-byte zone array when it is created.
 */
package geometry;

/**
 * A UTM grid point on WGS84: x is easting and y northing in metres, z the height in metres,
 * zone[0] the zone number (1..60) and zone[1] the hemisphere (0 north, 1 south).
 */
public final class GridPoint {
  public double x;
  public double y;
  public double z;
  public byte[] zone = new byte[2];
}
