/*
 * Lists the fixed category queries that CategoryRepository runs. Each constant holds one Query,
 * built once when the enum loads, and getQuery hands out that same instance every time. The caller
 * fills each '?' placeholder with addArgument, in order.
 */
package com.mitetro.consumer.android.ui.repository.selector;

import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.RawSQLQuery;

public enum CategorySelector
{
    /**
     * No placeholder, so the query runs without arguments.
     */
    HERO_CATEGORY(new Query("CATEGORIES")
                          .whereClause("DISPLAY_CATEGORY_SORT is not null")
                          .orderBy("DISPLAY_CATEGORY_SORT asc")),
    /**
     * One placeholder, compared to KEY ignoring case, with at most one row returned.
     */
    CATEGORY_BY_NAME(new Query("CATEGORIES").whereClause("KEY = '?' COLLATE NOCASE")
                             .limit(1)),
    CATEGORY_BY_ID(new Query("CATEGORIES").whereClause("ID = '?'")
                           .limit(1)),
    /**
     * Needs two arguments, one per half. Union all keeps both rows when a category and a
     * sub-category share a key. Column names come from the first select, so SEO_NAME shows up
     * under NAME.
     */
    CATEGORY_UNION_SUBCATEGORY(new RawSQLQuery("CATEGORIES", "" +
            "Select * " +
            "From (" +
            "Select ID, NAME, KEY, null AS PARENT_ID from categories where KEY = '?' COLLATE NOCASE " +
            "union all " +
            "Select ID, SEO_NAME, KEY, PARENT_ID from sub_categories where KEY = '?' COLLATE NOCASE" +
            ")")
    );

    private Query myQuery;

    CategorySelector(final Query query)
    {
        myQuery = query;
    }

    public Query getQuery()
    {
        return myQuery;
    }
}
