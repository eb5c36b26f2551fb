package es.voghdev.pdfviewpager.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The pdfviewpager stand-in copies the document into the cache folder under the URL's file name and reports
 * success with that path, or reports the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemotePDFViewPagerTest {

    private final List<String> myOutcomes = new ArrayList<>();

    private final DownloadFile.Listener myListener = new DownloadFile.Listener() {
        @Override
        public void onSuccess(String url, String destinationPath) {
            myOutcomes.add("success " + destinationPath);
        }

        @Override
        public void onFailure(Exception e) {
            myOutcomes.add("failure");
        }

        @Override
        public void onProgressUpdate(int progress, int total) {
        }
    };

    private void awaitOutcome() throws InterruptedException {
        for (int i = 0; i < 100 && myOutcomes.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void copiesALocalDocumentIntoTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getFilesDir(), "invoice.pdf");
        byte[] content = "%PDF-1.4 test".getBytes();
        Files.write(source.toPath(), content);

        new RemotePDFViewPager(context, source.getAbsolutePath(), myListener);
        awaitOutcome();

        File copy = new File(context.getCacheDir(), "invoice.pdf");
        assertEquals(List.of("success " + copy.getAbsolutePath()), myOutcomes);
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void reportsAMissingDocument() throws Exception {
        new RemotePDFViewPager(RuntimeEnvironment.getApplication(), "/nowhere/missing.pdf", myListener);
        awaitOutcome();

        assertTrue(myOutcomes.contains("failure"));
    }
}
