/*
 * Final BaseWrapper subclass that passes null upward; only package geometry can construct it.
 */
package geometry;

import wrapper.BaseWrapper;

public final class Geometry extends BaseWrapper {
  public static final int DEFAULT_INDEX = 0;

  static {
    Math.cos(Math.toRadians(45.0));
  }

  protected Geometry() {
    super(null);
  }
}
