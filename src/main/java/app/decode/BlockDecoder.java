/*
 * Reads codewords from the image and checks the 20-codeword header block through the n6.c_2
 * instance. It takes the mode from the low nibble of the first byte, then runs the data block from
 * index 20 twice, once for even and once for odd positions. It packs the header and data bytes,
 * without the trailing codewords, into a buffer for ResultFactory.
 */
package app.decode;

import g6.d_2;
import g6.h_2;

import java.util.Map;

import n6.e_2;

public final class BlockDecoder {

  public final n6.c_2 decoder;

  public BlockDecoder() {
    this.decoder = new n6.c_2(n6.a_2.o);
  }


  public final void correctErrors(byte[] codewordBytes,
                             int start,
                             int dataCodewords,
                             int ecCodewords,
                             int factor) throws d_2 {

    int ecCodewordsActual = dataCodewords + ecCodewords;

    // factor 0 uses every codeword, factors 1 and 2 use every second one
    int codewordRatio = 1;
    if (factor != 0) {
      codewordRatio = 2;
    }

    // With factor 1 or 2 and 84 + 40 = 124 codewords, the array has 62 entries. Factor 1 takes
    // positions 0, 2, …, 122 and factor 2 takes 1, 3, …, 123, each stored at i / 2.
    int[] codewordsInts = new int[ecCodewordsActual / codewordRatio];

    for (int i = 0; i < ecCodewordsActual; i++) {
      if (factor == 0 || i % 2 == factor - 1) {
        codewordsInts[i / codewordRatio] = codewordBytes[i + start] & 0xFF;
      }
    }

    try {
      decoder.a(codewordsInts, ecCodewords / codewordRatio);
    } catch (e_2 ignored) {
      throw d_2.a();
    }

    // Only the first dataCodewords positions are written back, so the trailing codewords stay as
    // read.
    for (int i = 0; i < dataCodewords; i++) {
      if (factor == 0 || i % 2 == factor - 1) {
        codewordBytes[i + start] = (byte) codewordsInts[i / codewordRatio];
      }
    }
  }

  public l6.e_2 decode(l6.b_2 image, Map<g6.e_2, ?> hints) throws h_2, d_2 {
    BitStreamReader reader = new BitStreamReader(image);
    byte[] codewords = reader.readBytes();

    //常见头部
    correctErrors(codewords, 0, 10, 10, 0);

    //模式号
    int modeNumber = codewords[0] & 0x0F;

    byte[] correctedData = null;
    // Modes 2, 3 and 4 share one layout, and mode 5 has 68 data plus 56 trailing codewords. Any
    // other value throws h_2.a().
    switch (modeNumber) {

      case 0b0010:
      case 0b0011:
      case 0b0100:
        correctErrors(codewords, 20, 84, 0 + 40, 1);
        correctErrors(codewords, 20, 84, 0 + 40, 2);
        correctedData = new byte[94];
        break;

      case 0b0101:
        correctErrors(codewords, 20, 68, 28 + 28, 1);
        correctErrors(codewords, 20, 68, 28 + 28, 2);
        correctedData = new byte[78];
        break;

      default:
        throw h_2.a();
    }

    // The output is 10 header bytes, then data from index 20, skipping header codewords 10–19. For
    // modes 2–4 that is 10 + 84 = 94 bytes.
    System.arraycopy(codewords, 0, correctedData, 0, 10);

    System.arraycopy(codewords, 20, correctedData, 10,
        correctedData.length - 10);

    return ResultFactory.create(correctedData, modeNumber);
  }
}
