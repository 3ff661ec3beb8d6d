/*
 * Scores a grid of 0/1 modules against four penalty rules used to choose a mask pattern: long
 * single-colour runs, 2x2 same-colour blocks, 1:0:1:1:1:0:1 sequences with a light margin, and
 * imbalance between dark and light. isMaskApplied decides per cell whether each of eight patterns
 * applies. totalPenalty adds only the two run-length scores. All methods are static and read the
 * grid through getCells without changing it.
 */
package app.grid;

public final class MaskScorer {

    /**
     * Weights: N1 is the base cost of a run of five, N2 the cost per 2x2 block, and N3 the cost
     * per matched sequence.
     */
    private static final int N1 = 3;
    private static final int N2 = 3;
    private static final int N3 = 40;

    public static int runLengthPenalty(ByteGrid matrix, boolean isHorizontal) {
        // For a horizontal scan i walks rows and j walks columns; a vertical scan swaps them, so
        // the same loop reads array[j][i].
        int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getCells();
        int penalty = 0;
        for (int i = 0; i < iLimit; i++) {
            // Starting at -1 makes the first cell of every line open a new run in a 0/1 grid. For
            // example, a run of 7 equal cells adds 3 + (7 - 5) = 5.
            byte prevBit = -1;
            int runLength = 0;
            for (int j = 0; j < jLimit; j++) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += N1 + (runLength - 5);
                    }
                    runLength = 1;
                    prevBit = bit;
                }
            }
            // A run that reaches the end of the line is never closed inside the loop, so it is
            // scored here.
            if (runLength >= 5) {
                penalty += N1 + (runLength - 5);
            }
        }
        return penalty;
    }

    public static int blockPenalty(ByteGrid matrix) {
        byte[][] array = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        // Each 2x2 window is tested at its top-left corner, so overlapping blocks all count: a 3x3
        // single-colour patch holds 4 blocks and scores 12.
        for (int y = 0; y < height - 1; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width - 1; x++) {
                byte value = arrayY[x];
                if (value == arrayY[x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    penalty++;
                }
            }
        }
        return N2 * penalty;
    }

    /**
     * Tests every cell as the start of both a horizontal and a vertical sequence. isRowClear and
     * isColumnClear clip their ranges to the grid, so cells past an edge count as light, and a
     * sequence starting at x = 0 always passes the left-margin test. Each match adds 40.
     */
    public static int finderPatternPenalty(ByteGrid matrix) {
        byte[][] array = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] arrayY = array[y];
                if (x + 6 < width && // There is enough space
                arrayY[x] == 1 && // First module is black
                arrayY[x + 1] == 0 && // Second module is white
                arrayY[x + 2] == 1 && // Third module is black
                arrayY[x + 3] == 1 && // Fourth module is black
                arrayY[x + 4] == 1 && // Fifth module is black
                arrayY[x + 5] == 0 && // Sixth module is white
                arrayY[x + 6] == 1 && // Seventh module is black
                (isRowClear(arrayY, x - 4, x) || // Before there are 4 light modules
                isRowClear(arrayY, x + 7, x + 11))) {
                    // After there are 4 light modules
                    penalty++;
                }
                if (y + 6 < height && // There is enough space
                array[y][x] == 1 && // First module is black
                array[y + 1][x] == 0 && // Second module is white
                array[y + 2][x] == 1 && // Third module is black
                array[y + 3][x] == 1 && // Fourth module is black
                array[y + 4][x] == 1 && // Fifth module is black
                array[y + 5][x] == 0 && // Sixth module is white
                array[y + 6][x] == 1 && // Seventh module is black
                (isColumnClear(array, x, y - 4, y) || // Before there are 4 light modules
                isColumnClear(array, x, y + 7, y + 11))) {
                    // After there are 4 light modules
                    penalty++;
                }
            }
        }
        return N3 * penalty;
    }

    public static int balancePenalty(ByteGrid matrix) {
        byte[][] array = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int blackCount = 0;
        for (int y = 0; y < height; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width; x++) {
                if (arrayY[x] == 1)
                    blackCount++;
            }
        }
        int moduleCount = matrix.getHeight() * matrix.getWidth();
        // Example on a 10x10 grid with 60 dark modules: star1 = 120 - 100 = 20, k = 20 * 10 / 100
        // = 2, so the penalty is 20, which is 10 per full 5-point step away from half dark. An
        // empty grid divides by zero and throws ArithmeticException.
        int star1 = blackCount * 2 - moduleCount;
        int k = Math.abs(star1) * 10 / moduleCount;
        return k * 10;
    }

    public static boolean isMaskApplied(int mask, int x, int y) {
        // Each case computes a value that is zero exactly where the pattern applies. For example,
        // mask 4 at y = 2, x = 3 gives (1 + 1) % 2 = 0, so the result is true. Any mask outside
        // 0..7 throws.
        mask = switch (mask) {
            case 0 -> (y + x) % 2;
            case 1 -> y % 2;
            case 2 -> x % 3;
            case 3 -> (y + x) % 3;
            case 4 -> ((y / 2) + (x / 3)) % 2;
            case 5 -> ((y * x) % 2) + ((y * x) % 3);
            case 6 -> (((y * x) % 2) + ((y * x) % 3)) % 2;
            case 7 -> ((y * x) % 3 + ((y + x) % 2)) % 2;
            default -> throw new IllegalArgumentException("Invalid mask pattern: " + mask);
        };
        return (mask == 0);
    }

    /**
     * Returns true when no cell in [from, to) equals 1, after clamping the range to the row. An
     * empty clamped range counts as clear, and values other than 1 count as light.
     */
    public static boolean isRowClear(byte[] row, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, row.length);
        for (int i = from; i < to; i++) {
            if (row[i] == 1)
                return false;
        }
        return true;
    }

    /**
     * Same test down one column, with the range clamped to the number of rows.
     */
    public static boolean isColumnClear(byte[][] matrix, int column, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, matrix.length);
        for (int i = from; i < to; i++) {
            if (matrix[i][column] == 1)
                return false;
        }
        return true;
    }

    /**
     * Adds only the horizontal and vertical run-length scores; blockPenalty, finderPatternPenalty
     * and balancePenalty are not included.
     */
    public static int totalPenalty(ByteGrid matrix) {
        return runLengthPenalty(matrix, true)
                + runLengthPenalty(matrix, false);
    }

}
