/*
 * Base for items bounded by start and end, each processed against a Target.
 */
package core;

import target.Target;

public abstract class Node {
  public final int start;
  public final int end;

  public Node(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public abstract void process(Target context);
}
