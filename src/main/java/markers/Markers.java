/*
 * EmptyMarker exposes a shared instance, INSTANCE, of this member-less interface.
 */
package markers;

public interface Markers {
  public static final class EmptyMarker implements Markers {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
  }
}
