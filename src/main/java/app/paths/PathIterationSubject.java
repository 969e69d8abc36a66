/*
 * Declares a callback that receives a list iterator over trim paths.
 */
package app.paths;

import java.util.ListIterator;

public interface PathIterationSubject {
  public void registerVisitor(ListIterator<TrimPath> trimPath);
}
