/*
 * A predicate that is true only for ints above zero: 1 passes, while 0 and -3 fail.
 */
package app.ads.reward

class PositiveIntPredicate : Function1<Int, Boolean> {

    companion object {
        // Singleton instance
        val instance = PositiveIntPredicate()
    }

    override fun invoke(x: Int): Boolean {
        return x > 0
    }
}
