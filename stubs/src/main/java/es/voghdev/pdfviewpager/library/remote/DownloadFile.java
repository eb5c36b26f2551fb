// Stand-in for pdfviewpager (es.voghdev.pdfviewpager:library), which is not served: a plain stand-in that downloads
// the file and reports success; it draws no page.
package es.voghdev.pdfviewpager.library.remote;

/**
 * A file download.
 */
public interface DownloadFile {

    /**
     * Gets the progress and the outcome of a download.
     */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
