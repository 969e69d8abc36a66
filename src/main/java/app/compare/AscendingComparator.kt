/*
 * Singleton comparator that orders values by their natural order, so compare(1, 2) is negative,
 * and whose reversed() gives DescendingComparator.
 */
package app.compare

// 升序
object AscendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
