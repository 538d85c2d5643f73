// Stand-in course-file writer: turns a club's text description into a .gbc file (layout: app.archive.ArchiveDecoder).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * The description (UTF-8 text, data/courses/<ccid>.txt): one keyword and its values per line,
 * separated by spaces; '#' starts a comment, blank lines are skipped.
 *
 *   map <id>                    starts a course map (its id)
 *   korean <name>               the rest of the line, at most 32 UTF-16 units
 *   english <name>              likewise
 *   origin <lat> <lon> <height> degrees, degrees, metres; the UTM zone of all the map's points
 *                               follows from this longitude, the hemisphere from this latitude
 *   corner <lat> <lon>          the course area, four of them in ring order
 *   hole <number>               1..18; the green lines after it belong to it; holes not listed
 *                               are absent (count 0)
 *   green <lat> <lon> <dx,dy>...  a green centre in degrees, then up to 19 polygon vertices in
 *                               whole metres east (dx) and north (dy) of the centre; one or two
 *                               green lines per hole
 *
 * Points in degrees are projected to UTM on WGS84 in the origin's zone; the file stores the
 * corners and green centres as metres from the origin.
 */
public final class CourseFile {
  private CourseFile() {
  }

  private static final class CourseMap {
    int id;
    String korean = "";
    String english = "";
    double[] origin;
    final List<double[]> corners = new ArrayList<>();
    final List<List<Green>> holes = new ArrayList<>();

    CourseMap() {
      for (int h = 0; h < 18; h++) {
        holes.add(new ArrayList<>());
      }
    }
  }

  private static final class Green {
    double latitude;
    double longitude;
    final int[][] offsets = new int[19][2];
  }

  public static byte[] encode(File description) throws IOException {
    List<CourseMap> maps = new ArrayList<>();
    CourseMap map = null;
    int hole = -1;
    int lineNumber = 0;
    for (String raw : Files.readAllLines(description.toPath(), StandardCharsets.UTF_8)) {
      lineNumber++;
      int hash = raw.indexOf('#');
      String line = (hash >= 0 ? raw.substring(0, hash) : raw).trim();
      if (line.isEmpty()) {
        continue;
      }
      String[] words = line.split("\\s+");
      String rest = line.substring(words[0].length()).trim();
      if (words[0].equals("map")) {
        map = new CourseMap();
        map.id = Integer.parseInt(words[1]);
        maps.add(map);
        hole = -1;
      } else if (map == null) {
        throw new IOException(description + ":" + lineNumber + ": 'map' expected");
      } else if (words[0].equals("korean")) {
        map.korean = rest;
      } else if (words[0].equals("english")) {
        map.english = rest;
      } else if (words[0].equals("origin")) {
        map.origin = new double[] {Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])};
      } else if (words[0].equals("corner")) {
        map.corners.add(new double[] {Double.parseDouble(words[1]), Double.parseDouble(words[2])});
      } else if (words[0].equals("hole")) {
        hole = Integer.parseInt(words[1]) - 1;
      } else if (words[0].equals("green") && hole >= 0) {
        Green green = new Green();
        green.latitude = Double.parseDouble(words[1]);
        green.longitude = Double.parseDouble(words[2]);
        for (int v = 3; v < words.length; v++) {
          String[] pair = words[v].split(",");
          green.offsets[v - 3][0] = Integer.parseInt(pair[0]);
          green.offsets[v - 3][1] = Integer.parseInt(pair[1]);
        }
        map.holes.get(hole).add(green);
      } else {
        throw new IOException(description + ":" + lineNumber + ": cannot read '" + line + "'");
      }
    }

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(maps.size());
    for (CourseMap m : maps) {
      out.writeInt(m.id);
      out.write(Arrays.copyOf(m.korean.getBytes(StandardCharsets.UTF_16BE), 64));
      out.write(Arrays.copyOf(m.english.getBytes(StandardCharsets.UTF_16BE), 64));
      int zone = Math.min(60, (int) Math.floor((m.origin[1] + 180.0) / 6.0) + 1);
      double[] origin = toUtm(m.origin[0], m.origin[1], zone);
      out.writeDouble(origin[0]);
      out.writeDouble(origin[1]);
      out.writeDouble(m.origin[2]);
      out.writeByte(zone);
      out.writeByte(m.origin[0] < 0 ? 1 : 0);
      for (double[] corner : m.corners) {
        double[] grid = toUtm(corner[0], corner[1], zone);
        out.writeDouble(grid[0] - origin[0]);
        out.writeDouble(grid[1] - origin[1]);
      }
      for (List<Green> greens : m.holes) {
        out.writeInt(greens.size());
        for (int g = 0; g < 2; g++) {
          // A one-green hole repeats its green's centre as green 2, with no vertices.
          Green green = greens.isEmpty() ? null : greens.get(Math.min(g, greens.size() - 1));
          double[] centre = green == null ? origin : toUtm(green.latitude, green.longitude, zone);
          out.writeDouble(centre[0] - origin[0]);
          out.writeDouble(centre[1] - origin[1]);
          boolean used = green != null && g < greens.size();
          for (int v = 0; v < 19; v++) {
            out.writeInt(used ? green.offsets[v][0] : 0);
            out.writeInt(used ? green.offsets[v][1] : 0);
          }
        }
      }
    }
    out.flush();
    return bytes.toByteArray();
  }

  // Latitude and longitude in degrees to UTM easting and northing in metres on WGS84 in the given
  // zone, by the Krüger series to the fourth power of n.
  private static double[] toUtm(double latitude, double longitude, int zone) {
    double f = 1 / 298.257223563;
    double n = f / (2 - f);
    double e = Math.sqrt(f * (2 - f));
    double ka = 0.9996 * 6378137.0 / (1 + n) * (1 + n * n / 4 + n * n * n * n / 64);
    double[] alpha = {
        n / 2 - 2 * n * n / 3 + 5 * n * n * n / 16 + 41 * n * n * n * n / 180,
        13 * n * n / 48 - 3 * n * n * n / 5 + 557 * n * n * n * n / 1440,
        61 * n * n * n / 240 - 103 * n * n * n * n / 140,
        49561 * n * n * n * n / 161280};
    double lambda = Math.toRadians(longitude - (zone * 6 - 183));
    double sinPhi = Math.sin(Math.toRadians(latitude));
    double t = Math.sinh(atanh(sinPhi) - e * atanh(e * sinPhi));
    double xiPrime = Math.atan2(t, Math.cos(lambda));
    double etaPrime = atanh(Math.sin(lambda) / Math.sqrt(1 + t * t));
    double xi = xiPrime;
    double eta = etaPrime;
    for (int j = 1; j <= 4; j++) {
      xi += alpha[j - 1] * Math.sin(2 * j * xiPrime) * Math.cosh(2 * j * etaPrime);
      eta += alpha[j - 1] * Math.cos(2 * j * xiPrime) * Math.sinh(2 * j * etaPrime);
    }
    return new double[] {500000.0 + ka * eta, (latitude < 0 ? 10000000.0 : 0.0) + ka * xi};
  }

  private static double atanh(double x) {
    return 0.5 * Math.log((1 + x) / (1 - x));
  }
}
