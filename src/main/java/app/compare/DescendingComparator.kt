/*
 * Singleton comparator that flips the natural order by calling b.compareTo(a), so compare(1, 2) is
 * positive, and whose reversed() gives AscendingComparator.
 */
package app.compare

// 降序
object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>
    ): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
