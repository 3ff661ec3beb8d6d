/*
 * Holds the extra metadata of one decoded PDF417 symbol as public fields with setters.
 * Pdf417Reader.decodeMultiple takes it from the decoder result and attaches it to the Result under
 * PDF417_EXTRA_METADATA, but only when it is not null.
 */
package app.barcode.pdf417;

public final class Pdf417ResultMetadata {

    public int segmentIndex;
    public String fileId;
    public int[] optionalData;
    public boolean lastSegment;
    /**
     * segmentCount, fileSize, checksum and timestamp start at -1 until their setters run. The
     * other fields keep Java's defaults of 0, false or null.
     */
    public int segmentCount = -1;
    public String sender;
    public String addressee;
    public String fileName;
    public long fileSize = -1;
    public int checksum = -1;
    public long timestamp = -1;

    public void setSegmentIndex(int segmentIndex) {
      this.segmentIndex = segmentIndex;
    }

    public void setFileId(String fileId) {
      this.fileId = fileId;
    }

    @Deprecated
    public void setOptionalData(int[] optionalData) {
      this.optionalData = optionalData;
    }

    /**
     * This is the only getter, so the other fields are read directly.
     */
    public boolean isLastSegment() {
      return lastSegment;
    }

    public void setLastSegment(boolean lastSegment) {
      this.lastSegment = lastSegment;
    }

    public void setSegmentCount(int segmentCount) {
      this.segmentCount = segmentCount;
    }

    public void setSender(String sender) {
      this.sender = sender;
    }

    public void setAddressee(String addressee) {
      this.addressee = addressee;
    }

    public void setFileName(String fileName) {
      this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
      this.fileSize = fileSize;
    }

    public void setChecksum(int checksum) {
      this.checksum = checksum;
    }

    public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
    }

}
