/*
 * Registers the app's startup data loaders with a LoaderController, each under a HIGH or LOW
 * priority and an integer id taken from the private constants. addStandardAppLoaders adds the full
 * set for an app load, while addAuthenticatedInfoLoaders adds just the four user-specific ones.
 * Only the question loader's priority depends on state: it is picked from the question version
 * stored in SharedPrefereneceMgr. The object keeps no state of its own, and each call builds fresh
 * loader instances.
 */
package com.mitetro.consumer.android.utils

import com.mitetro.common.android.services.appLoading.CategoryLoader
import com.mitetro.common.android.services.appLoading.FCMLoader
import com.mitetro.common.android.services.appLoading.LoaderController
import com.mitetro.common.android.services.appLoading.MessageCentreLoader
import com.mitetro.common.android.utils.SharedPrefereneceMgr
import com.mitetro.consumer.android.services.loaders.DbLoader
import com.mitetro.consumer.android.services.loaders.HeroCategoryLoader
import com.mitetro.consumer.android.services.loaders.JobsLoader
import com.mitetro.consumer.android.services.loaders.MessageLoader
import com.mitetro.consumer.android.services.loaders.PermissionsLoader
import com.mitetro.consumer.android.services.loaders.QuestionLoader
import com.mitetro.consumer.android.services.loaders.TableLoader
import com.mitetro.consumer.android.services.loaders.UpgradeLoader

/**
 * The loader constants are the ids handed to each loader's constructor; both methods build their
 * shared loaders with the same constant, so a PermissionsLoader always gets 11 whichever method
 * creates it.
 */
object LoaderUtils {
    const val ID_LOGIN = 1
    const val ID_APP_LOAD = 0
    private const val LOADER_PREVENT_JOBS = 0
    private const val LOADER_DATABASE = 1
    private const val LOADER_FCM = 2
    private const val LOADER_UPGRADE = 3
    private const val LOADER_CATEGORIES = 4
    private const val LOADER_HERO_CATEGORY = 5
    private const val LOADER_QUESTIONS = 6
    private const val LOADER_TABLE = 7
    private const val LOADER_JOBS = 8
    private const val LOADER_MESSAGES = 9
    private const val LOADER_MESSAGE_CENTRE = 10
    private const val LOADER_PERMISSIONS = 11
    /**
     * Adds eleven loaders in a fixed order: eight at HIGH, MessageLoader and JobsLoader at LOW,
     * and QuestionLoader at a priority picked from the stored question version.
     */
    fun addStandardAppLoaders(controller: LoaderController) {
        controller.addLoader(LoaderController.Priority.HIGH, FCMLoader(LOADER_FCM))
        controller.addLoader(LoaderController.Priority.HIGH, UpgradeLoader(LOADER_UPGRADE))
        controller.addLoader(
            LoaderController.Priority.HIGH,
            PermissionsLoader(LOADER_PERMISSIONS)
        )
        controller.addLoader(LoaderController.Priority.HIGH, DbLoader(LOADER_DATABASE))
        controller.addLoader(
            LoaderController.Priority.HIGH,
            CategoryLoader(LOADER_CATEGORIES)
        )
        controller.addLoader(LoaderController.Priority.HIGH, TableLoader(LOADER_TABLE))
        controller.addLoader(
            LoaderController.Priority.HIGH,
            HeroCategoryLoader(LOADER_HERO_CATEGORY)
        )
        controller.addLoader(
            LoaderController.Priority.HIGH,
            MessageCentreLoader(LOADER_MESSAGE_CENTRE)
        )
        // The default "0" covers a missing key, so with no stored QUESTION_VERSION the questions
        // load at HIGH; once a value such as "3" is stored they drop to LOW.
        controller.addLoader(
            if (SharedPrefereneceMgr.getStringValue(
                    "QUESTION_VERSION",
                    "0"
                ) == "0"
            ) LoaderController.Priority.HIGH else LoaderController.Priority.LOW,
            QuestionLoader(LOADER_QUESTIONS)
        )
        controller.addLoader(LoaderController.Priority.LOW, MessageLoader(LOADER_MESSAGES))
        controller.addLoader(LoaderController.Priority.LOW, JobsLoader(LOADER_JOBS))
    }

    /**
     * Add the loaders that will extract info for the authenticated user (messages, jobs).
     */
    fun addAuthenticatedInfoLoaders(controller: LoaderController) {
        // These four calls repeat the standard set's ids and priorities for permissions, message
        // centre, messages and jobs, leaving out the seven app-wide loaders.
        controller.addLoader(
            LoaderController.Priority.HIGH,
            PermissionsLoader(LOADER_PERMISSIONS)
        )
        controller.addLoader(
            LoaderController.Priority.HIGH,
            MessageCentreLoader(LOADER_MESSAGE_CENTRE)
        )
        controller.addLoader(LoaderController.Priority.LOW, MessageLoader(LOADER_MESSAGES))
        controller.addLoader(LoaderController.Priority.LOW, JobsLoader(LOADER_JOBS))
    }
}
