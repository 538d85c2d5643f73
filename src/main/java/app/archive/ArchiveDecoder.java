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
 *   course map int32 id                                     -> bitCount
 *              byte[64] Korean name, UTF-16BE, NUL-padded   -> keyBuf
 *              byte[64] English name, UTF-16BE, NUL-padded  -> ivBuf
 *              float64 x, y, z: the origin, UTM easting, northing, height in metres
 *                                                           -> point.x, point.y, point.flags
 *              uint8 zone (1..60), uint8 hemisphere (0 north, 1 south)
 *                                                           -> point.data[0], point.data[1]
 *              4 x (float64 x, float64 y): the course area's corners, metres from the origin,
 *                in ring order                              -> slots[0..3]
 *              18 holes, hole 1 first
 *   hole       int32 count: the number of greens, 0 when the hole is absent
 *                                                           -> segments[h].count (= dataTables)
 *              2 greens
 *   green      float64 x, y: the centre, metres from the origin (a one-green hole repeats green 1
 *                here, with zero offsets)                   -> blocks[h].greens[g]
 *              19 x (int32 dx, int32 dy): polygon vertices in whole metres from the centre;
 *                (0, 0) marks an unused vertex, and the unused ones come last
 *                                                           -> blocks[h].xOffsets[g][v], yOffsets[g][v]
 */
public final class ArchiveDecoder {
  private final Archive archive;

  public ArchiveDecoder(Archive archive) {
    this.archive = archive;
  }

  // Reads the file at archive.name and adds one DecoderState per course map to archive.entries.
  public void decode() throws IOException {
    try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(this.archive.name)))) {
      int mapCount = in.readInt();
      for (int m = 0; m < mapCount; m++) {
        DecoderState state = new DecoderState();
        state.bitCount = in.readInt();
        in.readFully(state.keyBuf);
        in.readFully(state.ivBuf);
        state.point.x = in.readDouble();
        state.point.y = in.readDouble();
        state.point.flags = in.readDouble();
        state.point.data[0] = in.readByte();
        state.point.data[1] = in.readByte();
        for (int c = 0; c < 4; c++) {
          state.slots[c].x = in.readDouble();
          state.slots[c].y = in.readDouble();
        }
        for (int h = 0; h < 18; h++) {
          state.segments[h].count = in.readInt();
          Block hole = state.blocks[h];
          for (int g = 0; g < 2; g++) {
            hole.greens[g].x = in.readDouble();
            hole.greens[g].y = in.readDouble();
            for (int v = 0; v < 19; v++) {
              hole.xOffsets[g][v] = in.readInt();
              hole.yOffsets[g][v] = in.readInt();
            }
          }
        }
        this.archive.entries.add(state);
      }
    }
  }
}
