// Stand-in for jsonapi2 (moe.banana:jsonapi2 and its Retrofit converter), which is not served: reads and writes
// JSON:API documents for the @JsonApi resource classes with Moshi.
package moe.banana.jsonapi2;

/**
 * A to-one relationship: the type and id of the related resource, looked up in a document.
 */
public class HasOne<T extends Resource> {

    private final String myType;
    private final String myId;

    public HasOne(String type, String id) {
        myType = type;
        myId = id;
    }

    public String getType() {
        return myType;
    }

    public String getId() {
        return myId;
    }

    /**
     * The related resource among the document's resources, or null.
     */
    @SuppressWarnings("unchecked")
    public T get(Document document) {
        return document == null ? null : (T) document.find(myType, myId);
    }
}
