/*
 * Final holder of the compile-time constant ZERO, which callers inline at compile time.
 */
package codec;

import java.util.ArrayList;

public final class Defaults {
  public static final int ZERO = 0;

  static {
    new ArrayList<>();
  }
}
