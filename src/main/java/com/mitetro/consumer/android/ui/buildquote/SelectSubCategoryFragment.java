/*
 * Shows a single-select question whose answers are the sub-categories of one category, read from
 * the local database. newInstance puts the Category into the arguments, and onCreate reads it back
 * into myCategory. Both onCreateView and the loader query use that field, so onCreate must run
 * before them. onActivityCreated starts the loader, and onLoadFinished turns each loaded row into
 * an Answer and hands the question to the QuestionFragment base class. Choosing an answer and
 * pressing back each record a tracking event tagged with the get-quotes platform context.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.pojo.SubCategory;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.OnBackPressedListener;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.stonecraft.datastore.DbDataLoader;
import com.stonecraft.datastore.interaction.Query;

import java.util.List;

public class SelectSubCategoryFragment extends QuestionFragment
		implements LoaderManager.LoaderCallbacks<SubCategory[]>, OnBackPressedListener
{
	/**
	 * Key for the Category parcelable in the arguments; it holds the whole Category object, not
	 * only its id.
	 */
	private static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";

	/**
	 * Loader id; it only has to be unique within this fragment's LoaderManager.
	 */
	private static final int LOADER_ID_GET_SUB_CATEGORIES = 0;

	private Category myCategory;

	public static SelectSubCategoryFragment newInstance(Category category)
	{
		SelectSubCategoryFragment fragment = new SelectSubCategoryFragment();

		// Starts from the base class's argument bundle so whatever QuestionFragment puts there is
		// kept, then adds the category.
		Bundle arguments = QuestionFragment.createArgsBundle();
		arguments.putParcelable(ARG_CATEGORY_ID, category);
		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Relies on the fragment having been made through newInstance; without the category here,
		// the later getName and getId calls fail.
		myCategory = getArguments().getParcelable(ARG_CATEGORY_ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The title format takes the category name as its one argument; the same text becomes the
		// question title in onLoadFinished.
		setTitle(String.format(getString(R.string.build_quote_sub_category_title), myCategory.getName()));
		setTitleIcon(R.drawable.ic_suitcase_ico_32dp);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// initLoader reuses an existing loader with this id, for example after a configuration
		// change, so onLoadFinished can be delivered again with the earlier result instead of a
		// new query.
		getLoaderManager().initLoader(LOADER_ID_GET_SUB_CATEGORIES, null, this);
	}

	@Override
	public Loader<SubCategory[]> onCreateLoader(int id, Bundle args)
	{
		// Selects the rows whose PARENT_ID equals this category's id, highest SORT_ORDER first;
		// the answers keep that order.
		Query query = new Query("SUB_CATEGORIES").whereClause("PARENT_ID = " + myCategory.getId())
													.orderBy("SORT_ORDER DESC");

		DbDataLoader<SubCategory> loader = new DbDataLoader<>(getActivity(), "HIPCONSUMER", query, SubCategory.class);
		loader.ignoreUpdates();
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<SubCategory[]> loader, SubCategory[] categorys)
	{
		// A new Question is built on every delivery, so each delivery starts from an empty answer
		// list.
		Question question = new Question();

		question.setType(Question.Type.SINGLE_SELECT);
		question.setTitle(String.format(getString(R.string.build_quote_sub_category_title), myCategory.getName()));

		for (SubCategory category : categorys)
		{
			Answer answer = new Answer();
			answer.setId(category.getId());
			// The answer id is the sub-category id, and the shown name is its SEO name rather than
			// a display name.
			answer.setName(category.getSeoName());
			question.addAnswer(answer);
		}

		setQuestion(question);
		setSubtitle();
	}

	/**
	 * Nothing to release, because the fragment keeps no reference to the loaded array beyond the
	 * question built from it.
	 */
	@Override
	public void onLoaderReset(Loader<SubCategory[]> loader)
	{
	}

	@Override
	public void onAnswerAnswered(Question question, List<AnsweredAnswer> answeredAnswers)
	{
		super.onAnswerAnswered(question, answeredAnswers);

		// Only the first answered answer's name becomes the label, which fits the single-select
		// type; an empty list makes get(0) throw IndexOutOfBoundsException.
		trackPressLabel(ConsumerEventCategory.GET_QUOTES,
						ConsumerEventAction.SELECT_SUB_CATEGORY,
						answeredAnswers.get(0).getAnswer().getName(),
						new PlatformFeatureContext().addValue(1,
															  EventPlatformContext.GET_QUOTES.toString()));
	}

	@Override
	public boolean onBackPressed()
	{
		trackPressButton(ConsumerEventCategory.GET_QUOTES,
						 ConsumerEventAction.SELECT_SUB_CATEGORY,
						 "Back",
						 new PlatformFeatureContext().addValue(1,
															   EventPlatformContext.GET_QUOTES.toString()));

		// Returns false after tracking, so the press is reported as not consumed.
		return false;
	}

	@Override
	public String getScreenViewName()
	{
		return EventScreenNames.JOB_SUBCATEGORY.toString();
	}

	@Override
	public EventContext[] getScreenContexts()
	{
		// The same single platform context, value at key 1, that the tap events carry.
		return new EventContext[]{new PlatformFeatureContext().addValue(1,
																		EventPlatformContext.GET_QUOTES.toString())};
	}
}
