/*
 * Entry whose entries list and name are transient, so default Java serialization skips both.
 */
package codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class Archive extends BaseEntry {
  public transient ArrayList<DecoderState> entries = new ArrayList<>();
  public transient String name;

  public Archive() {
    new LinkedHashMap<>();
  }
}
