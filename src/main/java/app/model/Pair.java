/*
 * Joins two DataCharacter values, a PatternMatch and a strict flag into one value; equality and
 * hashing use the two characters and the match, any of which may be null, and leave the strict
 * flag out.
 */
package app.model;

import com.google.zxing.oned.rss.DataCharacter;
import detector.PatternMatch;

public final class Pair {

    public final DataCharacter first;
    public final DataCharacter second;
    public final PatternMatch meta;
    public final boolean strict;

    /**
     * Create an entry with the given values
     *
     * @param f First
     * @param s Second
     * @param m Meta data
     */
    public Pair(DataCharacter f, DataCharacter s, PatternMatch m, boolean st) {
        first = f;
        second = s;
        meta = m;
        strict = st;
    }

    public boolean equals(Object o) {
        if (o instanceof Pair) {
            Pair other = (Pair) o;
            return (equalsSafe(first, other.first) &&
                    equalsSafe(second, other.second) &&
                    equalsSafe(meta, other.meta));
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        // Prints the match's index rather than the whole match, or null when there is none.
        b.append("[ ").append(first).append(" , ").append(second).append(" : ").append(meta == null ? "null" : meta.getIndex()).append(" ]");
        return b.toString();
    }

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise the first value's equals
     * decides.
     */
    public static boolean equalsSafe(Object a, Object b) {
        if (a == null) {
            return (b == null);
        }
        return a.equals(b);
    }

    /**
     * Gives 0 for null so hashCode can XOR all three fields without null checks, and equal values
     * still get equal hashes.
     */
    public static int hashSafe(Object a) {
        if (a == null) {
            return 0;
        }
        return a.hashCode();
    }

    public PatternMatch getMeta() {
        return meta;
    }

    public DataCharacter getFirst() {
        return first;
    }

    public DataCharacter getSecond() {
        return second;
    }

    public boolean isSecondNull() {
        return (second == null);
    }

    @Override
    public int hashCode() {
        return hashSafe(first) ^ hashSafe(second) ^ hashSafe(meta);
    }
}
