// Stand-in for the app's REST backend, which is not served: the in-memory state of the local server
// (users, sessions, codes, jobs, messages, payments) and the seed data it starts from.
package com.mitetro.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in's state, kept in memory: seed data read from backend-seed.json, the users
 * and what the server issued to them (sessions, gateway tokens, SMS and e-mail codes), and the jobs,
 * assignments, messages, invoices and receipts made through the API. The outbox holds every SMS and
 * e-mail the server "sent", so a test reads the codes from there as a person reads their phone.
 */
public class BackendState {

    /** Assignment status of a business that is connected to a job. */
    public static final int CONNECTED = 3;
    /** Assignment status of a business on the job's wait list. */
    public static final int WAIT_LISTED = 5;
    /** Job status of a closed job. */
    public static final int JOB_CLOSED = 5;
    /** Job status of an open job. */
    public static final int JOB_OPEN = 1;
    /** How many of a category's businesses a new job connects; the rest are wait-listed. */
    public static final int MAX_CONNECTED = 3;
    /** How many OTPs one e-mail and number pair may request. */
    public static final int MAX_OTP_REQUESTS = 3;

    private final SecureRandom myRandom = new SecureRandom();
    private final AtomicInteger myIds = new AtomicInteger(70000);

    final JsonArray myCategories;
    final JsonObject myQuestions;
    final JsonObject myCategoryQuestions;
    final JsonArray mySuburbs;
    final JsonArray myBusinesses;
    final JsonObject myFeatures;
    final String myCategoryVersion;
    final String myQuestionVersion;

    final Map<Integer, User> myUsers = new LinkedHashMap<>();
    final Map<String, Integer> mySessions = new LinkedHashMap<>();
    final Map<String, Integer> myAccessTokens = new LinkedHashMap<>();
    final Map<String, String> myPumpkins = new LinkedHashMap<>();
    final Map<String, Integer> myDeviceTokens = new LinkedHashMap<>();
    final Map<Integer, String> myLoginCodes = new LinkedHashMap<>();
    final Map<String, EmailVerification> myVerifications = new LinkedHashMap<>();
    final Map<Integer, PhoneVerification> myPhoneVerifications = new LinkedHashMap<>();
    final Map<String, Upload> myUploads = new LinkedHashMap<>();
    final Map<String, Job> myJobs = new LinkedHashMap<>();
    final Map<String, Assignment> myAssignments = new LinkedHashMap<>();
    final List<Message> myMessages = new ArrayList<>();
    final Map<String, Invoice> myInvoices = new LinkedHashMap<>();
    final Map<String, Receipt> myReceipts = new LinkedHashMap<>();
    final List<String[]> myOutbox = new ArrayList<>();
    final Map<String, Integer> myFailures = new LinkedHashMap<>();
    final Map<String, Integer> myRefusals = new LinkedHashMap<>();

