// Stand-in for jsonapi2 (moe.banana:jsonapi2 and its Retrofit converter), which is not served: reads and writes
// JSON:API documents for the @JsonApi resource classes with Moshi.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

/**
 * The resources of one JSON:API document, its primary data and included ones.
 */
public class Document {

    private final List<Resource> myResources = new ArrayList<>();

    void add(Resource resource) {
        myResources.add(resource);
        resource.setDocument(this);
    }

    /**
     * The resource of this type and id, or null.
     */
    public Resource find(String type, String id) {
        for (Resource resource : myResources) {
            if (ResourceAdapterFactory.typeOf(resource.getClass()).equals(type) && id.equals(resource.getId())) {
                return resource;
            }
        }
        return null;
    }
}
