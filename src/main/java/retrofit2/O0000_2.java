/*
 * Gives a single shared instance, OOOO, of the annotation type O000O_2 as a plain object: it
 * equals any O000O_2 and has hash code 0.
 */
package retrofit2;

import java.lang.annotation.Annotation;

public final class O0000_2 implements O000O_2 {
  public static final O000O_2 OOOO = new O0000_2();

  @Override public Class<? extends Annotation> annotationType() {
    return O000O_2.class;
  }

  @Override public boolean equals(Object o) {
    return o instanceof O000O_2;
  }

  @Override public String toString() {
    return android.support.v4.media.OO0O_2.OOOO("@").append(O000O_2.class.getName()).append("()").toString();
  }

  @Override public int hashCode() {
    return 0;
  }
}