    /**
     * Reads the seed file from the class path and registers its users.
     */
    public BackendState() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                BackendState.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend-seed.json could not be read", e);
        }
        myCategories = seed.getAsJsonArray("categories");
        myQuestions = seed.getAsJsonObject("questions");
        myCategoryQuestions = seed.getAsJsonObject("category_questions");
        mySuburbs = seed.getAsJsonArray("suburbs");
        myBusinesses = seed.getAsJsonArray("businesses");
        myFeatures = seed.getAsJsonObject("features");
        myCategoryVersion = md5(myCategories.toString());
        myQuestionVersion = md5(myQuestions.toString() + myCategoryQuestions);
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject json = element.getAsJsonObject();
            User user = new User(json.get("user_id").getAsInt(), json.get("email").getAsString());
            user.myPassword = json.get("password").getAsString();
            user.myFirstName = json.get("firstname").getAsString();
            user.mySurname = json.get("surname").getAsString();
            user.myMobile = json.has("mobile") ? json.get("mobile").getAsString() : null;
            user.myFacebookToken = json.has("facebook_token") ? json.get("facebook_token").getAsString() : null;
            myUsers.put(user.myId, user);
        }
        for (JsonElement element : myBusinesses) {
            // The seed holds what a business shows; its account, key and links follow from it.
            JsonObject json = element.getAsJsonObject();
            int siteId = json.get("site_id").getAsInt();
            String key = json.get("site_name").getAsString().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
            json.addProperty("user_id", 900000 + siteId);
            json.addProperty("site_key", key);
            json.addProperty("site_url", BackendStub.baseUrl() + "sites/" + key);
            json.addProperty("site_thumbnail", BackendStub.baseUrl() + "files/" + key + ".png");
            json.addProperty("bsb_number", "062-000");
            json.addProperty("bank_account_number", "1000" + siteId);
            User user = new User(900000 + siteId, key + "@example.com");
            user.myFirstName = json.get("site_contact_name").getAsString();
            user.mySurname = "";
            user.mySiteId = json.get("site_id").getAsInt();
            myUsers.put(user.myId, user);
        }
    }

    /** A person with an account: a consumer, or the owner of a business (site id set). */
    public static class User {
        final int myId;
        final String myEmail;
        String myPassword;
        String myFirstName;
        String mySurname;
        String myMobile;
        Integer mySiteId;
        String myMessagingToken;
        /** The Facebook access token of the Facebook account linked to this user, if any. */
        String myFacebookToken;

        User(int id, String email) {
            myId = id;
            myEmail = email;
        }
    }

    /** An e-mail login link (id and key in the link) and the password the app checks it with. */
    static class EmailVerification {
        String myId;
        String myKey;
        String myPassword;
        String myEmail;
        int myStatus = 1;
    }

    /** A mobile number check: the OTP sent and how many were asked for. */
    static class PhoneVerification {
        int myId;
        String myEmail;
        String myNumber;
        String myCode;
        int myRequests;
        String myVerifiedAt;
    }

    /** A file uploaded before a job is posted. */
    static class Upload {
        String myFileName;
        String myOriginalName;
        String myMimeType;
        int mySize;
        String myCreatedAt;
        byte[] myContent;
    }

    /** A posted job. */
    static class Job {
        String myId;
        int myOwnerId;
        String myBanana;
        String myPlantain;
        JsonObject myCategory;
        JsonObject mySubCategory;
        JsonObject mySuburb;
        String myWhen;
        String myDescription;
        String myName;
        String myEmail;
        String myPhone;
        int myStatus = JOB_OPEN;
        boolean myIsHired;
        long myPosted;
        long myModified;
        final JsonArray myQuestionData = new JsonArray();
        final JsonArray myActivity = new JsonArray();
        final List<String> myAttachments = new ArrayList<>();
        final List<String> myAssociatedJobIds = new ArrayList<>();
        final List<Assignment> myAssignments = new ArrayList<>();
    }

    /** A business connected to (or wait-listed on) a job. */
    static class Assignment {
        String myId;
        Job myJob;
        JsonObject myBusiness;
        int myStatus;
        boolean myIsHired;
        String myChannelUrl;
    }

    /** A message in a job's conversation with one business. */
    static class Message {
        String myId;
        Assignment myAssignment;
        boolean myFromConsumer;
        String myBody;
        long myCreated;
        boolean myIsRead;
        String myAttachmentUrl;
        Invoice myInvoice;
        Receipt myReceipt;
    }

    /** A payment request a business sent for an assignment. */
    static class Invoice {
        String myUuid;
        Assignment myAssignment;
        String myDescription;
        double mySubtotal;
        double myTax;
        String myStatus = "Open";
        int myStatusId = 1;
        Date myCreated = new Date();
        Date myUpdated = new Date();
    }

    /** A receipt (an offline payment) a consumer asked a business for. */
    static class Receipt {
        String myUuid;
        Assignment myAssignment;
        double myAmount;
        double myTax;
        int myMethod;
        String myStatus = "Open";
        int myStatusId = 1;
        Date myCreated = new Date();
        Date myUpdated = new Date();
    }

    /** Makes the next request to the path answer with the HTTP status, as a failing server would (200: a page, not JSON). */
    public synchronized void failNext(String path, int status) {
        myFailures.put(path, status);
    }

    synchronized Integer takeFailure(String path) {
        return myFailures.remove(path);
    }

    /** Makes the next request to the path answer HTTP 200 with status "fail" and the code, as a business failure. */
    public synchronized void refuseNext(String path, int code) {
        myRefusals.put(path, code);
    }

    synchronized Integer takeRefusal(String path) {
        return myRefusals.remove(path);
    }

    /** The SMS and e-mails sent so far, each {to, text}. */
    public synchronized List<String[]> getOutbox() {
        return new ArrayList<>(myOutbox);
    }

    /** The text of the last SMS or e-mail sent to the given number or address, or null. */
    public synchronized String getLastSentTo(String to) {
        for (int i = myOutbox.size() - 1; i >= 0; i--) {
            if (myOutbox.get(i)[0].equals(to)) {
                return myOutbox.get(i)[1];
            }
        }
        return null;
    }

    /**
     * What a business does in its own app: sends the consumer a payment request for an assignment,
     * which shows in their conversation. Returns the invoice uuid.
     */
    public synchronized String requestPayment(String assignmentId, String description, double subtotal, double tax) {
        Invoice invoice = new Invoice();
        invoice.myUuid = newUuid();
        invoice.myAssignment = assignment(assignmentId);
        invoice.myDescription = description;
        invoice.mySubtotal = subtotal;
        invoice.myTax = tax;
        myInvoices.put(invoice.myUuid, invoice);
        addMessage(invoice.myAssignment, false, "Payment request: " + description).myInvoice = invoice;
        return invoice.myUuid;
    }

    /**
     * What the consumer's payment screen does: asks a business for a receipt of a payment made
     * outside the app (method 1 cash, 2 card, 3 transfer, 4 cheque). Returns the receipt uuid.
     */
    public synchronized String requestReceipt(String assignmentId, double amount, double tax, int method) {
        Receipt receipt = new Receipt();
        receipt.myUuid = newUuid();
        receipt.myAssignment = assignment(assignmentId);
        receipt.myAmount = amount;
        receipt.myTax = tax;
        receipt.myMethod = method;
        myReceipts.put(receipt.myUuid, receipt);
        addMessage(receipt.myAssignment, true, "Receipt request").myReceipt = receipt;
        return receipt.myUuid;
    }

    /** What the consumer's payment page does when they pay a payment request: the invoice is paid. */
    public synchronized void payInvoice(String uuid) {
        Invoice invoice = myInvoices.get(uuid);
        invoice.myStatus = "Paid";
        invoice.myStatusId = 3;
        invoice.myUpdated = new Date();
    }

    /** What a business does in its own app: confirms a receipt the consumer asked for. */
    public synchronized void confirmReceipt(String uuid) {
        Receipt receipt = myReceipts.get(uuid);
        receipt.myStatus = "Confirmed";
        receipt.myStatusId = 2;
        receipt.myUpdated = new Date();
    }

    /** What a business does in its own app: writes to the consumer about an assignment. */
    public synchronized void sendBusinessMessage(String assignmentId, String text) {
        addMessage(assignment(assignmentId), false, text);
    }

    /** What the gateway does when it revokes the access tokens issued so far: they are answered 401 from then on. */
    public synchronized void revokeAccessTokens() {
        myAccessTokens.clear();
    }

    /** The push tokens the app registered with save_device_token, in order. */
    public synchronized List<String> getDeviceTokens() {
        return new ArrayList<>(myDeviceTokens.keySet());
    }

    /** What a GrowthBook dashboard does: sets a feature's default value in the features document. */
    public synchronized void setFeature(String key, boolean defaultValue) {
        JsonObject feature = new JsonObject();
        feature.addProperty("defaultValue", defaultValue);
        myFeatures.add(key, feature);
    }

    /** The ids of a job's assignments, connected ones first. */
    public synchronized List<String> getAssignmentIds(String jobId) {
        List<String> ids = new ArrayList<>();
        for (Assignment assignment : myJobs.get(jobId).myAssignments) {
            ids.add(assignment.myId);
        }
        return ids;
    }

    private Assignment assignment(String assignmentId) {
        Assignment assignment = myAssignments.get(assignmentId);
        if (assignment == null) {
            throw new IllegalArgumentException("No assignment " + assignmentId);
        }
        return assignment;
    }

    Message addMessage(Assignment assignment, boolean fromConsumer, String body) {
        Message message = new Message();
        message.myId = newId();
        message.myAssignment = assignment;
        message.myFromConsumer = fromConsumer;
        message.myBody = body;
        message.myCreated = now();
        message.myIsRead = fromConsumer;
        myMessages.add(message);
        return message;
    }

    synchronized String newId() {
        return String.valueOf(myIds.incrementAndGet());
    }

    synchronized String newToken() {
        return new BigInteger(130, myRandom).toString(32);
    }

    synchronized String newCode() {
        return String.format(Locale.ROOT, "%04d", myRandom.nextInt(10000));
    }

    String newUuid() {
        return java.util.UUID.randomUUID().toString();
    }

    void send(String to, String text) {
        myOutbox.add(new String[]{to, text});
    }

    User findUserByEmail(String email) {
        for (User user : myUsers.values()) {
            if (user.myEmail.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    User createUser(String email, String firstName, String surname, String password, String mobile) {
        User user = new User(Integer.parseInt(newId()), email);
        user.myFirstName = firstName;
        user.mySurname = surname == null ? "" : surname;
        user.myPassword = password;
        user.myMobile = mobile;
        myUsers.put(user.myId, user);
        return user;
    }

    /** Starts a session (kiwifruit) for the user and returns the AuthenticatedUser JSON. */
    JsonObject login(User user, String deviceToken) {
        String kiwifruit = newToken();
        mySessions.put(kiwifruit, user.myId);
        SendbirdHook.ensureUser(String.valueOf(user.myId), (user.myFirstName + " " + user.mySurname).trim(), messagingToken(user));
        JsonObject json = new JsonObject();
        json.addProperty("kiwifruit", kiwifruit);
        json.addProperty("device_token", deviceToken);
        json.add("user", userJson(user));
        return json;
    }

    JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", user.myId);
        json.addProperty("account_id", user.myId);
        json.addProperty("account_type", "consumer");
        json.addProperty("email", user.myEmail);
        json.addProperty("firstname", user.myFirstName);
        json.addProperty("surname", user.mySurname);
        json.addProperty("fullname", (user.myFirstName + " " + user.mySurname).trim());
        json.addProperty("mobile", user.myMobile);
        json.addProperty("messagingAccessToken", messagingToken(user));
        json.addProperty("is_payment_accessible", true);
        json.addProperty("showOnboardingScreen", false);
        return json;
    }

    /** The token the account's chat user connects with, issued once. */
    String messagingToken(User user) {
        if (user.myMessagingToken == null) {
            user.myMessagingToken = newToken();
        }
        return user.myMessagingToken;
    }

    /** The user of a session token, or null. */
    User sessionUser(String kiwifruit) {
        Integer id = kiwifruit == null ? null : mySessions.get(kiwifruit);
        return id == null ? null : myUsers.get(id);
    }

    JsonObject findSuburb(int postcode, String name) {
        for (JsonElement element : mySuburbs) {
            JsonObject suburb = element.getAsJsonObject();
            if (suburb.get("postcode").getAsInt() == postcode && suburb.get("suburb").getAsString().equalsIgnoreCase(name)) {
                return suburb;
            }
        }
        JsonObject suburb = new JsonObject();
        suburb.addProperty("postcode", postcode);
        suburb.addProperty("suburb", name);
        return suburb;
    }

    /** Finds the category or sub-category whose name or SEO name is given: {category, sub or null}. */
    JsonObject[] findCategory(String name) {
        for (JsonElement element : myCategories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("practice_seo_name").getAsString().equalsIgnoreCase(name)) {
                return new JsonObject[]{category, null};
            }
            for (JsonElement subElement : category.getAsJsonArray("subcategories")) {
                JsonObject sub = subElement.getAsJsonObject();
                if (sub.get("practice_seo_name").getAsString().equalsIgnoreCase(name)
                        || sub.get("practice_name").getAsString().equalsIgnoreCase(name)) {
                    return new JsonObject[]{category, sub};
                }
            }
        }
        return null;
    }

    /** The question of the seed with the given id, or null. */
    JsonObject findQuestion(String id) {
        return myQuestions.has(id) ? myQuestions.getAsJsonObject(id) : null;
    }

    /** The businesses of a category, best rated first. */
    List<JsonObject> businessesOf(int categoryId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : myBusinesses) {
            if (element.getAsJsonObject().get("category_id").getAsInt() == categoryId) {
                result.add(element.getAsJsonObject());
            }
        }
        result.sort((a, b) -> Double.compare(b.get("star_rating").getAsDouble(), a.get("star_rating").getAsDouble()));
        return result;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String dateTime(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        return format.format(new Date(seconds * 1000));
    }

    static String rfc3339(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
