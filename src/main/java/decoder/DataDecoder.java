package decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * Decodes the codewords read from a symbol's {@link BitMatrix}, correcting errors in them.
 */
public final class DataDecoder {

  public final ReedSolomonDecoder rsDecoder;

  public DataDecoder() {
    // MaxiCode codewords are 6-bit symbols, so Reed-Solomon correction works over the 64-element
    // field.
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * <p>Decodes a symbol represented as a {@link BitMatrix}.</p>
   *
   * @param bits modules of the symbol
   * @return text and bytes encoded within the symbol
   * @throws FormatException if the symbol cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {
    BitStreamReader bitStreamReader = new BitStreamReader(bits);

    // Read codewords
    byte[] codewords = bitStreamReader.read();

    // Correct error if any
    correctErrors(codewords, 0, 10, 10, 0);

    byte[] blockData;
    // The low four bits of the corrected first codeword pick the secondary layout. Only 2 to 5 are
    // accepted; anything else is a format error.
    int formatByte = codewords[0] & 0x0f;
    switch (formatByte){
      case 2:
      case 3:
      case 4:
        // The secondary message starts at index 20 and is split into two interleaved blocks, even
        // and odd offsets, each corrected on its own. Here 84 data plus 40 check codewords gives
        // 42 + 20 per block.
        correctErrors(codewords, 20, 84, 40, 1);
        correctErrors(codewords, 20, 84, 40, 2);
        // 10 primary data bytes plus 84 secondary data bytes gives 94.
        blockData = new byte[94];
        break;
      case 5:
        correctErrors(codewords, 20, 68, 56, 1);
        correctErrors(codewords, 20, 68, 56, 2);
        // 10 primary data bytes plus 68 secondary data bytes gives 78.
        blockData = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }
    // The copy skips the primary check codewords at 10-19, so blockData holds only data codewords.
    System.arraycopy(codewords,0,blockData,0,10);
    System.arraycopy(codewords,20,blockData,10,blockData.length-10);
    return DataBlockParser.parse(blockData,formatByte);

  }
  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place using Reed-Solomon error correction.</p>
   *
   * @param codewordBytes data and error correction codewords
   * @param start index of the first codeword
   * @param dataCodewords number of codewords that are data bytes
   * @param ecCodewords number of error-correction codewords
   * @param mode 0 to correct all codewords, 1 or 2 to correct only those at even or odd offsets
   * @throws ChecksumException if error correction fails
   */
  public final void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode) throws ChecksumException {
    // Modes 1 and 2 take every other codeword, so both counts are halved. For example, 84 + 40 =
    // 124 codewords become 62 ints with 20 check symbols. Mode 0 keeps all of them.
    int numCodewords = dataCodewords + ecCodewords;
    // First read into an array of ints
    int divisor = mode == 0 ? 1:2;
    int[] codewordsInts = new int[numCodewords/divisor];
    for (int i = 0; i < numCodewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
          // i/divisor packs the chosen parity into consecutive slots; in mode 2, i=5 lands in slot
          // 2.
          codewordsInts[i/divisor] = codewordBytes[i + start] & 0xFF;
      }
    }
    try {
      rsDecoder.decode(codewordsInts, ecCodewords/divisor);
    } catch (ReedSolomonException ignored) {
      // A correction failure is reported as ChecksumException, as decode declares.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataCodewords; i++) {
        // Only data positions are written back, so check codewords stay uncorrected in the byte
        // array.
        if (mode == 0 || i % 2 == (mode - 1)) {
            codewordBytes[i + start] = (byte) codewordsInts[i/divisor];
        }
    }
  }

}
