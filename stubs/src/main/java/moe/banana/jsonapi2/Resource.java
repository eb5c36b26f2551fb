// Stand-in for jsonapi2 (moe.banana:jsonapi2 and its Retrofit converter), which is not served: reads and writes
// JSON:API documents for the @JsonApi resource classes with Moshi.
package moe.banana.jsonapi2;

/**
 * A JSON:API resource: its id and the document it was read with. Its other fields are the resource's attributes,
 * and its HasOne fields are relationships.
 */
public abstract class Resource {

    private transient String myId;
    private transient Document myDocument;

    public String getId() {
        return myId;
    }

    public void setId(String id) {
        myId = id;
    }

    public Document getDocument() {
        return myDocument;
    }

    void setDocument(Document document) {
        myDocument = document;
    }
}
