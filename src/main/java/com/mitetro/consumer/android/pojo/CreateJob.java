/*
 * Mutable holder for the details gathered when creating a job: category, where, when, description,
 * and the contact's name, email and phone, all kept as strings. Each setter returns this so calls
 * can be chained, as in new CreateJob().setCategory(c).setWhere(w). Nothing is validated or
 * defaulted, so each getter returns null until its setter has run, and a setter given null simply
 * stores null.
 */
package com.mitetro.consumer.android.pojo;

public class CreateJob {

    private String myCategory;
    private String myWhere;
    private String myWhen;
    private String myDescription;
    private String myName;
    private String myEmail;
    private String myPhone;

    public CreateJob() {
    }

    public String getCategory() {
        return myCategory;
    }

    public CreateJob setCategory(final String aCategory) {
        myCategory = aCategory;
        return this;
    }

    public String getWhere() {
        return myWhere;
    }

    public CreateJob setWhere(final String aWhere) {
        myWhere = aWhere;
        return this;
    }

    public String getWhen() {
        return myWhen;
    }

    public CreateJob setWhen(final String aWhen) {
        myWhen = aWhen;
        return this;
    }

    public String getDescription() {
        return myDescription;
    }

    public CreateJob setDescription(final String aDescription) {
        myDescription = aDescription;
        return this;
    }

    public String getName() {
        return myName;
    }

    public CreateJob setName(final String aName) {
        myName = aName;
        return this;
    }

    public String getEmail() {
        return myEmail;
    }

    public CreateJob setEmail(final String aEmail) {
        myEmail = aEmail;
        return this;
    }

    public String getPhone() {
        return myPhone;
    }

    public CreateJob setPhone(final String aPhone) {
        myPhone = aPhone;
        return this;
    }
}
