// Replacement for RxDownload2's DownloadStatus (zlc.season.rxdownload2), which no registry here serves.
package zlc.season.rxdownload2.entity;

/**
 * Progress of one download, in bytes. The total is the server's Content-Length, or the bytes so
 * far when the server sends none.
 */
public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
