// Stand-in for pdfviewpager (es.voghdev.pdfviewpager:library), which is not served: a plain stand-in that downloads
// the file and reports success; it draws no page.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

/**
 * The pages of a downloaded PDF in the cache folder; none is drawn here.
 */
public class PDFPagerAdapter extends PagerAdapter {

    private final File myFile;

    public PDFPagerAdapter(Context context, String fileName) {
        myFile = new File(context.getCacheDir(), fileName);
    }

    public File getFile() {
        return myFile;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
    }
}
