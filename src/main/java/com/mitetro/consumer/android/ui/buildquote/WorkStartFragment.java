/*
 * Asks when a job should start using five fixed buttons and reports the choice as an answered
 * single-select question. onAttach requires the host context to implement
 * AnsweredQuestionCallback. onCreateView inflates the layout, binds the button clicks and builds
 * the Question. Each click maps the pressed view's id to an Answer, passes it to the host and
 * records a tracking event. The answer id, the answer name and the tracking label all come from
 * resources chosen by that view id.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.OnBackPressedListener;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import java.util.ArrayList;
import java.util.List;

public class WorkStartFragment extends HipFragment implements OnBackPressedListener
{
	/**
	 * Host set in onAttach; onClickWorkStartButton calls it without a null check.
	 */
	private AnsweredQuestionCallback myListener;
	/**
	 * Built in onCreateView and linked from every AnsweredAnswer, so all answers point to the same
	 * question.
	 */
	private Question myQuestion;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

		if (context instanceof AnsweredQuestionCallback)
			myListener = (AnsweredQuestionCallback) context;

		// Fails at attach time if the host does not implement the callback, rather than at the
		// first click.
		if (myListener == null)
			throw new RuntimeException(context.toString() + " must implement " +
													AnsweredQuestionCallback.class.getSimpleName());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_work_start, container, false);

		String startJob = getString(R.string.build_quote_start_job);

		// Wires the five buttons to onClickWorkStartButton through WorkStartFragment_ViewBinding.
		ButterKnife.bind(this, view);

		// Rebuilt each time the view is created, so answers from a new view refer to a new
		// Question.
		myQuestion = new Question();
		myQuestion.setType(Question.Type.SINGLE_SELECT);
		myQuestion.setTitle(startJob);

		return view;
	}

	/**
	 * One handler serves all five buttons, and the view id decides which answer is built.
	 */
	@OnClick({R.id.emergency_work_start, R.id.asap_next_few_days, R.id.next_few_months, R.id.flexible,
			R.id.few_weeks})
	public void onClickWorkStartButton(View view)
	{
		AnsweredAnswer answeredAnswer = createAnsweredAnswerFromSelectedView(view);

		List<AnsweredAnswer> answeredAnswers = new ArrayList<>();
		answeredAnswers.add(answeredAnswer);
		// The fragment's tag goes to the host along with the question and a list of exactly one
		// answer.
		myListener.onAnswerAnswered(getTag(), myQuestion, answeredAnswers);

		// The tracking label is worked out only after the host has been told of the answer.
		String trackingLabel = getButtonTrackingLabel(view.getId());
		trackPressLabel(ConsumerEventCategory.GET_QUOTES,
						ConsumerEventAction.SELECT_START_DATE,
						trackingLabel,
						new PlatformFeatureContext().addValue(1,
															  EventPlatformContext.GET_QUOTES.toString()));
	}

	public static WorkStartFragment newInstance()
	{
		return new WorkStartFragment();
	}

	@Override
	public boolean onBackPressed()
	{
		trackPressButton(ConsumerEventCategory.GET_QUOTES,
						 ConsumerEventAction.SELECT_START_DATE,
						 "Back",
						 new PlatformFeatureContext().addValue(1,
															   EventPlatformContext.GET_QUOTES.toString()));

		// Returns false after tracking, so the press is reported as not consumed.
		return false;
	}

	@Override
	public String getScreenViewName()
	{
		return EventScreenNames.JOB_TIMING.toString();
	}

	@Override
	public EventContext[] getScreenContexts()
	{
		// The same single platform context, value at key 1, that the tap events carry.
		return new EventContext[]{new PlatformFeatureContext().addValue(1,
																		EventPlatformContext.GET_QUOTES.toString())};
	}

	private AnsweredAnswer createAnsweredAnswerFromSelectedView(View view)
	{
		AnsweredAnswer answeredAnswer = new AnsweredAnswer();
		answeredAnswer.setQuestion(myQuestion);
		// Marks the answer as given and links it to myQuestion before the Answer itself is filled
		// in.
		answeredAnswer.setAnswered(true);

		Answer answer = new Answer();
		answeredAnswer.setAnswer(answer);

		// Each case reads the id from an integer resource and the name from a string resource; an
		// id not listed leaves the Answer with no id or name set.
		switch (view.getId())
		{
		case R.id.emergency_work_start:
			answer.setId(getResources().getInteger(R.integer.start_job_emergency_id));
			answer.setName(getString(R.string.start_job_emergency));
			break;
		case R.id.asap_next_few_days:
			answer.setId(getResources().getInteger(R.integer.start_job_asap_next_few_days_id));
			answer.setName(getString(R.string.start_job_next_few_days));
			break;
		case R.id.few_weeks:
			answer.setId(getResources().getInteger(R.integer.start_job_next_few_weeks_id));
			answer.setName(getString(R.string.start_job_next_few_weeks));
			break;
		case R.id.next_few_months:
			answer.setId(getResources().getInteger(R.integer.start_job_next_few_months_id));
			answer.setName(getString(R.string.start_job_next_few_months));
			break;
		case R.id.flexible:
			answer.setId(getResources().getInteger(R.integer.start_job_flexible_id));
			answer.setName(getString(R.string.start_job_flexible));
			break;
		}

		return answeredAnswer;
	}

	private String getButtonTrackingLabel(int id)
	{
		// Stays null for an id not listed, and that null is then passed to trackPressLabel.
		String trackingLabel = null;
		switch (id)
		{
		case R.id.emergency_work_start:
			trackingLabel = getString(R.string.start_job_emergency_tracking_label);
			break;
		case R.id.asap_next_few_days:
			trackingLabel = getString(R.string.start_job_next_few_days_tracking_label);
			break;
		case R.id.few_weeks:
			trackingLabel = getString(R.string.start_job_next_few_weeks_tracking_label);
			break;
		case R.id.next_few_months:
			trackingLabel = getString(R.string.start_job_next_few_months_tracking_label);
			break;
		case R.id.flexible:
			trackingLabel = getString(R.string.start_job_flexible_tracking_label);
			break;
		}

		return trackingLabel;
	}
}
