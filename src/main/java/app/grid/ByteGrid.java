/*
 * Holds a mutable two-dimensional byte grid stored row by row, so every accessor takes (x, y) but
 * indexes cells[y][x]. Cells are expected to hold 0 or 1, and toString renders any other value as
 * a blank.
 */
package app.grid;

public final class ByteGrid {
    /**
     * getCells hands out this array itself, so writes through it change the grid for every holder.
     */
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte value) {
        for (byte[] row : cells) {
            java.util.Arrays.fill(row, value);
        }
    }

    /**
     * Narrows the int to a byte, keeping only the low 8 bits: 257 is stored as 1.
     */
    public void set(int x, int y, int value) {
        cells[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    public byte get(int x, int y) {
        return cells[y][x];
    }

    public byte[][] getCells() {
        return cells;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Each cell prints as two characters: " 0", " 1", or two spaces for any other value.
        StringBuilder sb = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; y++) {
            byte[] rowArray = cells[y];
            for (int x = 0; x < width; x++) {
                byte b = rowArray[x];
                switch (b) {
                    case 0:
                        sb.append(" 0");
                        break;
                    case 1:
                        sb.append(" 1");
                        break;
                    default:
                        sb.append("  ");
                        break;
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
