package app.barcode.pdf417;

import zxing.BarcodeFormat;
import zxing.BinaryBitmap;
import zxing.ChecksumException;
import zxing.DecodeHintType;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.DecoderResult;
import decoder.PDF417ScanningDecoder;
import detector.Detector;
import detector.PDF417DetectorResult;

public final class Pdf417Reader implements Reader {

    /**
     * decode checks a barcode on the specified image.
     *
     * @param image the image to decode.
     * @param hints decoding hints that should be used to decode the barcode.
     * @return the generic barcode representation of the decoded content.
     * @throws NotFoundException if no barcode could be decoded.
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException, ChecksumException {
        // Goes through decodeMultiple with isPureBarcode false and keeps only the first barcode
        // found. An empty or null result becomes a NotFoundException instead of a null return.
        Result[] result = decodeMultiple(image, hints, false);
        if (result == null || result.length == 0 || result[0] == null) {
          throw NotFoundException.getNotFoundInstance();
        }
        return result[0];
    }

    /**
     * @see Reader#reset()
     */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Decodes every barcode that the detector finds in the image.
     *
     * @param image the image to decode
     * @param hints decoding hints
     * @param isPureBarcode flag passed on to the detector
     * @return an object encapsulating the results of decoding a barcode in the image
     */
    public static Result[] decodeMultiple(BinaryBitmap image,
                                          Map<DecodeHintType, ?> hints,
                                          boolean isPureBarcode) throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList<>();
        PDF417DetectorResult detectorResult = Detector.detect(image, hints, isPureBarcode);
        // Each points array holds eight entries. Entries 4..7 are passed to the scanning decoder,
        // and pairs (0,4), (6,2), (1,5) and (7,3) give the width bounds.
        for (ResultPoint[] points: detectorResult.getPoints()) {
            DecoderResult decodeResult = PDF417ScanningDecoder.decode(
                detectorResult.getBits(),
                points[4],
                points[5],
                points[6],
                points[7],
                minWidth(points),
                maxWidth(points));
            Result result = new Result(
                    decodeResult.getText(),
                    decodeResult.getRawBytes(),
                    points,
                    BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decodeResult.getECLevel());
            // getOther must be null or a Pdf417ResultMetadata, otherwise this cast throws
            // ClassCastException.
            Pdf417ResultMetadata pdf417ResultMetadata = (Pdf417ResultMetadata) decodeResult.getOther();
            if (pdf417ResultMetadata != null) {
              result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        // Returns an empty array, not null, when the detector reports no point sets.
        return results.toArray(new Result[results.size()]);
    }

    public static int maxWidth(ResultPoint[] points) {
        // Takes the widest estimate, with the (6,2) and (7,3) spans scaled by 17/18 in integer
        // arithmetic. For example, spans 100 and 90 give max(100, 90*17/18 = 85) = 100. A pair
        // with a missing point counts as 0, so it never raises the result.
        return Math.max(Math.max(distance(points[0], points[4]), distance(points[6], points[2]) * 17 / 18),
                        Math.max(distance(points[1], points[5]), distance(points[7], points[3]) * 17 / 18));
    }

    public static int minWidth(ResultPoint[] points) {
        // For the (0,4) and (1,5) pairs, a missing point counts as Integer.MAX_VALUE rather than
        // 0, so it is not chosen as the minimum.
        return Math.min(Math.min(distanceOrMax(points[0], points[4]), distanceOrMax(points[6], points[2]) * 17 / 18),
                        Math.min(distanceOrMax(points[1], points[5]), distanceOrMax(points[7], points[3]) * 17 / 18));
    }

    public static int distance(ResultPoint a, ResultPoint b) {
        // Compares x only, and the truncation to int drops fractions: 10.9 and 3.2 give 7.
        return a == null || b == null ? 0 : (int) Math.abs(a.getX() - b.getX());
    }

    public static int distanceOrMax(ResultPoint a, ResultPoint b) {
        return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
    }

}
