/*
 * Holds four fixed, in-memory lists of home screen categories and hands one of them to callers
 * through an RxJava Observable chosen by HomeCategorySelector. The Constants holder supplies the
 * id, display name, optional short title and SEO key for each category, and the four arrays are
 * assembled from them once per repository instance. getHomeCategoryObservable makes no network or
 * disk access; each subscription emits the array held in the matching field.
 */
package com.mitetro.consumer.android.ui.repository

import com.mitetro.consumer.android.pojo.HomeCategory
import com.mitetro.consumer.android.ui.repository.selector.HomeCategorySelector
import io.reactivex.Observable

class HomeCategoryRepository() {
    /**
     * The constants sit in a companion object so callers reach them as Constants.ID_PLUMBERS
     * without an instance.
     */
    class Constants {
        companion object {
            /**
             * These ids are the first HomeCategory argument. Builders (5) appear in both the
             * popular and big lists, and House Cleaning (65) appears in both the popular and small
             * lists, so an id is not unique across lists.
             */
            const val ID_ELECTRICIANS: Int = 8
            const val ID_PLUMBERS: Int = 11
            const val ID_HANDYMAN: Int = 55
            const val ID_BUILDERS: Int = 5
            const val ID_HOUSE_CLEANING: Int = 65
            const val ID_LOCKSMITHS: Int = 29
            const val ID_PAINTERS: Int = 12
            const val ID_PEST_CONTROL: Int = 30

            /**
             * Emergency entries have their own ids, for example 448 for locksmiths against 29 for
             * the plain trade. They are therefore separate categories rather than a flag on the
             * base one.
             */
            const val ID_LOCKSMITHS_EMERGENCY: Int = 448
            const val ID_PLUMBERS_EMERGENCY: Int = 420
            const val ID_ELECTRICIANS_EMERGENCY: Int = 292

            const val ID_FURNITURE_ASSEMBLY: Int = 388
            const val ID_APPLIANCE_REPAIRS: Int = 99
            const val ID_REMOVALISTS: Int = 91

            const val ID_ARCHITECTS: Int = 1
            const val ID_DECKING: Int = 58
            const val ID_LANDSCAPERS: Int = 2

            const val NAME_ELECTRICIANS: String = "Electricians"
            const val NAME_PLUMBERS: String = "Plumbers"
            const val NAME_HANDYMAN: String = "Handyman"
            const val NAME_BUILDERS: String = "Builders"
            const val NAME_HOUSE_CLEANING: String = "House Cleaning"
            const val NAME_LOCKSMITHS: String = "Locksmiths"
            const val NAME_PAINTERS: String = "Painters"
            const val NAME_PEST_CONTROL: String = "Pest Control"

            /**
             * An SEO key is not always derivable from the name. House Cleaning maps to
             * "Cleaning_Services" and Removalists to "Furniture_Removal", so each key has to be
             * set explicitly.
             */
            const val SEO_KEY_ELECTRICIANS: String = "Electricians"
            const val SEO_KEY_PLUMBERS: String = "Plumbers"
            const val SEO_KEY_HANDYMAN: String = "Handyman"
            const val SEO_KEY_BUILDERS: String = "Builders"
            const val SEO_KEY_HOUSE_CLEANING: String = "Cleaning_Services"
            const val SEO_KEY_LOCKSMITHS: String = "Locksmiths"
            const val SEO_KEY_PAINTERS: String = "Painters"
            const val SEO_KEY_PEST_CONTROL: String = "Pest_Control"

            const val NAME_LOCKSMITHS_EMERGENCY: String = "Emergency Locksmiths"
            const val NAME_PLUMBERS_EMERGENCY: String = "Emergency Plumbers"
            const val NAME_ELECTRICIANS_EMERGENCY: String = "Emergency Electricians"

            /**
             * Titles are passed as the third constructor argument, giving a shorter label than the
             * name, such as "Locked out" for "Emergency Locksmiths".
             */
            const val TITLE_LOCKSMITHS_EMERGENCY: String = "Locked out"
            const val TITLE_PLUMBERS_EMERGENCY: String = "Burst Pipe"
            const val TITLE_ELECTRICIANS_EMERGENCY: String = "24/7 Electricians"

            const val SEO_KEY_LOCKSMITHS_EMERGENCY: String = "247_emergency_locksmiths"
            const val SEO_KEY_PLUMBERS_EMERGENCY: String = "247_emergency_plumbers"
            const val SEO_KEY_ELECTRICIANS_EMERGENCY: String = "247_emergency_electricians"

            const val NAME_FURNITURE_ASSEMBLY: String = "Furniture Assembly"
            const val NAME_APPLIANCE_REPAIRS: String = "Appliance Repairs"
            const val NAME_REMOVALISTS: String = "Removalists"

            /**
             * These titles are used only by the small list; the popular House Cleaning entry is
             * built without a title.
             */
            const val TITLE_HOUSE_CLEANING_SMALL: String = "Cleaning"
            const val TITLE_APPLIANCE_REPAIRS_SMALL: String = "Appliance Repair"

            const val SEO_KEY_FURNITURE_ASSEMBLY: String = "handyman_furniture_assembly"
            const val SEO_KEY_APPLIANCE_REPAIRS: String = "Appliance_Repairs"
            const val SEO_KEY_REMOVALISTS: String = "Furniture_Removal"

            const val NAME_ARCHITECTS: String = "Architects"
            const val NAME_LANDSCAPERS: String= "Landscapers"
            const val NAME_DECKING: String = "Decking"

            const val TITLE_ARCHITECTS: String = "Architect"
            const val TITLE_LANDSCAPERS: String = "Landscaping"

            const val SEO_KEY_ARCHITECTS: String = "Architects"
            const val SEO_KEY_DECKING: String = "Decking"
            const val SEO_KEY_LANDSCAPERS: String = "Landscaper_Gardener"
        }
    }

