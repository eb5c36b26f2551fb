/*
 * Reads the recommends object of a response, where each key is a recommendation ID and each value
 * is its body; a missing member gives an empty Recommendations.
 */
package com.mitetro.consumer.android.services.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mitetro.consumer.android.pojo.Recommendation;
import com.mitetro.consumer.android.pojo.Recommendations;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class RecommendationsDeseriliser implements JsonDeserializer<Recommendations> {

    private static final String JSON_KEY_RECOMMENDS = "recommends";

    @Override
    public Recommendations deserialize(JsonElement jsonElement, Type type, final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        final JsonObject data = jsonElement.getAsJsonObject().getAsJsonObject(JSON_KEY_RECOMMENDS);
        if (data == null) {
            return new Recommendations();
        }
        // getAsJsonObject on an object returns that same object, so this is data itself.
        final JsonElement recommendationsData = data.getAsJsonObject();
        final Recommendations recommendations = new Recommendations();
        final Set<Map.Entry<String, JsonElement>> recommends = recommendationsData.getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> entry : recommends) {
            JsonElement value = entry.getValue();
            // Each value goes through the context, so any adapter registered for Recommendation
            // applies.
            Recommendation recommendation = jsonDeserializationContext.deserialize(value, Recommendation.class);
            // Set after deserialization, so the entry key always becomes the ID and replaces any
            // ID the value held.
            recommendation.setId(entry.getKey());
            recommendations.add(recommendation);
        }
        return recommendations;

    }
}
