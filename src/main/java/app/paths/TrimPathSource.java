/*
 * Combines the Timeline and TrimPath contracts into one type.
 */
package app.paths;

import app.timeline.Timeline;

public interface TrimPathSource extends Timeline, TrimPath {}
