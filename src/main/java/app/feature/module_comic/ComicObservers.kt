package app.feature.module_comic

import androidx.lifecycle.Observer

/**
 * Observers shared by screens that only need a LiveData kept active.
 */
object ComicObservers {
    /** Keeps the source observed; the screen has nothing to show for its values. */
    val emptyObserver = Observer<Any?> { }
}
