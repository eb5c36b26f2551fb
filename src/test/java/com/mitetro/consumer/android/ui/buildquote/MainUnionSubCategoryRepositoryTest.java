/*
 * Checks that a sub-category looked up by key ends up in the caller's LiveData. The test seeds one
 * category and one sub-category, starts the load, then polls while draining the main looper until
 * the array arrives. The assertions show the row's name comes from the SEO_NAME column and its
 * parent id from PARENT_ID.
 */
package com.mitetro.consumer.android.ui.buildquote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.consumer.android.HipConsumerDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The union query runs in the background and its rows reach the LiveData on the main thread
 * (setValue throws anywhere else).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainUnionSubCategoryRepositoryTest {

    @Test
    public void subCategoryFoundByKeyArrivesOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MutableLiveData<CategoryUnionSubCategory[]> categories = new MutableLiveData<>();
        MainUnionSubCategoryRepository repository = new MainUnionSubCategoryRepository(HipConsumerDatabase.open(app), categories);
        // The sub-category's PARENT_ID of 1 points at this category, and the test later expects
        // that id back through getParentId.
        HipConsumerDatabase.seed(app, "INSERT INTO CATEGORIES (ID, NAME, KEY) VALUES (?, ?, ?)", 1, "Plumbers", "plumbers");
        HipConsumerDatabase.seed(app, "INSERT INTO SUB_CATEGORIES (ID, PARENT_ID, NAME, SEO_NAME, KEY) VALUES (?, ?, ?, ?, ?)",
                11, 1, "Blocked drains", "Blocked Drain Plumbers", "blocked-drains");

        // The key is passed as "Blocked-Drains" while the stored key is "blocked-drains", so the
        // test expects the match to ignore case.
        repository.loadCategoryUnionSubCategory("Blocked-Drains");
        // Up to 500 rounds of 10 ms, about five seconds; idling the main looper runs the posted
        // delivery.
        for (int i = 0; i < 500 && categories.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        CategoryUnionSubCategory[] found = categories.getValue();
        assertEquals(1, found.length);
        // The expected name is the SEO_NAME value, not NAME.
        assertEquals("Blocked Drain Plumbers", found[0].getName());
        assertEquals(Integer.valueOf(1), found[0].getParentId());
    }
}
