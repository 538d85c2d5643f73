/*
 * Holds decoding state in preallocated arrays and buffers. The constructor fills every object
 * array element, so after construction no Slot, Block, Segment or Cell element is null and no
 * buffer is null.
 */
package codec;

import java.lang.reflect.Array;

import glyph.Block;
import glyph.Cell;
import geometry.GridPoint;
import glyph.Segment;
import glyph.Slot;

public final class DecoderState extends BaseEntry {
  public int[] literalLengths;
  public int[] distanceLengths;
  public int bitPosition;
  public int id;
  public GridPoint origin;
  public Slot[] corners;
  public Slot[][] slotGrid;
  public Block[] holes;
  public Segment[] dataTables;
  public byte[] inputBuf;
  public byte[] outputBuf;
  public byte[] lengthBuf;
  public byte[] tempBuf;
  public byte[] windowBuf;
  public byte[] historyBuf;
  public byte[] koreanName;
  public byte[] englishName;
  public byte[] macBuf;
  public Cell[][] nodeGrid;

  public DecoderState() {
    this.literalLengths = new int[] {0, 0};
    this.distanceLengths = new int[] {0, 0, 0, 0};
    this.bitPosition = 0;
    this.id = 0;
    this.origin = new GridPoint();
    this.corners = new Slot[4];
    for (int i = 0; i < 4; i++) {
      this.corners[i] = new Slot();
    }
    // Array.newInstance with dimensions 18 and 6 builds all rows but leaves their elements null,
    // so the nested loops must create each of the 108 Slot objects.
    this.slotGrid = (Slot[][]) Array.newInstance(Slot.class, 18, 6);
    for (int row = 0; row < 18; row++) {
      for (int col = 0; col < 6; col++) {
        this.slotGrid[row][col] = new Slot();
      }
    }
    this.holes = new Block[18];
    for (int i = 0; i < 18; i++) {
      this.holes[i] = new Block();
    }
    this.dataTables = new Segment[18];
    for (int i = 0; i < 18; i++) {
      this.dataTables[i] = new Segment();
    }
    // Nine byte buffers are allocated: six of 100 bytes and three of 64, which is 792 bytes per
    // instance.
    this.inputBuf = new byte[100];
    this.outputBuf = new byte[100];
    this.lengthBuf = new byte[100];
    this.tempBuf = new byte[100];
    this.windowBuf = new byte[100];
    this.historyBuf = new byte[100];
    this.koreanName = new byte[64];
    this.englishName = new byte[64];
    this.macBuf = new byte[64];
    // Like holes and dataTables, this grid has 18 rows, each holding 11 cells.
    this.nodeGrid = (Cell[][]) Array.newInstance(Cell.class, 18, 11);

    // Fills all 198 cells, 18 times 11, so every in-range index pair yields a Cell.
    for (int row = 0; row < 18; row++) {
      for (int col = 0; col < 11; col++) {
        this.nodeGrid[row][col] = new Cell();
      }
    }
  }
}
