package callback

/** Receives each value of the source an interval screen observes. */
fun interface IntervalCallback {
    operator fun invoke(value: Any?)
}
