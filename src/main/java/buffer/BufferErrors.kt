/*
 * Holds throwing helpers for buffer limit and position checks; each returns Nothing and raises
 * IllegalStateException through error(), with a message built from its arguments.
 */
package buffer

object BufferErrors {
    fun throwLimitChangeNotAllowed(): Nothing {
        error("Limit change is now allowed")
    }

    fun throwNegativeShift(shift: Int): Nothing {
        error("Wrong buffer position change: negative shift $shift")
    }

    fun throwPositionOutOfRange(position: Int, size: Int): Nothing {
        error(
            "Wrong buffer position change: $position. " +
            "Position should be moved forward only by at most size bytes (size = $size)" 
        )
    }
}
