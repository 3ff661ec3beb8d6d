/*
 * Holds a matched pattern index with its counts and two points at startX and endX, both using
 * moduleSize as their y value. Equality and hash use only the index, so matches with different
 * counts or positions count as equal.
 */
package detector;

import com.google.zxing.ResultPoint;

public final class PatternMatch {

  public final int index;
  public final int[] counts;
  public final ResultPoint[] points;

  public PatternMatch(int index, int[] counts, int startX, int endX, int moduleSize) {
    this.index = index;
    this.counts = counts;
    this.points =
        new ResultPoint[] {new ResultPoint(startX, (float) moduleSize), new ResultPoint(endX, (float) moduleSize)};
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof PatternMatch)) {
      return false;
    }
    PatternMatch that = (PatternMatch) other;
    return this.index == that.index;
  }

  public ResultPoint[] getPoints() {
    return points;
  }

  public int[] getCounts() {
    return counts;
  }

  public int getIndex() {
    return index;
  }

  @Override
  public int hashCode() {
    return index;
  }
}