    /**
     * None of the popular entries has a title, so seoKey is passed by name and the third
     * constructor parameter keeps its default.
     */
    private val myCategoriesPopular: Array<HomeCategory> =
        arrayOf(
            HomeCategory(Constants.ID_ELECTRICIANS, Constants.NAME_ELECTRICIANS, seoKey = Constants.SEO_KEY_ELECTRICIANS),
            HomeCategory(Constants.ID_PLUMBERS, Constants.NAME_PLUMBERS, seoKey = Constants.SEO_KEY_PLUMBERS),
            HomeCategory(Constants.ID_HANDYMAN, Constants.NAME_HANDYMAN, seoKey = Constants.SEO_KEY_HANDYMAN),
            HomeCategory(Constants.ID_BUILDERS, Constants.NAME_BUILDERS, seoKey = Constants.SEO_KEY_BUILDERS),
            HomeCategory(Constants.ID_HOUSE_CLEANING, Constants.NAME_HOUSE_CLEANING, seoKey = Constants.SEO_KEY_HOUSE_CLEANING),
            HomeCategory(Constants.ID_LOCKSMITHS, Constants.NAME_LOCKSMITHS, seoKey = Constants.SEO_KEY_LOCKSMITHS),
            HomeCategory(Constants.ID_PAINTERS, Constants.NAME_PAINTERS, seoKey = Constants.SEO_KEY_PAINTERS),
            HomeCategory(Constants.ID_PEST_CONTROL, Constants.NAME_PEST_CONTROL, seoKey = Constants.SEO_KEY_PEST_CONTROL)
        )

    /**
     * Every emergency entry passes all four values positionally: id, name, title, then SEO key.
     */
    private val myCategoriesEmergency: Array<HomeCategory> =
        arrayOf(
            HomeCategory(Constants.ID_LOCKSMITHS_EMERGENCY, Constants.NAME_LOCKSMITHS_EMERGENCY, Constants.TITLE_LOCKSMITHS_EMERGENCY, Constants.SEO_KEY_LOCKSMITHS_EMERGENCY),
            HomeCategory(Constants.ID_PLUMBERS_EMERGENCY, Constants.NAME_PLUMBERS_EMERGENCY, Constants.TITLE_PLUMBERS_EMERGENCY, Constants.SEO_KEY_PLUMBERS_EMERGENCY),
            HomeCategory(Constants.ID_ELECTRICIANS_EMERGENCY, Constants.NAME_ELECTRICIANS_EMERGENCY, Constants.TITLE_ELECTRICIANS_EMERGENCY, Constants.SEO_KEY_ELECTRICIANS_EMERGENCY)
        )


    /**
     * House Cleaning here reuses id 65 and its SEO key but adds the "Cleaning" title. Furniture
     * assembly and removalists have no title.
     */
    private val myCategoriesSmall: Array<HomeCategory> =
        arrayOf(
            HomeCategory(Constants.ID_HOUSE_CLEANING, Constants.NAME_HOUSE_CLEANING, Constants.TITLE_HOUSE_CLEANING_SMALL, Constants.SEO_KEY_HOUSE_CLEANING),
            HomeCategory(Constants.ID_FURNITURE_ASSEMBLY, Constants.NAME_FURNITURE_ASSEMBLY, seoKey = Constants.SEO_KEY_FURNITURE_ASSEMBLY),
            HomeCategory(Constants.ID_APPLIANCE_REPAIRS, Constants.NAME_APPLIANCE_REPAIRS, Constants.TITLE_APPLIANCE_REPAIRS_SMALL, Constants.SEO_KEY_APPLIANCE_REPAIRS),
            HomeCategory(Constants.ID_REMOVALISTS, Constants.NAME_REMOVALISTS, seoKey = Constants.SEO_KEY_REMOVALISTS)
        )

    /**
     * Architects and landscapers carry titles. Builders and decking pass only seoKey by name.
     */
    private val myCategoriesBig : Array<HomeCategory> =
        arrayOf(
            HomeCategory(Constants.ID_ARCHITECTS, Constants.NAME_ARCHITECTS, Constants.TITLE_ARCHITECTS, Constants.SEO_KEY_ARCHITECTS),
            HomeCategory(Constants.ID_BUILDERS, Constants.NAME_BUILDERS, seoKey = Constants.SEO_KEY_BUILDERS),
            HomeCategory(Constants.ID_DECKING, Constants.NAME_DECKING, seoKey = Constants.SEO_KEY_DECKING),
            HomeCategory(Constants.ID_LANDSCAPERS, Constants.NAME_LANDSCAPERS, Constants.TITLE_LANDSCAPERS,  Constants.SEO_KEY_LANDSCAPERS)
        )

    /**
     * Creates an observable to retrieve a list of home categories.
     *
     * @param selector The selector which determines which list of categories are actually returned.
     * @return The observable for the invocation.
     */
    fun getHomeCategoryObservable(selector: HomeCategorySelector): Observable<Array<HomeCategory>> {
        // The emitter runs on every subscription and pushes the same array instance stored in the
        // field, so a subscriber that changes an element changes the repository's list for later
        // subscribers too.
        return Observable.create<Array<HomeCategory>> { emitter ->
            when (selector) {
                HomeCategorySelector.POPULAR -> emitter.onNext(myCategoriesPopular)
                HomeCategorySelector.EMERGENCY -> emitter.onNext(myCategoriesEmergency)
                HomeCategorySelector.SMALL -> emitter.onNext(myCategoriesSmall)
                HomeCategorySelector.BIG -> emitter.onNext(myCategoriesBig)
            }
        }
    }
}
