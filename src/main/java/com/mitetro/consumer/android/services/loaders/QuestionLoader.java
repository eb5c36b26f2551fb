/*
 * Keeps the local question tables in step with the server's question version. load compares the
 * stored QUESTION_VERSION with the version from the API and, when they differ, downloads all
 * question categories. loadQuestionToDB walks them, using in-memory maps to drop duplicate
 * questions, answers and link rows, and insertAnswers recurses through answers and their related
 * questions. All insert statements go into one DBUpdateController whose updateDb is called once at
 * the end. The stored version is updated only after that call returns.
 */
package com.mitetro.consumer.android.services.loaders;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.DBUpdateController;
import com.mitetro.common.android.services.appLoading.AppLoader;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.CategoryQuestionRelationship;
import com.mitetro.consumer.android.pojo.QuestionAnswerRelationship;
import com.mitetro.consumer.android.pojo.QuestionCategory;
import com.mitetro.consumer.android.pojo.RelatedQuestionsRelationship;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Insert;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * A loader responsible for remote question version check and if necessary loading questions into the local DB.
 */
public class QuestionLoader extends AppLoader {

    public QuestionLoader(int loaderId) {
        super(loaderId);
    }

    @Override
    protected void load(Context context) {
        try {
            ModelBase<String> questionVersionObject = ConsumerApiServices.getQuestionsVersion()
                                        .execute();

            // A failed version call leaves "0", the same default used for an unset preference.
            String latestQuestionVersion = "0";
            if (questionVersionObject.wasSuccessful()) {
               latestQuestionVersion = questionVersionObject.getData();
            }

            // Example: stored "0" and server "12" triggers a download. Stored "12" with a failed
            // version call compares against "0", downloads again and then stores "0".
            if (!SharedPrefereneceMgr.getStringValue("QUESTION_VERSION", "0").equals(latestQuestionVersion)) {
                ModelBase<List<QuestionCategory>> questionsResponse = ConsumerApiServices.getQuestions()
                        .setFailedListener(new ApiService.ApiFailedResponse() {
                            @Override
                            public void onFailure(Throwable t) {
                                // this is being handled in the loader method

                            }
                        })
                        .execute();

                if (questionsResponse.wasSuccessful()) {
                    loadQuestionToDB(questionsResponse);

                    // This is written only after loadQuestionToDB returns, so a DatabaseException
                    // keeps the old version and the next load retries.
                    SharedPrefereneceMgr.setStringValue("QUESTION_VERSION", latestQuestionVersion);
                }
            }
        } catch (IOException | DatabaseException | HttpException e) {
            Log.e(QuestionLoader.class.getSimpleName(), "Failed to load questions in to database [" + e + "]");
        }
    }

    private void loadQuestionToDB(ModelBase<List<QuestionCategory>> questionsResponse) throws DatabaseException {
        DBUpdateController dbUpdateController = new DBUpdateController();
        // Each table is registered with a key column. The string passed with each addStatement
        // below is that column's value for the row.
        dbUpdateController.addTable("QUESTIONS", "ID");
        dbUpdateController.addTable("CATEGORY_QUESTIONS", "CAT_ID");
        dbUpdateController.addTable("ANSWERS", "ID");
        dbUpdateController.addTable("QUESTION_ANSWERS", "QUESTION_ID");
        dbUpdateController.addTable("RELATED_QUESTIONS", "ANSWER_ID");

        // These maps persist across all categories, so a question, answer or link seen twice is
        // added only once in this run.
        Map<Integer, Question> questions = new HashMap<>();
        HashMap<Integer, Answer> answers = new HashMap<>();
        HashMap<String, QuestionAnswerRelationship> questionAnswersMap = new HashMap<>();
        HashMap<String, RelatedQuestionsRelationship> relatedQuestionsMap = new HashMap<>();

        for (QuestionCategory category : questionsResponse.getData()) {
            // Sort order restarts at 0 for each category and counts its questions in server order,
            // e.g. 0, 1, 2.
            int  catSortOrder = 0;
            for (Question question : category.getQuestions()) {
                if (!questions.containsKey(question.getId())) {
                    dbUpdateController.addStatement(new Insert("QUESTIONS", question),
                            String.valueOf(question.getId()));
                    questions.put(question.getId(), question);
                }

                // A category-question row is added for every question in every category, even when
                // the question itself was already inserted for another category.
                CategoryQuestionRelationship categoryQuestionRelationship = new CategoryQuestionRelationship();
                categoryQuestionRelationship.setCategoryId(category.getCategoryId());
                categoryQuestionRelationship.setQuestionId(question.getId());
                categoryQuestionRelationship.setSortOrder(catSortOrder);
                dbUpdateController.addStatement(new Insert("CATEGORY_QUESTIONS", categoryQuestionRelationship),
                        String.valueOf(categoryQuestionRelationship.getCategoryId()));

                insertAnswers(dbUpdateController, questions, answers, questionAnswersMap, relatedQuestionsMap, category, question);
                catSortOrder++;
            }
        }
        dbUpdateController.updateDb();
    }

