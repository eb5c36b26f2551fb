/*
 * Builds questions from a result set in which each row carries one question and, when answer
 * columns are present, one answer and an optional related-question link. Rows with the same
 * question ID are merged into one Question, kept in first-seen order. Answers that lead to further
 * questions are collected during the scan. Once the result set is closed, one query loads those
 * questions with their answers and attaches each to its answer. A DatabaseException gives an empty
 * array.
 */
package com.mitetro.consumer.android.services.deserializers;

import android.util.Log;
import android.util.Pair;

import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.Question;
import com.stonecraft.datastore.DatabaseUtils;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.ObjectInjector;
import com.stonecraft.datastore.QueryDeserializer;
import com.stonecraft.datastore.RSData;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Join;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDeserializer implements QueryDeserializer<Question> {
    @Override
    public Question[] parseData(RSData data, ObjectInjector injector) {
        List<Question> questions = new ArrayList<>();
        // Rows (Q1, A1), (Q1, A2), (Q2, A3) give two questions: Q1 with A1 and A2, then Q2 with
        // A3.
        Map<Integer, Question> knownQuestions = new HashMap<>();
        // Maps a related question ID to the answer that leads to it. If two answers lead to the
        // same question, the later row wins and only that answer receives it.
        Map<Integer, Answer> relatedQuestionMap = new HashMap<>();
        List<String> relatedQuestionIds = new ArrayList<>();

        try {
            data.moveToFirst();

            while (!data.isAfterLast()) {
                int questionId = data.getIntValue(getColumnName("QUESTIONS", "ID"));
                Question question = knownQuestions.get(questionId);

                if (question == null) {
                    question = new Question();

                    question.setId(questionId);
                    question.setTitle(data.getStringValue(getColumnName("QUESTIONS", "TITLE")));
                    question.setType(data.getIntValue(getColumnName("QUESTIONS", "TYPE")));
                    knownQuestions.put(questionId, question);
                    questions.add(question);
                }

                // Result sets without answer columns yield questions with no answers and no
                // related questions.
                if (data.hasColumn(getColumnName("ANSWERS", "ID"))) {
                    Answer answer = new Answer();

                    answer.setId(data.getIntValue(getColumnName("ANSWERS", "ID")));
                    answer.setName(data.getStringValue(getColumnName("ANSWERS", "NAME")));
                    answer.setSelected(data.getStringValue(getColumnName("ANSWERS", "SELECTED")));
                    question.addAnswer(answer);

                    String relatedAnswer = getColumnName("RELATED_QUESTIONS", "ANSWER_ID");

                    // Both checks are needed: the column may be absent from the result set, or
                    // present but null for an answer with no follow-up question.
                    if (data.hasColumn(relatedAnswer) && !data.containsNull(relatedAnswer)) {
                        int relatedQuestionId = data.getIntValue(getColumnName("RELATED_QUESTIONS", "QUESTION_ID"));
                        relatedQuestionIds.add(String.valueOf(relatedQuestionId));
                        relatedQuestionMap.put(relatedQuestionId, answer);
                    }
                }

                data.next();
            }

            // Closed before buildRelatedQuestions runs its own query.
            data.close();

            if (!relatedQuestionIds.isEmpty()) {
                buildRelatedQuestions(relatedQuestionIds, relatedQuestionMap);
            }
        } catch (DatabaseException e) {
            Log.e(QuestionDeserializer.class.getSimpleName(), "Failed to parse Questions data from DB [" + e + "]");
            questions.clear();
        }

        return questions.toArray(new Question[questions.size()]);
    }

    private void buildRelatedQuestions(List<String> relatedQuestionIds, Map<Integer, Answer> relatedQuestionMap) throws DatabaseException {
        String where = "QUESTIONS.ID in (" + StringUtils.convertListToDelimitedString(relatedQuestionIds, ",") + ")";
        Query q = new Query("QUESTIONS").whereClause(where);
        Join j = new Join("QUESTION_ANSWERS", 2);

        j.addJoinExpression(new Pair<>("QUESTIONS", "ID"), new Pair<>("QUESTION_ANSWERS", "QUESTION_ID"));
        q.addJoins(j);

        j = new Join("ANSWERS", 2);
        j.addJoinExpression(new Pair<>("QUESTION_ANSWERS", "ANSWER_ID"), new Pair<>("ANSWERS", "ID"));
        q.addJoins(j);
        // The answers of each related question come back in SORT_ORDER order.
        q.orderBy("QUESTION_ANSWERS.SORT_ORDER");

        List<Question> relatedQuestions = java.util.Arrays.asList((Question[]) Datastore.getDataStore("HIPCONSUMER").executeQuery(q, Question.class));

        for ( Question relatedQuestion : relatedQuestions) {
            Answer relatedAnswer = relatedQuestionMap.get(relatedQuestion.getId());

            // Each returned question is matched back to the answer that leads to it, by question
            // ID.
            relatedAnswer.addRelatedQuestions(relatedQuestion);
        }
    }

    /**
     * Gets from the library the name a table's column carries in the result set, so each read here
     * uses the same name the query produced.
     */
    private String getColumnName(String table, String col) {
        return DatabaseUtils.getDatabaseAsName(table, col);
    }
}
