package geometry;

/**
 * A UTM grid point on WGS84: x is easting and y northing in metres, flags the height in metres,
 * data[0] the zone number (1..60) and data[1] the hemisphere (0 north, 1 south).
 */
public final class GlyphPoint {
  public double x;
  public double y;
  public double flags;
  public byte[] data = new byte[2];
}