    private void insertAnswers(DBUpdateController dbUpdateController, Map<Integer, Question> questions,
                               Map<Integer, Answer> answers, Map<String, QuestionAnswerRelationship> questionAnswersMap,
                               Map<String, RelatedQuestionsRelationship> relatedQuestionsMap, QuestionCategory category, Question question) {
        // This counts only link rows actually added, so skipped or duplicate answers leave no gaps
        // in the order.
        int questionSortOrder = 0;
        for (Answer answer : question.getAnswers()) {
            // Text area questions get a single placeholder answer
            if (Question.Type.TEXTAREA == question.getType()) {
                // Every text-area answer gets id 0 and the same resource text. The ANSWERS map
                // therefore keeps only the first such answer, and each text-area question links to
                // answer 0.
                answer.setId(0);
                answer.setName(HipApplication.getAppContext().getString(R.string.enter_answers));
            }

            // Answers with no id or an empty name get no ANSWERS or QUESTION_ANSWERS rows, but
            // their related questions below are still processed.
            if(answer.getId()!= null && !TextUtils.isEmpty(answer.getName()))
            {
                if (!answers.containsKey(answer.getId())) {
                    dbUpdateController.addStatement(new Insert("ANSWERS", answer), String.valueOf(answer.getId()));
                    answers.put(answer.getId(), answer);
                }
                // The key joins question and answer ids, e.g. question 15 with answer 0 gives
                // "15_0", so each question-answer pair is linked once.
                String key = "" + question.getId() + "_" + answer.getId();
                if (!questionAnswersMap.containsKey(key)) {
                    QuestionAnswerRelationship questionAnswerRelationship = new QuestionAnswerRelationship();
                    questionAnswerRelationship.setAnswerId(answer.getId());
                    questionAnswerRelationship.setQuestionId(question.getId());
                    questionAnswerRelationship.setSortOrder(questionSortOrder);
                    dbUpdateController.addStatement(new Insert("QUESTION_ANSWERS", questionAnswerRelationship),
                            String.valueOf(questionAnswerRelationship.getQuestionId()));
                    questionAnswersMap.put(key, questionAnswerRelationship);
                    questionSortOrder++;
                }
            }

            if (answer.getRelatedQuestions() != null) {

                for (Question relatedQuestion : answer.getRelatedQuestions()) {
                    if(relatedQuestion!= null)
                    {
                        relatedQuestion.getId().intValue();
                        // Related questions share the QUESTIONS table and map with top-level ones,
                        // so a question already inserted is not inserted again.
                        if (!questions.containsKey(relatedQuestion.getId())) {
                            dbUpdateController.addStatement(new Insert("QUESTIONS", relatedQuestion), String.valueOf(relatedQuestion.getId()));
                            questions.put(relatedQuestion.getId(), relatedQuestion);
                        }

                        // The key is the related question id followed by the answer id. The sort
                        // order is always 0.
                        String key = "" + relatedQuestion.getId() + "_" + answer.getId();
                        if (!relatedQuestionsMap.containsKey(key)) {
                            RelatedQuestionsRelationship relatedQuestionsRelationship = new RelatedQuestionsRelationship();
                            relatedQuestionsRelationship.setAnswerId(answer.getId());
                            relatedQuestionsRelationship.setQuestionId(relatedQuestion.getId());
                            relatedQuestionsRelationship.setSortOrder(0);
                            dbUpdateController.addStatement(new Insert("RELATED_QUESTIONS", relatedQuestionsRelationship),
                                    String.valueOf(relatedQuestionsRelationship.getAnswerId()));
                            relatedQuestionsMap.put(key, relatedQuestionsRelationship);
                        }

                        // Recursion reuses the same maps and category, so the related question's
                        // answers are added and linked as for a category question, but with no
                        // category link row.
                        if (relatedQuestion.getAnswers() != null && relatedQuestion.getAnswers().size() > 0) {
                            insertAnswers(dbUpdateController, questions, answers, questionAnswersMap, relatedQuestionsMap, category, relatedQuestion);
                        }
                    }
                    else
                    {
                        // Null entries are skipped with a warning naming the category, parent
                        // question and answer ids.
                        Log.w(QuestionLoader.class.getSimpleName(), "Related Question Null value " +  category.getCategoryId() + " question " + question.getId() + " answer "+ answer.getId());
                    }
                }
            }
        }
    }
}
