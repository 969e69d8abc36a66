/*
 * Groups one listener type, an ExoPlayer ListenerSet event over Any.
 */
package event

import com.google.android.exoplayer2.util.ListenerSet

object ClickRegistry {
    /** ExoPlayer's listener event. */
    interface Listener : ListenerSet.Event<Any>
}
