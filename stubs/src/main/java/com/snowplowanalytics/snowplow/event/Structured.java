// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// A structured event: category, action, label, property and value.
package com.snowplowanalytics.snowplow.event;

/**
 * A structured event.
 */
public class Structured extends AbstractEvent {

    private final String myCategory;
    private final String myAction;
    private String myLabel;
    private String myProperty;
    private Double myValue;

    public Structured(String category, String action) {
        myCategory = category;
        myAction = action;
    }

    public Structured label(String label) {
        myLabel = label;
        return this;
    }

    public Structured property(String property) {
        myProperty = property;
        return this;
    }

    public Structured value(Double value) {
        myValue = value;
        return this;
    }

    public String getCategory() {
        return myCategory;
    }

    public String getAction() {
        return myAction;
    }

    public String getLabel() {
        return myLabel;
    }

    public String getProperty() {
        return myProperty;
    }

    public Double getValue() {
        return myValue;
    }
}
