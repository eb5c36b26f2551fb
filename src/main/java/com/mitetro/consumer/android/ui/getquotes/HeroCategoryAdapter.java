package com.mitetro.consumer.android.ui.getquotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.consumer.android.R;

/**
 * The adapter used to populate the 'getQuotes' hero categories.
 */
public class HeroCategoryAdapter extends RecyclerView.Adapter
{
    //region Constants

    /** The view type used for category items. */
    private final int VIEW_TYPE_CATEGORY = 1;

    //endregion - Constants

    //region Member Variables

    /** The list of categories to display. */
    private Category[] myCategories = null;

    /** The current application context. */
    private Context myContext;

    /** The listener which will be notified of user actions on the views. */
    private final CategorySelectionListener myListener;

    //endregion - Member Variables

    //region Constructors

    /**
     * Creates a new instance of the {@link HeroCategoryAdapter} class.
     *
     * @param context The current application context
     * @param listener The listener which will be notified of user actions on the views
     */
    public HeroCategoryAdapter(final Context context, final CategorySelectionListener listener)
    {
        // The context is kept for the adapter's lifetime and is used on every bind to resolve
        // drawables by name.
        super();

        // Store the context so we can look up drawables later.
        myContext = context;
        myListener = listener;
    }

    //endregion - Constructors

    public void setCategories (Category[] categories) {
        // Only the array reference is stored. Null is allowed and shows an empty list.
        // notifyDataSetChanged rebinds every visible row.
        myCategories = categories;
        notifyDataSetChanged();
    }

    //region RecyclerView.Adapter

    /*
     * Creates and returns the view holder for the given view type.
     * Unknown view types get no view holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // This stays null for any view type except VIEW_TYPE_CATEGORY. getItemViewType only ever
        // returns that type.
        RecyclerView.ViewHolder holder = null;

        if(viewType == VIEW_TYPE_CATEGORY)
        {
            // Inflate the view used to display a category.
            final View categoryLayout = LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.item_category,
                parent,
                false);

            // Create the view holder used to manage accessing the contained views.
            holder = new CategoryViewHolder(categoryLayout);
        }

        return holder;
    }

    /**
     * Gets the Category to display at the specified position.
     *
     * @param position the position in the data set
     * @return the category to display.
     */

    public Category getItem(int position) {

        // The position must be from 0 to getItemCount() - 1, and setCategories must have been
        // given a non-null array.
        return myCategories[position];
    }

    /*
     * Binds the given data to the view at the specified position.
     * Only category view holders are bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof CategoryViewHolder)
        {
            // Set the values for all of the views in the current category.
            Category category = myCategories[position];
            // A null entry leaves the holder's views as they are and only reports a non-fatal
            // error.
            if (category != null) {
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

                categoryHolder.myTextViewCategory.setText(category.getName());
                // The click listener is set again on every bind, so a recycled view reports the
                // category it now shows. The listener given to the constructor must be non-null
                // before a row is clicked.
                categoryHolder.myLayoutCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myListener.onCategorySelected(category);
                    }
                });

                // Only a null name is reported. An empty name skips the image without logging.
                if (category.getResourceName() == null) {
                    final String message =
                            "The category drawable was not set in the DB for category '"
                                    + category.getName()
                                    + "'. No picture will display on hero category in GetQuotesFragment";
                    ErrorReportingMgr.logNonFatalError(
                            message,
                            new NullPointerException(message));
                }
                // The name is looked up at runtime as a drawable in this app's package.
                // getIdentifier returns 0 when no drawable has that name.
                if (!StringUtils.INSTANCE.isEmpty(category.getResourceName())) {
                    categoryHolder.myImageViewCategory.setImageResource(
                            myContext.getResources().getIdentifier(
                                    category.getResourceName(),
                                    "drawable",
                                    myContext.getPackageName()));

                } else {
                    categoryHolder.myImageViewCategory.setImageDrawable(null);
                }

            } else {
                final String message =
                        "The current category list position " + position
                                + "' is null. "
                                + "Hero category cannot be displayed for this item in GetQuotesFragment";
                ErrorReportingMgr.logNonFatalError(
                        message,
                        new NullPointerException(message));
            }
        }
    }

    /**
     * Gets the total number of categories to display.
     *
     * @return The capacity of the data set.
     */
    @Override
    public int getItemCount()
    {
        // The count is zero until setCategories is called, or after it is given null.
        if (myCategories == null) {
            return 0;
        }
        return myCategories.length;
    }

    /**
     * Gets the view type for the item at the specified position in the data set.
     *
     * All of our categories use the same view type.
     */
    @Override
    public int getItemViewType(int position)
    {
        // Every row uses the one layout, so recycled holders always fit any position.
        return VIEW_TYPE_CATEGORY;
    }

    //endregion - RecyclerView.Adapter

    //region Inner classes and interfaces

    /**
     * Implements the {@link RecyclerView.ViewHolder} class for the views of a category item.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        //region Member Variables

        /** The image on the background of the view to show a picture relevant to the category. */
        ImageView myImageViewCategory;

        /** The text view for the large text on the category item. */
        TextView myTextViewCategory;

        /** The layout used to display the category. */
        View myLayoutCategory;

        //endregion - Member Variables

        //region Constructors

        /**
         * Creates a new instance of the {@link CategoryViewHolder} class.
         *
         * @param layoutCategory The inflated view used to display a category.
         */
        CategoryViewHolder(final View layoutCategory)
        {
            super(layoutCategory);

            // The whole inflated item is the click target, not only the image or text.
            myLayoutCategory = layoutCategory;
            myImageViewCategory = layoutCategory.findViewById(R.id.imageViewCategory);
            myTextViewCategory = layoutCategory.findViewById(R.id.textViewCategory);
        }

        //endregion - Constructors
    }

    /**
     * This callback fires when a category row is clicked. It receives the non-null category bound
     * to that row.
     */
    public interface CategorySelectionListener {
        void onCategorySelected(Category category);
    }

    //endregion - Inner classes and interfaces
}
