// Stand-in for jsonapi2 (moe.banana:jsonapi2 and its Retrofit converter), which is not served: reads and writes
// JSON:API documents for the @JsonApi resource classes with Moshi.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Moshi adapters for @JsonApi resource classes and lists of them. A resource or a list reads a JSON:API document
 * ({"data": ..., "included": [...]}) and writes one; the included resources of the added types can be reached from
 * the data's HasOne relationships. A resource held as an attribute of another is read from a plain object of its
 * attributes.
 */
public class ResourceAdapterFactory implements JsonAdapter.Factory {

    private final Map<String, Class<? extends Resource>> myTypes;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        myTypes = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> elementClass = resourceClassOf(type);
        if (elementClass == null) {
            return null;
        }
        return new DocumentAdapter(moshi, elementClass, elementClass != Types.getRawType(type));
    }

    /**
     * The @JsonApi resource class of a resource type or of a collection type of resources, else null.
     */
    static Class<?> resourceClassOf(Type type) {
        Class<?> rawType = Types.getRawType(type);
        if (Collection.class.isAssignableFrom(rawType) && type instanceof ParameterizedType) {
            rawType = Types.getRawType(Types.collectionElementType(type, Collection.class));
        }
        return Resource.class.isAssignableFrom(rawType) && rawType.isAnnotationPresent(JsonApi.class) ? rawType : null;
    }

    static String typeOf(Class<?> resourceClass) {
        return resourceClass.getAnnotation(JsonApi.class).type();
    }

    /**
     * Reads and writes a document whose primary data is one resource, or a list of them.
     */
    private class DocumentAdapter extends JsonAdapter<Object> {

        private final Moshi myMoshi;
        private final Class<?> myResourceClass;
        private final boolean myIsList;

        DocumentAdapter(Moshi moshi, Class<?> resourceClass, boolean isList) {
            myMoshi = moshi;
            myResourceClass = resourceClass;
            myIsList = isList;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object fromJson(JsonReader reader) throws IOException {
            Map<String, Object> json = (Map<String, Object>) reader.readJsonValue();
            if (json == null) {
                return null;
            }
            Document document = new Document();
            if (!json.containsKey("data")) {
                return readResource(json, myResourceClass, document);
            }
            // Only "data" and "included" are read from the document, so any top-level "errors",
            // "meta" or "links" are dropped; jsonapi2 keeps these in its Document.
            Object data = json.get("data");
            List<Object> resources = new ArrayList<>();
            for (Object item : data instanceof List ? (List<Object>) data : Collections.singletonList(data)) {
                if (item != null) {
                    resources.add(readResource((Map<String, Object>) item, myResourceClass, document));
                }
            }
            Object included = json.get("included");
            for (Object item : included instanceof List ? (List<Object>) included : Collections.emptyList()) {
                Class<?> includedClass = myTypes.get(((Map<String, Object>) item).get("type"));
                if (includedClass != null) {
                    readResource((Map<String, Object>) item, includedClass, document);
                }
            }
            return myIsList ? resources : resources.isEmpty() ? null : resources.get(0);
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            Map<String, Object> document = new LinkedHashMap<>();
            if (myIsList) {
                List<Object> data = new ArrayList<>();
                for (Object resource : (Collection<?>) value) {
                    data.add(writeResource((Resource) resource));
                }
                document.put("data", data);
            } else {
                document.put("data", writeResource((Resource) value));
            }
            writer.jsonValue(document);
        }

        /**
         * A resource object's id, attributes and HasOne relationships into a new instance of the class, which joins
         * the document. An object without "attributes" is taken as the attributes themselves.
         */
        @SuppressWarnings("unchecked")
        private Resource readResource(Map<String, Object> json, Class<?> resourceClass, Document document) {
            Map<String, Object> attributes = json.containsKey("attributes")
                    ? (Map<String, Object>) json.get("attributes") : json;
            Map<String, Object> relationships = json.get("relationships") instanceof Map
                    ? (Map<String, Object>) json.get("relationships") : Collections.emptyMap();
            try {
                Constructor<?> constructor = resourceClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                Resource resource = (Resource) constructor.newInstance();
                if (json.get("id") != null) {
                    resource.setId(json.get("id").toString());
                }
                for (Field field : fieldsOf(resourceClass)) {
                    if (field.getType() == HasOne.class) {
                        Object relationship = relationships.get(field.getName());
                        Object data = relationship instanceof Map ? ((Map<String, Object>) relationship).get("data") : null;
                        if (data instanceof Map) {
                            Map<String, Object> identifier = (Map<String, Object>) data;
                            field.set(resource, new HasOne<>((String) identifier.get("type"), String.valueOf(identifier.get("id"))));
                        }
                    } else if (attributes.get(field.getName()) != null) {
                        field.set(resource, myMoshi.adapter(field.getGenericType()).fromJsonValue(attributes.get(field.getName())));
                    }
                }
                document.add(resource);
                return resource;
            } catch (ReflectiveOperationException e) {
                throw new JsonDataException("Cannot read a " + resourceClass.getName() + ": " + e);
            }
        }

        private Map<String, Object> writeResource(Resource resource) {
            Map<String, Object> json = new LinkedHashMap<>();
            Map<String, Object> attributes = new LinkedHashMap<>();
            Map<String, Object> relationships = new LinkedHashMap<>();
            json.put("type", typeOf(resource.getClass()));
            if (resource.getId() != null) {
                json.put("id", resource.getId());
            }
            try {
                for (Field field : fieldsOf(resource.getClass())) {
                    Object value = field.get(resource);
                    if (value instanceof HasOne) {
                        Map<String, Object> identifier = new LinkedHashMap<>();
                        identifier.put("type", ((HasOne<?>) value).getType());
                        identifier.put("id", ((HasOne<?>) value).getId());
                        relationships.put(field.getName(), Collections.singletonMap("data", identifier));
                    } else if (value != null) {
                        attributes.put(field.getName(), myMoshi.adapter(field.getGenericType()).toJsonValue(value));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new JsonDataException("Cannot write a " + resource.getClass().getName() + ": " + e);
            }
            json.put("attributes", attributes);
            if (!relationships.isEmpty()) {
                json.put("relationships", relationships);
            }
            return json;
        }

        /**
         * The instance fields of the class and its superclasses below Resource.
         */
        private List<Field> fieldsOf(Class<?> resourceClass) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = resourceClass; c != Resource.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        }
    }

    /**
     * Collects the resource classes whose type names included resources are read by.
     */
    public static class Builder {

        private final Map<String, Class<? extends Resource>> myTypes = new HashMap<>();

        public Builder add(Class<? extends Resource> resourceClass) {
            myTypes.put(typeOf(resourceClass), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(myTypes);
        }
    }
}
