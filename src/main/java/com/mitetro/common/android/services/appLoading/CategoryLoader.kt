/*
 * Keeps the local categories and sub-categories tables in step with the server during app loading.
 * It first fetches a version string, falling back to a fixed default when the request fails or is
 * unsuccessful, and compares it with the version saved in shared preferences. Only when they
 * differ does it download the full list, replace both tables in one datastore transaction and then
 * save the new version. Network and database failures are only logged, and the saved version is
 * left unchanged, so the next load tries again.
 */
package com.mitetro.common.android.services.appLoading

import android.content.Context
import android.util.Log

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.pojo.Category
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.SubCategory
import com.mitetro.common.android.services.ApiService
import com.mitetro.common.android.utils.SharedPrefereneceMgr
import com.stonecraft.datastore.DatastoreTransaction
import com.stonecraft.datastore.exceptions.DatabaseException
import com.stonecraft.datastore.interaction.Delete
import com.stonecraft.datastore.interaction.Insert

import java.io.IOException
import java.util.HashSet

import retrofit2.HttpException

/**
 * Class that matches the server model and allows us to load versions and categories from the server.
 *
 */

open class CategoryLoader constructor(loaderId: Int) : AppLoader(loaderId) {

    companion object {
        private const val VERSION_NOT_FOUND = -1
    }

    override fun load(context: Context) {
        var categoryVersion: String
        try {
            val versionResponse: ModelBase<String> = ApiService.getCategoriesVersion().execute()
            categoryVersion = if (versionResponse.wasSuccessful()) {
                versionResponse.data
            } else {
                "d1f9933e1418d21db8bf1a7ef1d365c3"
            }
        } catch (e: IOException) {
            categoryVersion = "d1f9933e1418d21db8bf1a7ef1d365c3"
            Log.d(CategoryLoader::class.java.simpleName, "Failed to load categories version from Server,Will fall back to packaged categories [$e]")
        } catch (e: HttpException) {
            categoryVersion = "d1f9933e1418d21db8bf1a7ef1d365c3"
            Log.d(CategoryLoader::class.java.simpleName, "Failed to load categories version from Server,Will fall back to packaged categories [$e]")
        }

        // The preference default is the same fallback string, so with the server unreachable, a
        // device that never saved a version matches and skips the download, while one holding a
        // server version mismatches and still tries the category request.
        val currentVersion: String? = SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", "d1f9933e1418d21db8bf1a7ef1d365c3")
        if (currentVersion != categoryVersion) {
            try {
                val categoryResponse: ModelBase<List<Category>> = ApiService.getCategories().execute()
                // An unsuccessful response writes nothing and keeps the saved version.
                if (categoryResponse.wasSuccessful()) {
                    val dataTransaction = DatastoreTransaction()
                    // Both tables are cleared in the same transaction as the inserts, so the new
                    // rows replace the old ones instead of being added to them.
                    dataTransaction.addStatement(Delete("CATEGORIES"))
                    dataTransaction.addStatement(Delete("SUB_CATEGORIES"))
                    // Ids already queued are tracked so duplicates in the response are inserted
                    // once; the first occurrence wins, and a repeated category's sub-categories
                    // are skipped entirely.
                    val categoryIds: HashSet<Int> = HashSet<Int>()
                    val subCategoryIds: HashSet<Int> = HashSet<Int>()
                    val categories: List<Category> = categoryResponse.data
                    for (i in categories.indices) {
                        val category: Category = categories[i]
                        if (!categoryIds.contains(category.id)) {
                            dataTransaction.addStatement(Insert("CATEGORIES", category))
                            categoryIds.add(category.id)
                            val subCategories: List<SubCategory> = category.getSubCategories()
                            for (si in subCategories.indices) {
                                val subCategory: SubCategory = subCategories[si]
                                // Sub-category ids are shared across all categories, so a
                                // sub-category listed under two categories is inserted only with
                                // the first.
                                if (!subCategoryIds.contains(subCategory.id)) {
                                    dataTransaction.addStatement(Insert("SUB_CATEGORIES", subCategory))
                                    subCategoryIds.add(subCategory.id)
                                }
                            }
                        }
                    }
                    // Runs the queued statements synchronously on the loader's thread; a
                    // DatabaseException here jumps past the version update below.
                    dataTransaction.executeOnCurrentThread(ApplicationRegistry.getAppBinder().mainDatastore)
                    // The version is saved only after the write returns, so a failed download or
                    // write leaves the old version and forces another attempt on the next load.
                    SharedPrefereneceMgr.setStringValue("CATEGORY_VERSION", categoryVersion)
                }
            } catch (e: IOException) {
                Log.d(CategoryLoader::class.java.simpleName, "Failed to get categories from server,Will fall back to packaged categories [$e]")
            } catch (e: HttpException) {
                Log.d(CategoryLoader::class.java.simpleName, "Failed to get categories from server,Will fall back to packaged categories [$e]")
            } catch (e: DatabaseException) {
                Log.d(CategoryLoader::class.java.simpleName, "Failed to load categories into DB,Will fall back to packaged categories [$e]")
            }
        }
    }

}
