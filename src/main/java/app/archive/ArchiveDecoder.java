/*
 * Reads a binary course file into an Archive. decode opens the file named by archive.name and
 * reads mapCount course maps in stream order, appending one filled DecoderState per map to
 * archive.entries. Each field goes straight into objects and arrays it expects a new DecoderState
 * to already hold, so their sizes must match the counts read here: two 64-byte names, 4 corners,
 * 18 holes, 2 greens and 19 vertices. decode only appends, so calling it twice adds the file's
 * maps twice.
 */
package app.archive;

import codec.Archive;
import codec.DecoderState;

import glyph.Block;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/*
 * The course file (.gbc), uncompressed, big-endian (java.io.DataInput), one record after another:
 *
 *   file       int32 mapCount, then mapCount course maps
 *   course map int32 id                                     -> id
 *              byte[64] Korean name, UTF-16BE, NUL-padded   -> koreanName
 *              byte[64] English name, UTF-16BE, NUL-padded  -> englishName
 *              float64 x, y, z: the origin, UTM easting, northing, height in metres
 *                                                           -> origin.x, origin.y, origin.z
 *              uint8 zone (1..60), uint8 hemisphere (0 north, 1 south)
 *                                                           -> origin.zone[0], origin.zone[1]
 *              4 x (float64 x, float64 y): the course area's corners, metres from the origin,
 *                in ring order                              -> corners[0..3]
 *              18 holes, hole 1 first
 *   hole       int32 count: the number of greens, 0 when the hole is absent
 *                                                           -> dataTables[h].count
 *              2 greens
 *   green      float64 x, y: the centre, metres from the origin (a one-green hole repeats green 1
 *                here, with zero offsets)                   -> holes[h].greens[g]
 *              19 x (int32 dx, int32 dy): polygon vertices in whole metres from the centre;
 *                (0, 0) marks an unused vertex, and the unused ones come last
 *                                                           -> holes[h].xOffsets[g][v], yOffsets[g][v]
 */
public final class ArchiveDecoder {
  private final Archive archive;

  public ArchiveDecoder(Archive archive) {
    this.archive = archive;
  }

  // Reads the file at archive.name and adds one DecoderState per course map to archive.entries.
  public void decode() throws IOException {
    // The stream chain is closed both on success and on any IOException. The buffer batches the
    // many small reads into larger file reads.
    try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(this.archive.name)))) {
      // A count of zero or less reads nothing more and adds no entries.
      int mapCount = in.readInt();
      for (int m = 0; m < mapCount; m++) {
        DecoderState state = new DecoderState();
        state.id = in.readInt();
        // readFully reads exactly the array's length, so the name buffers must be 64 bytes to keep
        // the stream in step. A file that ends early throws EOFException.
        in.readFully(state.koreanName);
        in.readFully(state.englishName);
        state.origin.x = in.readDouble();
        state.origin.y = in.readDouble();
        state.origin.z = in.readDouble();
        // The zone bytes are kept as read, with no range check.
        state.origin.zone[0] = in.readByte();
        state.origin.zone[1] = in.readByte();
        for (int c = 0; c < 4; c++) {
          state.corners[c].x = in.readDouble();
          state.corners[c].y = in.readDouble();
        }
        for (int h = 0; h < 18; h++) {
          // The count is only stored, so both green records are read even when the count is 0.
          state.dataTables[h].count = in.readInt();
          Block hole = state.holes[h];
          for (int g = 0; g < 2; g++) {
            hole.greens[g].x = in.readDouble();
            hole.greens[g].y = in.readDouble();
            for (int v = 0; v < 19; v++) {
              hole.xOffsets[g][v] = in.readInt();
              hole.yOffsets[g][v] = in.readInt();
            }
          }
        }
        // A map is added only after it is fully read. A failure partway leaves the earlier maps in
        // the list, but never a partial one.
        this.archive.entries.add(state);
      }
    }
  }
}
