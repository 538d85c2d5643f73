/*
 * Converts between UTM grid points and WGS84 latitude and longitude, using series coefficients
 * computed once from the ellipsoid's flattening. Both directions work in normalised coordinates:
 * grid metres divided by KA give xi and eta. Trigonometric series then map between those values
 * and the conformal latitude: ALPHA runs forward, and BETA and DELTA run in reverse. The methods
 * write into GridPoint and GeoPoint objects that the caller owns, and they keep no state of their
 * own.
 */
package coordinate;

import geometry.GeoPoint;
import geometry.GridPoint;

/**
 * UTM on the WGS84 ellipsoid, both ways, by the Krüger series to the fourth power of n (well under
 * a millimetre inside a zone). toGeo goes from grid to geographic, toGrid from geographic to grid.
 */
public final class CoordinateConverter {
  public static CoordinateConverter instance;

  private static final double A = 6378137.0;
  private static final double F = 1 / 298.257223563;
  private static final double K0 = 0.9996;
  private static final double FALSE_EASTING = 500000.0;
  private static final double FALSE_NORTHING_SOUTH = 10000000.0;

  /**
   * The third flattening n, about 0.00168 for WGS84. All the series below are expanded in powers
   * of n.
   */
  private static final double N = F / (2 - F);
  // rectifying radius times the scale on the central meridian
  private static final double KA = K0 * A / (1 + N) * (1 + N * N / 4 + N * N * N * N / 64);
  /**
   * The first eccentricity, about 0.0818, used for the conformal latitude in toGrid.
   */
  private static final double E = Math.sqrt(F * (2 - F));
  private static final double[] ALPHA = {
      N / 2 - 2 * N * N / 3 + 5 * N * N * N / 16 + 41 * N * N * N * N / 180,
      13 * N * N / 48 - 3 * N * N * N / 5 + 557 * N * N * N * N / 1440,
      61 * N * N * N / 240 - 103 * N * N * N * N / 140,
      49561 * N * N * N * N / 161280};
  private static final double[] BETA = {
      N / 2 - 2 * N * N / 3 + 37 * N * N * N / 96 - N * N * N * N / 360,
      N * N / 48 + N * N * N / 15 - 437 * N * N * N * N / 1440,
      17 * N * N * N / 480 - 37 * N * N * N * N / 840,
      4397 * N * N * N * N / 161280};
  private static final double[] DELTA = {
      2 * N - 2 * N * N / 3 - 2 * N * N * N + 116 * N * N * N * N / 45,
      7 * N * N / 3 - 8 * N * N * N / 5 - 227 * N * N * N * N / 45,
      56 * N * N * N / 15 - 136 * N * N * N * N / 35,
      4279 * N * N * N * N / 630};

  /**
   * Grid to geographic: reads grid.x, y, z and zone (number, hemisphere) and fills latitude,
   * longitude (degrees) and altitude.
   */
  public void toGeo(GridPoint grid, GeoPoint geo) {
    // Any non-zero hemisphere byte is treated as south.
    double falseNorthing = grid.zone[1] != 0 ? FALSE_NORTHING_SOUTH : 0.0;
    // xi is the distance north of the equator and eta the distance east of the central meridian,
    // both divided by KA. For example, easting 500000 gives eta 0, a point on the central
    // meridian.
    double xi = (grid.y - falseNorthing) / KA;
    double eta = (grid.x - FALSE_EASTING) / KA;
    double xiPrime = xi;
    double etaPrime = eta;
    for (int j = 1; j <= 4; j++) {
      xiPrime -= BETA[j - 1] * Math.sin(2 * j * xi) * Math.cosh(2 * j * eta);
      etaPrime -= BETA[j - 1] * Math.cos(2 * j * xi) * Math.sinh(2 * j * eta);
    }
    // chi is the conformal latitude. The DELTA series below turns it into geodetic latitude.
    double chi = Math.asin(Math.sin(xiPrime) / Math.cosh(etaPrime));
    double latitude = chi;
    for (int j = 1; j <= 4; j++) {
      latitude += DELTA[j - 1] * Math.sin(2 * j * chi);
    }
    // The result is the offset from the central meridian in radians, and it is added in degrees
    // below.
    double longitude = Math.atan2(Math.sinh(etaPrime), Math.cos(xiPrime));
    geo.latitude = Math.toDegrees(latitude);
    // For example, zone 52 has central meridian 52 × 6 − 183 = 129, so easting 500000 gives
    // longitude 129°. The sum is not wrapped into −180..180.
    geo.longitude = centralMeridian(grid.zone[0]) + Math.toDegrees(longitude);
    // The height is copied unchanged, with no datum or geoid conversion.
    geo.altitude = grid.z;
  }

  /**
   * Geographic to grid in the given zone; zone 0 takes the zone from the longitude. The
   * hemisphere always follows the latitude.
   */
  public void toGrid(GeoPoint geo, GridPoint grid, int zone) {
    if (zone == 0) {
      // Zones are 6-degree bands counted from −180. Longitude 127.0 gives floor(307 / 6) + 1 = 52.
      // The min caps longitude 180, which would give 61, at 60.
      zone = Math.min(60, (int) Math.floor((geo.longitude + 180.0) / 6.0) + 1);
    }
    double lambda = Math.toRadians(geo.longitude - centralMeridian(zone));
    double sinPhi = Math.sin(Math.toRadians(geo.latitude));
    // t is the tangent of the conformal latitude, found from the isometric latitude with the
    // eccentricity term subtracted.
    double t = Math.sinh(atanh(sinPhi) - E * atanh(E * sinPhi));
    double xiPrime = Math.atan2(t, Math.cos(lambda));
    // A longitude outside the given zone still converts; the result just lies farther from the
    // central meridian.
    double etaPrime = atanh(Math.sin(lambda) / Math.sqrt(1 + t * t));
    double xi = xiPrime;
    double eta = etaPrime;
    for (int j = 1; j <= 4; j++) {
      xi += ALPHA[j - 1] * Math.sin(2 * j * xiPrime) * Math.cosh(2 * j * etaPrime);
      eta += ALPHA[j - 1] * Math.cos(2 * j * xiPrime) * Math.sinh(2 * j * etaPrime);
    }
    // Latitude 0 counts as north, so points on the equator get a false northing of 0.
    boolean south = geo.latitude < 0;
    grid.x = FALSE_EASTING + KA * eta;
    grid.y = (south ? FALSE_NORTHING_SOUTH : 0.0) + KA * xi;
    grid.z = geo.altitude;
    grid.zone[0] = (byte) zone;
    grid.zone[1] = (byte) (south ? 1 : 0);
  }

  private static double centralMeridian(int zone) {
    // The central meridian in degrees: zone 1 gives −177, zone 31 gives 3, and zone 60 gives 177.
    return zone * 6 - 183;
  }

  private static double atanh(double x) {
    // Inverse hyperbolic tangent by its logarithm formula, since java.lang.Math has none. It is
    // finite only for −1 < x < 1.
    return 0.5 * Math.log((1 + x) / (1 - x));
  }
}
