/*
 * Turns a text message into a PDF417 bit matrix. encode applies the hints to a PDF417 encoder and
 * then calls encodeLowLevel, which builds the symbol and picks a rotation and a whole-number scale
 * from the requested size. buildMatrix then adds the margin on every side.
 */
package app.barcode.pdf417;

import encoder.Compaction;
import encoder.Dimensions;
import encoder.PDF417;

import zxing.BarcodeFormat;
import zxing.EncodeHintType;
import zxing.Writer;
import zxing.WriterException;

import common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements Writer {

  @Override
  public BitMatrix encode(String message, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    //initialize encoder
    PDF417 encoder = new PDF417();

    //0. Read out parameters
    int margin = 30;
    // When hints is null or lacks a key, margin stays 30 and the error-correction level stays 2.
    // Each hint value is read through toString, so a String works as well as a typed value. A
    // non-numeric margin or level throws NumberFormatException.
    int ecLevel = 2;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dims = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dims.getMaxCols(), dims.getMinCols(),
            dims.getMaxRows(), dims.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        ecLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(charset);
      }
    }

    return encodeLowLevel(encoder, message, ecLevel, width, height, margin);
  }

  public static BitMatrix encodeLowLevel(PDF417 encoder, String msg, int ecLevel,
                                         int width, int height, int margin) throws WriterException {
    //High-level encode
    encoder.generateBarcodeLogic(msg, ecLevel);

    //Low-level encode
    byte[][] alphaMap = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    byte[][] matrix = alphaMap;

    //Rotate when the requested orientation differs from the matrix orientation
    boolean rotated = false;
    // Rotates when exactly one side is taller than wide. Example: a 400x200 request and a matrix
    // 100 wide by 30 tall give false and false, so there is no rotation.
    if ((height > width) != (matrix[0].length < matrix.length)) {
      matrix = rotate90(matrix);
      rotated = true;
    }
    int scaleX = width / matrix[0].length;
    int scaleY = height / matrix.length;
    int scale;
    // The smaller ratio wins. For that example scaleX is 4 and scaleY is 200/30 = 6, so scale is
    // 4.
    if (scaleX < scaleY) {
      scale = scaleX;
    } else {
      scale = scaleY;
    }
    // At scale 0 or 1 the unit matrix is kept. Otherwise the matrix is regenerated at that scale
    // and rotated again if the first one was.
    if (scale > 1) {
      //If scaling for ratio is possible, produce bitmaps with
      //high-resolution scaling
      alphaMap = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        alphaMap = rotate90(alphaMap);
      }
      matrix = alphaMap;
    }

    //Quiet zone
    return buildMatrix(matrix, margin);
  }

    public static BitMatrix buildMatrix(byte[][] matrix, int margin) {
      int baseX = margin;
      int baseY = margin;
      int twoX = 2 * baseX;
      BitMatrix matrixOut = new BitMatrix(matrix[0].length + twoX, matrix.length + (2 * baseY));
      matrixOut.clear();
      int maxX = matrix[0].length;
      int maxY = matrix.length;
      // Rows are written bottom-up, so matrix row 0 lands lowest. Example: with 3 rows and margin
      // 2 the output is 7 high, and the rows go to y2 = 4, 3, 2.
      for (int y = 0, y2 = matrixOut.getHeight() - baseY - 1; y < maxY; y++, y2--) {
        byte[] matrixY = matrix[y];
        for (int x = 0; x < maxX; x++) {
          if (matrixY[x] == 1) {
            matrixOut.set(x + baseX, y2);
          }
        }
      }
      return matrixOut;
    }

  public static byte[][] rotate90(byte[][] array) {
    int x = array[0].length;
    int y = array.length;
    byte[][] newarray = new byte[x][y];
    for (int i = 0; i < array.length; i++) {
      int x2 = array.length - i - 1;
      for (int j = 0; j < array[0].length; j++) {
        // Cell (i, j) moves to (j, rows - 1 - i), a clockwise quarter turn, so a 2-by-3 input
        // becomes 3-by-2.
        newarray[j][x2] = array[i][j];
      }
    }
    return newarray;
  }

}
