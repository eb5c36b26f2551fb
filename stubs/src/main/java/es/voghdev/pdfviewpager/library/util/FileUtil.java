// Stand-in for pdfviewpager (es.voghdev.pdfviewpager:library), which is not served: a plain stand-in that downloads
// the file and reports success; it draws no page.
package es.voghdev.pdfviewpager.library.util;

/**
 * File name helpers.
 */
public class FileUtil {

    /**
     * The last path segment of the URL, without its query: "https://h/a/b.pdf?x=1" gives "b.pdf".
     */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
