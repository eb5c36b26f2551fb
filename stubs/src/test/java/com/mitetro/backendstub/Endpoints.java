// Stand-in for the app's REST backend, which is not served: what each endpoint the app calls does
// with the stand-in's in-memory state, written from the app's requests and response classes.
package com.mitetro.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitetro.backendstub.BackendState.Assignment;
import com.mitetro.backendstub.BackendState.EmailVerification;
import com.mitetro.backendstub.BackendState.Invoice;
import com.mitetro.backendstub.BackendState.Job;
import com.mitetro.backendstub.BackendState.Message;
import com.mitetro.backendstub.BackendState.PhoneVerification;
import com.mitetro.backendstub.BackendState.Receipt;
import com.mitetro.backendstub.BackendState.Upload;
import com.mitetro.backendstub.BackendState.User;
import com.mitetro.backendstub.BackendStub.FilePart;
import com.mitetro.backendstub.BackendStub.Reply;
import com.mitetro.backendstub.BackendStub.Request;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Routes a request to its endpoint and does the endpoint's work on the state. The "?function=" API
 * answers business failures with HTTP 200 and status "fail" plus a code in the ModelBase envelope;
 * the "/v1/" and gateway APIs answer with HTTP error codes.
 */
class Endpoints {

    private static final String JSON_API = "application/vnd.api+json";
    private static final String PAYMENTS = "/v1/me/account-payments/payments";
    private static final String OFFLINE_PAYMENTS = "/v1/me/account-payments/offline-payments";

    private final BackendState myState;

    Endpoints(BackendState state) {
        myState = state;
    }

    Reply handle(Request request) {
        String path = request.myPath;
        String function = request.get("function");
        String key = function != null && path.equals("/") ? function : path;
        Integer failure = myState.takeFailure(key);
        if (failure != null) {
            return failure == 200 ? new Reply(200, "text/html", "<html>Bad gateway</html>".getBytes(StandardCharsets.UTF_8))
                    : Reply.error(failure, "Failure asked for by the test");
        }
        Integer refusal = myState.takeRefusal(key);
        if (refusal != null) {
            return Reply.fail(refusal, "Refusal asked for by the test");
        }
        if (function != null && path.equals("/")) {
            return legacy(function, request);
        }
        switch (path) {
            case "/v1/categories":
                return Reply.ok(myState.myCategories);
            case "/v1/categories/version":
                return Reply.ok(myState.myCategoryVersion);
            case "/v1/questions":
                return Reply.ok(questions());
            case "/v1/questions/version":
                return Reply.ok(myState.myQuestionVersion);
            case "/v1/pumpkins":
                return post(request) ? pumpkin(request) : notAllowed();
            case "/v1/jobs/android_consumer":
                return post(request) ? postJob(request) : notAllowed();
            case "/v1/jobs/close":
                return post(request) ? closeJob(request) : notAllowed();
            case "/v1/jobs/hire":
                return post(request) ? hire(request) : notAllowed();
            case "/v1/messages/android_consumer":
                return post(request) ? postMessage(request) : notAllowed();
            case "/attachments":
                return post(request) ? upload(request) : notAllowed();
            case "/v1/gateway/authorise":
                return post(request) ? authorise(request) : notAllowed();
            case "/v1/users/verification":
                return phoneVerification(request);
            default:
                break;
        }
        if (path.startsWith("/job-category-suggestions/")) {
            return Reply.ok(suggestions(decode(path.substring(26))));
        }
        if (path.startsWith("/connections/")) {
            return connection(path.substring(13));
        }
        // Any client key after /api/features/ gets the same features document in this stub, unlike
        // GrowthBook, which serves the features of the SDK connection that the key names.
        if (path.startsWith("/api/features/")) {
            JsonObject json = new JsonObject();
            json.addProperty("status", 200);
            json.add("features", myState.myFeatures);
            return Reply.json(200, json);
        }
        if (path.startsWith("/files/")) {
            Upload upload = myState.myUploads.get(path.substring(7));
            return upload == null ? Reply.error(404, "No such file") : new Reply(200, upload.myMimeType, upload.myContent);
        }
        if (path.startsWith("/web/")) {
            return webPage(request);
        }
        if (path.startsWith("/v1/me/")) {
            User user = bearerUser(request);
            return user == null ? jsonApiError(401, "Unauthorized") : gatewayMe(path, request, user);
        }
        return Reply.error(404, "Not found: " + path);
    }

    private static boolean post(Request request) {
        return "POST".equals(request.myMethod);
    }

    private static Reply notAllowed() {
        return Reply.error(405, "Method not allowed");
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- web pages of the web views

    /**
     * The pages the web views open: /web/pumpkin checks the pumpkin token of the link and redirects
     * to the Base64 URL it carries; any other page is a plain page named by its path, which tells the
     * app's JS bridges it has loaded and its title.
     */
    private Reply webPage(Request request) {
        if (request.myPath.equals("/web/pumpkin")) {
            String owner = myState.myPumpkins.get(String.valueOf(request.get("pumpkin")));
            String userId = request.get("user_id");
            Job job = owner != null && owner.startsWith("job:") ? myState.myJobs.get(owner.substring(4)) : null;
            boolean isValid = ("user:" + userId).equals(owner) || (job != null && String.valueOf(job.myOwnerId).equals(userId));
            if (!isValid || request.get("url") == null) {
                return html(403, "Link expired", "Please open this page from the app again.", null);
            }
            String target = new String(Base64.getMimeDecoder().decode(request.get("url")), StandardCharsets.UTF_8);
            return html(302, "Redirecting", target, target);
        }
        String name = request.myPath.substring(5).split("/")[0].replace('-', ' ');
        String title = name.isEmpty() ? "Home" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return html(200, title, "", null);
    }

    private static Reply html(int status, String title, String text, String location) {
        String event = "{\"event\":\"AFTER_VIEW_ENTER\"}";
        String titleEvent = "{\"event\":\"UPDATE_TITLE\",\"title\":\"" + title + "\"}";
        String page = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p><script>if (window.android_bridge) android_bridge.postMessage('" + event
                + "'); if (window.WebViewJavascriptBridge) WebViewJavascriptBridge.send('" + titleEvent
                + "');</script></body></html>";
        Reply reply = new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        reply.myLocation = location;
        return reply;
    }

    // ---------------------------------------------------------------- "?function=" API (slot 0)

    private Reply legacy(String function, Request request) {
        User user = myState.sessionUser(request.get("payload[kiwifruit]"));
        String deviceToken = request.get("payload[device_token]");
        switch (function) {
            case "ca": {
                JsonObject info = information(request);
                User found = info == null ? null : myState.findUserByEmail(info.get("user").getAsString());
                if (found == null || found.myPassword == null || !found.myPassword.equals(info.get("pass").getAsString())) {
                    return Reply.fail(401, "Incorrect email or password");
                }
                return Reply.ok(myState.login(found, deviceToken));
            }
            case "ca_fb":
                for (User linked : myState.myUsers.values()) {
                    if (linked.myFacebookToken != null && linked.myFacebookToken.equals(request.get("payload[fb_access_token]"))) {
                        return Reply.ok(myState.login(linked, deviceToken));
                    }
                }
                return Reply.fail(400, "No account found for this Facebook login");
            case "ca_bj": {
                Job job = myState.myJobs.get(request.get("payload[job_id]"));
                if (job == null || !job.myBanana.equals(request.get("payload[banana]"))) {
                    return Reply.fail(401, "This job link is not valid");
                }
                return Reply.ok(myState.login(myState.myUsers.get(job.myOwnerId), deviceToken));
            }
            case "auth_code": {
                String userId = request.get("payload[user_id]");
                String code = request.get("payload[code]");
                Integer id = userId == null ? null : Integer.valueOf(userId);
                if (id == null || code == null || !code.equals(myState.myLoginCodes.get(id))) {
                    return Reply.fail(401, "The code you entered is incorrect");
                }
                myState.myLoginCodes.remove(id);
                return Reply.ok(myState.login(myState.myUsers.get(id), deviceToken));
            }
            case "send_sms_login_code":
                return sendLoginCode(request.get("payload[email]"));
            case "signup": {
                JsonObject info = information(request);
                if (info == null || request.get("payload[first_name]") == null) {
                    return Reply.fail(400, "First name, e-mail and password are required");
                }
                String email = info.get("user").getAsString();
                if (myState.findUserByEmail(email) != null) {
                    return Reply.fail(409, "An account already exists for this e-mail");
                }
                User created = myState.createUser(email, request.get("payload[first_name]"),
                        request.get("payload[last_name]"), info.get("pass").getAsString(), null);
                return Reply.ok(myState.login(created, deviceToken));
            }
            case "logout":
                myState.mySessions.remove(request.get("payload[kiwifruit]"));
                return Reply.ok(null);
            case "get_user_info": {
                if (user == null) {
                    return Reply.fail(401, "Please sign in again");
                }
                JsonObject json = new JsonObject();
                json.addProperty("kiwifruit", request.get("payload[kiwifruit]"));
                json.add("user", myState.userJson(user));
                return Reply.ok(json);
            }
            case "save_device_token":
                return saveDeviceToken(request, user);
            case "init_verification":
                return initVerification(request.get("payload[email]"));
            case "confirm_verification":
                return confirmVerification(request.get("payload[id]"), request.get("payload[key]"));
            case "check_verification":
                return checkVerification(request.get("payload[email]"), request.get("payload[verification_password]"), deviceToken);
            case "cancel_verification": {
                EmailVerification verification = myState.myVerifications.get(request.get("payload[verification_password]"));
                if (verification != null) {
                    verification.myStatus = 4;
                }
                JsonObject json = new JsonObject();
                json.addProperty("success", verification != null);
                return Reply.ok(json);
            }
            case "get_jobs":
                return getJobs(request, user);
            case "get_job": {
                Job job = accessibleJob(request.get("payload[job_id]"), request.get("payload[banana]"), user);
                if (job == null) {
                    return Reply.fail(404, "Job not found");
                }
                JsonObject json = new JsonObject();
                json.add("job", jobJson(job));
                return Reply.ok(json);
            }
            case "connect":
                return connect(request, user);
            case "get_messages":
            case "get_conversation":
                return getMessages(request, user);
            case "mark_messages_as_read":
                return markRead(request, user);
            case "get_pending_payment_alert":
                return pendingPaymentAlert(request, user);
            case "cancel_recorded_payment":
                return cancelReceipt(request, user);
            default:
                return Reply.error(404, "Unknown function " + function);
        }
    }

    /** The Base64 {"user","pass"} JSON of payload[information], or null. */
    private static JsonObject information(Request request) {
        String encoded = request.get("payload[information]");
        if (encoded == null) {
            return null;
        }
        String json = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private Reply sendLoginCode(String email) {
        if (email == null || email.isEmpty()) {
            return Reply.fail(400, "An e-mail is required");
        }
        User user = myState.findUserByEmail(email);
        JsonObject json = new JsonObject();
        if (user == null) {
            // No account: no user id, and the app goes on to sign up.
            json.add("user_id", JsonNull.INSTANCE);
            json.addProperty("sms_sent", false);
            json.addProperty("mobile_last_three_digits", "");
            json.addProperty("message", "No account found for this e-mail");
            return Reply.ok(json);
        }
        json.addProperty("user_id", String.valueOf(user.myId));
        if (user.myMobile == null) {
            json.addProperty("sms_sent", false);
            json.addProperty("mobile_last_three_digits", "");
            json.addProperty("message", "Enter your password to sign in");
            return Reply.ok(json);
        }
        String code = myState.newCode();
        myState.myLoginCodes.put(user.myId, code);
        myState.send(user.myMobile, "Your sign-in code is " + code);
        String lastThree = user.myMobile.substring(user.myMobile.length() - 3);
        json.addProperty("sms_sent", true);
        json.addProperty("mobile_last_three_digits", lastThree);
        json.addProperty("message", "We sent a code to your mobile ending in " + lastThree);
        return Reply.ok(json);
    }

    private Reply saveDeviceToken(Request request, User user) {
        String token = request.get("payload[device_token_new]");
        if (token == null || token.isEmpty()) {
            return Reply.fail(400, "A device token is required");
        }
        myState.myDeviceTokens.remove(request.get("payload[device_token_old]"));
        myState.myDeviceTokens.put(token, user == null ? null : user.myId);
        int deviceId = Math.abs(token.hashCode() % 100000);
        JsonObject device = new JsonObject();
        device.addProperty("android_device_id", deviceId);
        device.addProperty("device_name", request.get("payload[device_info][device_name]"));
        device.addProperty("device_model", request.get("payload[device_info][device_model]"));
        device.addProperty("device_system_name", request.get("payload[device_info][device_system_name]"));
        device.addProperty("device_system_version", request.get("payload[device_info][device_system_version]"));
        JsonObject deviceToken = new JsonObject();
        deviceToken.addProperty("token", token);
        deviceToken.addProperty("android_device_id", deviceId);
        deviceToken.addProperty("is_current", true);
        deviceToken.addProperty("android_device_token_id", myState.myDeviceTokens.size());
        JsonObject json = new JsonObject();
        json.add("android_device", device);
        json.add("android_device_token", deviceToken);
        return Reply.ok(json);
    }

    private Reply initVerification(String email) {
        User user = email == null ? null : myState.findUserByEmail(email);
        if (user == null) {
            return Reply.fail(404, "No account found for this e-mail");
        }
        EmailVerification verification = new EmailVerification();
        verification.myId = myState.newId();
        verification.myKey = myState.newToken();
        verification.myPassword = myState.newToken();
        verification.myEmail = user.myEmail;
        myState.myVerifications.put(verification.myPassword, verification);
        myState.send(user.myEmail, "Sign in: https://tradehub.example/auth/" + verification.myId + "/" + verification.myKey + "/");
        JsonObject json = new JsonObject();
        json.addProperty("verification_password", verification.myPassword);
        return Reply.ok(json);
    }

    private Reply confirmVerification(String id, String key) {
        for (EmailVerification verification : myState.myVerifications.values()) {
            if (verification.myId.equals(id) && verification.myKey.equals(key)) {
                if (verification.myStatus == 1) {
                    verification.myStatus = 2;
                }
                JsonObject json = new JsonObject();
                json.addProperty("status", verification.myStatus);
                return Reply.ok(json);
            }
        }
        return Reply.fail(404, "This link is not valid");
    }

    private Reply checkVerification(String email, String password, String deviceToken) {
        EmailVerification verification = password == null ? null : myState.myVerifications.get(password);
        if (verification == null || !verification.myEmail.equalsIgnoreCase(String.valueOf(email))) {
            return Reply.fail(404, "No sign-in link was sent to this e-mail");
        }
        if (verification.myStatus == 1) {
            return Reply.fail(202, "The link in the e-mail has not been opened yet");
        }
        if (verification.myStatus != 2) {
            return Reply.fail(410, "This link has expired");
        }
        verification.myStatus = 3;
        return Reply.ok(myState.login(myState.findUserByEmail(verification.myEmail), deviceToken));
    }

    private Reply getJobs(Request request, User user) {
        if (user == null) {
            return Reply.fail(401, "Please sign in again");
        }
        String since = request.get("payload[since_timestamp_seconds]");
        long sinceSeconds = since == null ? 0 : Long.parseLong(since);
        JsonObject jobs = new JsonObject();
        for (Job job : myState.myJobs.values()) {
            if (job.myOwnerId == user.myId && job.myModified >= sinceSeconds) {
                jobs.add(job.myId, jobJson(job));
            }
        }
        JsonObject json = new JsonObject();
        json.add("jobs", jobs);
        return Reply.ok(json);
    }

    private Reply connect(Request request, User user) {
        Job job = accessibleJob(request.get("payload[job_id]"), null, user);
        Assignment assignment = myState.myAssignments.get(request.get("payload[assignment_id]"));
        if (job == null || assignment == null || assignment.myJob != job) {
            return Reply.fail(404, "Business not found on this job");
        }
        if (assignment.myStatus != BackendState.WAIT_LISTED) {
            return Reply.fail(409, "This business is already connected");
        }
        assignment.myStatus = BackendState.CONNECTED;
        openChannel(assignment);
        touch(job, assignment.myBusiness.get("site_name").getAsString() + " was connected to your job");
        return Reply.ok(new JsonObject());
    }

    private Reply getMessages(Request request, User user) {
        List<Job> jobs = new ArrayList<>();
        if (user != null) {
            for (Job job : myState.myJobs.values()) {
                if (job.myOwnerId == user.myId) {
                    jobs.add(job);
                }
            }
        } else if (request.get("payload[job_id]") != null) {
            String[] ids = request.get("payload[job_id]").split(",");
            String[] bananas = String.valueOf(request.get("payload[banana]")).split(",");
            for (int i = 0; i < ids.length && i < bananas.length; i++) {
                Job job = accessibleJob(ids[i], bananas[i], null);
                if (job != null) {
                    jobs.add(job);
                }
            }
        } else {
            return Reply.fail(401, "Please sign in again");
        }
        String since = request.get("payload[since_timestamp_seconds]");
        long sinceSeconds = since == null ? 0 : Long.parseLong(since);
        String siteId = request.get("payload[site_id]");
        JsonObject contacts = new JsonObject();
        JsonObject conversations = new JsonObject();
        JsonObject messages = new JsonObject();
        for (Job job : jobs) {
            for (Assignment assignment : job.myAssignments) {
                JsonObject business = assignment.myBusiness;
                if (assignment.myStatus != BackendState.CONNECTED
                        || (siteId != null && !siteId.equals(business.get("site_id").getAsString()))) {
                    continue;
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("name", business.get("site_contact_name").getAsString());
                contact.addProperty("profile_pic_url", business.get("site_thumbnail").getAsString());
                contacts.add(business.get("site_id").getAsString(), contact);
                conversations.add(assignment.myId, conversationJson(assignment));
            }
        }
        for (Message message : myState.myMessages) {
            if (conversations.has(message.myAssignment.myId) && message.myCreated >= sinceSeconds) {
                messages.add(message.myId, messageJson(message));
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("contacts", contacts);
        inner.add("conversation", conversations);
        inner.add("messages", messages);
        JsonObject json = new JsonObject();
        json.add("messages", inner);
        return Reply.ok(json);
    }

    private Reply markRead(Request request, User user) {
        if (user == null) {
            return Reply.fail(401, "Please sign in again");
        }
        String siteId = request.get("payload[site_id]");
        String upTo = request.get("payload[up_to_timestamp_seconds]");
        long upToSeconds = upTo == null ? Long.MAX_VALUE : Long.parseLong(upTo);
        for (Message message : myState.myMessages) {
            if (message.myAssignment.myJob.myOwnerId == user.myId && message.myCreated <= upToSeconds
                    && message.myAssignment.myBusiness.get("site_id").getAsString().equals(siteId)) {
                message.myIsRead = true;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        return Reply.ok(json);
    }

    private Reply pendingPaymentAlert(Request request, User user) {
        Assignment assignment = myState.myAssignments.get(request.get("payload[jaid][]"));
        if (user == null || assignment == null || assignment.myJob.myOwnerId != user.myId) {
            return Reply.fail(404, "Business not found on your jobs");
        }
        String action = String.valueOf(request.get("payload[action]"));
        JsonObject json = new JsonObject();
        if (action.equals("make_payment")) {
            for (Invoice invoice : myState.myInvoices.values()) {
                if (invoice.myAssignment == assignment && invoice.myStatusId == 6) {
                    json.addProperty("title", "Payment in review");
                    json.addProperty("description", "Your last payment to this business is still being reviewed.");
                    json.addProperty("button", "OK");
                }
            }
        } else if (action.equals("request_receipt")) {
            for (Receipt receipt : myState.myReceipts.values()) {
                if (receipt.myAssignment == assignment && receipt.myStatusId == 1) {
                    json.addProperty("title", "Receipt already requested");
                    json.addProperty("description", "You asked this business for a receipt that is still open.");
                    json.addProperty("button", "OK");
                }
            }
        }
        return Reply.ok(json);
    }

    private Reply cancelReceipt(Request request, User user) {
        Receipt receipt = myState.myReceipts.get(request.get("payload[recorded_payment_uuid]"));
        if (user == null || receipt == null || receipt.myAssignment.myJob.myOwnerId != user.myId) {
            return Reply.fail(404, "Receipt not found");
        }
        if (receipt.myStatusId != 1) {
            return Reply.fail(409, "This receipt can no longer be cancelled");
        }
        receipt.myStatus = "Closed";
        receipt.myStatusId = 3;
        receipt.myUpdated = new Date();
        for (Message message : myState.myMessages) {
            if (message.myReceipt == receipt) {
                JsonObject json = new JsonObject();
                json.add("message", messageJson(message));
                return Reply.ok(json);
            }
        }
        return Reply.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- "/v1/" API (slot 1)

    private JsonArray questions() {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : myState.myCategoryQuestions.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("category_id", Integer.parseInt(entry.getKey()));
            JsonArray questions = new JsonArray();
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                questions.add(questionJson(id.getAsString()));
            }
            category.add("questions", questions);
            result.add(category);
        }
        return result;
    }

    /** A seed question with the ids of its answers' related questions replaced by the questions. */
    private JsonObject questionJson(String id) {
        JsonObject question = myState.findQuestion(id).deepCopy();
        for (JsonElement answer : question.getAsJsonArray("answers")) {
            JsonObject answerJson = answer.getAsJsonObject();
            if (answerJson.has("related_questions")) {
                JsonArray related = new JsonArray();
                for (JsonElement relatedId : answerJson.getAsJsonArray("related_questions")) {
                    related.add(questionJson(relatedId.getAsString()));
                }
                answerJson.add("related_questions", related);
            }
        }
        return question;
    }

    private Reply pumpkin(Request request) {
        User user = myState.sessionUser(request.get("kiwifruit"));
        Job job = myState.myJobs.get(request.get("job_id"));
        String owner;
        if (user != null) {
            owner = "user:" + user.myId;
        } else if (job != null && job.myBanana.equals(request.get("banana"))) {
            owner = "job:" + job.myId;
        } else {
            return Reply.error(401, "Not signed in");
        }
        String token = myState.newToken();
        myState.myPumpkins.put(token, owner);
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        return Reply.ok(json);
    }

    private Reply postJob(Request request) {
        String what = request.get("what");
        String where = request.get("where");
        String name = request.get("name");
        String email = request.get("email");
        if (what == null || where == null || name == null || email == null || request.get("describe") == null) {
            return Reply.error(400, "what, where, describe, name and email are required");
        }
        JsonObject[] category = myState.findCategory(what);
        String[] place = where.split(" - ", 2);
        if (category == null) {
            return Reply.error(400, "Unknown category " + what);
        }
        if (place.length != 2 || !place[0].trim().matches("\\d{4}")) {
            return Reply.error(400, "Unknown location " + where);
        }
        for (String attachment : request.getAll("attachment[]")) {
            if (!myState.myUploads.containsKey(attachment)) {
                return Reply.error(400, "Unknown attachment " + attachment);
            }
        }
        Job job = new Job();
        job.myId = myState.newId();
        job.myBanana = myState.newToken();
        job.myPlantain = myState.newToken();
        job.myCategory = category[0];
        job.mySubCategory = category[1];
        job.mySuburb = myState.findSuburb(Integer.parseInt(place[0].trim()), place[1].trim());
        job.myWhen = request.get("when");
        job.myDescription = request.get("describe");
        job.myName = name;
        job.myEmail = email;
        job.myPhone = request.get("phone");
        job.myPosted = BackendState.now();
        job.myAttachments.addAll(request.getAll("attachment[]"));
        job.myAssociatedJobIds.addAll(request.getAll("associated_job_ids[]"));
        addAnswers(job, request);

        User owner = myState.sessionUser(request.get("kiwifruit"));
        JsonObject credentials = null;
        if (owner == null) {
            owner = myState.findUserByEmail(email);
        }
        if (owner == null) {
            String[] names = name.trim().split(" ", 2);
            owner = myState.createUser(email, names[0], names.length > 1 ? names[1] : "", null, job.myPhone);
            credentials = myState.login(owner, request.get("device_token"));
        }
        job.myOwnerId = owner.myId;
        myState.myJobs.put(job.myId, job);
        List<JsonObject> businesses = myState.businessesOf(category[0].get("practice_id").getAsInt());
        for (JsonObject business : businesses) {
            Assignment assignment = new Assignment();
            assignment.myId = myState.newId();
            assignment.myJob = job;
            assignment.myBusiness = business;
            assignment.myStatus = job.myAssignments.size() < BackendState.MAX_CONNECTED
                    ? BackendState.CONNECTED : BackendState.WAIT_LISTED;
            job.myAssignments.add(assignment);
            myState.myAssignments.put(assignment.myId, assignment);
            if (assignment.myStatus == BackendState.CONNECTED) {
                openChannel(assignment);
            }
        }
        touch(job, "Job posted");
        myState.send(owner.myEmail, "Your job " + job.myId + " was posted");
        JsonObject json = new JsonObject();
        json.add("job", jobJson(job));
        json.add("credentials", credentials);
        return Reply.ok(json);
    }

    /** Turns the get_quotes_question_ID fields into the job's question and answer texts. */
    private void addAnswers(Job job, Request request) {
        for (Map.Entry<String, List<String>> field : request.myParams.entrySet()) {
            if (!field.getKey().startsWith("get_quotes_question_")) {
                continue;
            }
            String id = field.getKey().substring(20).replace("[]", "").replace("_0", "");
            JsonObject question = myState.findQuestion(id);
            if (question == null) {
                continue;
            }
            for (String value : field.getValue()) {
                String answer = value;
                for (JsonElement element : question.getAsJsonArray("answers")) {
                    if (element.getAsJsonObject().get("answer_id").getAsString().equals(value)) {
                        answer = element.getAsJsonObject().get("answer_name").getAsString();
                    }
                }
                JsonObject json = new JsonObject();
                json.addProperty("question_name", question.get("question_name").getAsString());
                json.addProperty("answer", answer);
                job.myQuestionData.add(json);
            }
        }
    }

    private Reply closeJob(Request request) {
        JsonObject body = request.myJson;
        Job job = body == null ? null : accessibleJob(string(body, "job_id"), string(body, "banana"),
                myState.sessionUser(string(body, "kiwifruit")));
        if (job == null) {
            return Reply.error(404, "Job not found");
        }
        job.myStatus = BackendState.JOB_CLOSED;
        touch(job, "Job closed");
        return Reply.ok(new JsonObject());
    }

    private Reply hire(Request request) {
        JsonObject body = request.myJson;
        Job job = body == null ? null : accessibleJob(string(body, "job_id"), string(body, "banana"),
                myState.sessionUser(string(body, "kiwifruit")));
        Assignment assignment = body == null ? null : myState.myAssignments.get(string(body, "job_assignment_id"));
        if (job == null || assignment == null || assignment.myJob != job) {
            return Reply.error(404, "Business not found on this job");
        }
        if (assignment.myStatus != BackendState.CONNECTED) {
            return Reply.error(409, "Only a connected business can be hired");
        }
        assignment.myIsHired = true;
        job.myIsHired = true;
        touch(job, "You hired " + assignment.myBusiness.get("site_name").getAsString());
        if ("1".equals(string(body, "notify_others"))) {
            for (Assignment other : job.myAssignments) {
                if (other != assignment && other.myStatus == BackendState.CONNECTED) {
                    myState.addMessage(other, true, "Thanks for your quote. I have hired another business for this job.");
                }
            }
        }
        return Reply.ok(new JsonObject());
    }

    private Reply postMessage(Request request) {
        User user = myState.sessionUser(request.get("kiwifruit"));
        Job bananaJob = accessibleJob(request.get("job_id"), request.get("banana"), null);
        String siteId = request.get("site_id");
        Assignment target = null;
        for (Assignment assignment : myState.myAssignments.values()) {
            Job job = assignment.myJob;
            boolean isMine = (user != null && job.myOwnerId == user.myId) || job == bananaJob;
            if (isMine && assignment.myStatus == BackendState.CONNECTED
                    && assignment.myBusiness.get("site_id").getAsString().equals(siteId)) {
                target = assignment;
            }
        }
        if (user == null && bananaJob == null) {
            return Reply.error(401, "Not signed in");
        }
        if (target == null) {
            return Reply.error(404, "No conversation with this business");
        }
        FilePart file = request.myFiles.get("attachments");
        String body = request.get("message_body");
        if (file == null && (body == null || body.isEmpty())) {
            return Reply.error(400, "A message needs a body or an attachment");
        }
        Message message = myState.addMessage(target, true, file == null ? body : "Image");
        if (file != null) {
            message.myAttachmentUrl = storeFile(file).myFileName;
        }
        JsonObject json = new JsonObject();
        json.add("message", messageJson(message));
        json.addProperty("timestamp", message.myCreated);
        return Reply.ok(json);
    }

    // ---------------------------------------------------------------- hipnew and unified APIs (slots 2, 3)

    /** Categories and sub-categories whose names, keys or keywords hold the words of the term. */
    private JsonArray suggestions(String term) {
        String[] words = term.toLowerCase(Locale.ROOT).split("[^a-z0-9]+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : myState.myCategories) {
            JsonObject category = element.getAsJsonObject();
            String keywords = category.has("keywords") ? category.get("keywords").getAsString() : "";
            addSuggestion(found, words, category, null, keywords);
            for (JsonElement sub : category.getAsJsonArray("subcategories")) {
                addSuggestion(found, words, sub.getAsJsonObject(), category, "");
            }
        }
        found.sort((a, b) -> Double.compare(b.get("ranking").getAsDouble(), a.get("ranking").getAsDouble()));
        JsonArray result = new JsonArray();
        for (int i = 0; i < found.size() && i < 10; i++) {
            result.add(found.get(i));
        }
        return result;
    }

    private static void addSuggestion(List<JsonObject> found, String[] words, JsonObject practice,
            JsonObject parent, String keywords) {
        String[] names = (practice.get("practice_seo_name").getAsString() + " "
                + practice.get("practice_seo_key").getAsString() + " " + keywords).toLowerCase(Locale.ROOT).split("[^a-z0-9]+");
        int matches = 0;
        int counted = 0;
        for (String word : words) {
            if (word.length() > 2) {
                counted++;
                // Whole words or their stems: "leaking" finds "leak", "painter" finds "painters".
                String stem = word.endsWith("s") ? word.substring(0, word.length() - 1) : word;
                for (String name : names) {
                    if (name.startsWith(stem) || (name.length() > 3 && word.startsWith(name))) {
                        matches++;
                        break;
                    }
                }
            }
        }
        if (matches == 0) {
            return;
        }
        JsonObject json = new JsonObject();
        json.add("practice_id", practice.get("practice_id"));
        json.add("practice_seo_key", practice.get("practice_seo_key"));
        json.add("practice_seo_name", practice.get("practice_seo_name"));
        if (parent != null) {
            json.add("practice_parent_id", parent.get("practice_id"));
            json.add("practice_parent_seo_key", parent.get("practice_seo_key"));
            json.add("practice_parent_seo_name", parent.get("practice_seo_name"));
        }
        // A sub-category ranks just above its category when the words hit its own name.
        json.addProperty("ranking", (double) matches / counted + (parent == null ? 0 : 0.01));
        found.add(json);
    }

    private Reply connection(String assignmentId) {
        Assignment assignment = myState.myAssignments.get(assignmentId);
        if (assignment == null) {
            return Reply.error(404, "Connection not found");
        }
        JsonObject business = assignment.myBusiness;
        JsonObject basic = new JsonObject();
        basic.add("profile_photo_url", business.get("site_thumbnail"));
        basic.add("business_name", business.get("site_name"));
        basic.add("joined_year", business.get("joined_year"));
        basic.add("star_rating", business.get("star_rating"));
        basic.add("total_ratings", business.get("ratings"));
        basic.add("total_recommendations", business.get("recommends_count"));
        basic.add("total_hired", business.get("total_hired"));
        basic.add("is_verified", business.get("is_verified"));
        basic.add("abn", business.get("abn"));
        basic.add("profile_page_url", business.get("site_url"));
        JsonObject contact = new JsonObject();
        contact.add("tradie_name", business.get("site_contact_name"));
        contact.add("address", business.get("address"));
        contact.add("phone_number", business.get("phone_number"));
        contact.add("mobile_number", business.get("mobile_number"));
        contact.add("website_url_path", business.get("site_key"));
        JsonObject site = new JsonObject();
        site.add("site_id", business.get("site_id"));
        site.add("site_key", business.get("site_key"));
        site.add("site_name", business.get("site_name"));
        site.addProperty("site_active", "1");
        site.add("site_basic_info", basic);
        site.add("contact_details", contact);
        JsonObject json = new JsonObject();
        json.add("sites", site);
        return Reply.ok(json);
    }

    private Reply upload(Request request) {
        FilePart file = request.myFiles.get("file");
        if (file == null || file.myContent.length == 0) {
            return Reply.json(400, "{\"message\":\"A file is required\"}");
        }
        String type = String.valueOf(file.myContentType);
        if (!type.startsWith("image/") && !type.equals("application/pdf")) {
            return Reply.json(415, "{\"message\":\"Only images and PDF files can be attached\"}");
        }
        Upload upload = storeFile(file);
        JsonObject json = new JsonObject();
        json.addProperty("createdAt", upload.myCreatedAt);
        json.addProperty("extension", upload.myFileName.substring(upload.myFileName.lastIndexOf('.') + 1));
        json.addProperty("externalUrl", BackendStub.baseUrl() + "files/" + upload.myFileName);
        json.addProperty("fileName", upload.myFileName);
        json.addProperty("mimeType", upload.myMimeType);
        json.addProperty("originalFilename", upload.myOriginalName);
        json.addProperty("size", upload.mySize);
        json.addProperty("type", type.startsWith("image/") ? 2 : 3);
        // A JSON:API document whose attributes carry "meta" as JSON text, as FileAttachmentDeserializer reads it.
        JsonObject meta = new JsonObject();
        meta.addProperty("mimetype", upload.myMimeType);
        json.addProperty("meta", meta.toString());
        JsonObject data = new JsonObject();
        data.addProperty("type", "attachments");
        data.addProperty("id", upload.myFileName);
        data.add("attributes", json);
        JsonObject document = new JsonObject();
        document.add("data", data);
        return Reply.json(201, document);
    }

    private Upload storeFile(FilePart file) {
        String original = file.myFileName;
        String extension = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
        Upload upload = new Upload();
        upload.myFileName = myState.newUuid() + extension.toLowerCase(Locale.ROOT);
        upload.myOriginalName = original;
        // The app labels every picture "image/*"; the stored file gets the type its name gives.
        String guessed = java.net.URLConnection.guessContentTypeFromName(original);
        boolean isVague = file.myContentType == null || file.myContentType.endsWith("/*");
        upload.myMimeType = isVague && guessed != null ? guessed : String.valueOf(file.myContentType);
        upload.mySize = file.myContent.length;
        upload.myCreatedAt = BackendState.rfc3339(new Date());
        upload.myContent = file.myContent;
        myState.myUploads.put(upload.myFileName, upload);
        return upload;
    }

    // ---------------------------------------------------------------- gateway API (slot 4)

    private Reply authorise(Request request) {
        JsonObject payload = request.myJson == null ? null : request.myJson.getAsJsonObject("payload");
        User user = payload == null ? null : myState.sessionUser(string(payload, "kiwifruit"));
        if (user == null) {
            return Reply.json(401, "{\"message\":\"Not signed in\"}");
        }
        String token = myState.newToken();
        myState.myAccessTokens.put(token, user.myId);
        JsonObject json = new JsonObject();
        json.addProperty("access_token", token);
        json.addProperty("id_token", myState.newToken());
        json.addProperty("expiry", BackendState.now() + 3600);
        json.addProperty("scope", "consumer");
        json.addProperty("email", user.myEmail);
        json.addProperty("user_id", String.valueOf(user.myId));
        return Reply.json(200, json);
    }

    private User bearerUser(Request request) {
        String header = request.myAuthorization;
        Integer id = header == null || !header.startsWith("Bearer ") ? null : myState.myAccessTokens.get(header.substring(7));
        return id == null ? null : myState.myUsers.get(id);
    }

    private Reply phoneVerification(Request request) {
        if ("GET".equals(request.myMethod)) {
            for (PhoneVerification verification : myState.myPhoneVerifications.values()) {
                if (verification.myVerifiedAt != null && verification.myEmail.equalsIgnoreCase(String.valueOf(request.get("email")))
                        && verification.myNumber.equals(mobile(request.get("number")))) {
                    JsonObject json = new JsonObject();
                    json.addProperty("id", String.valueOf(verification.myId));
                    json.addProperty("email", verification.myEmail);
                    json.addProperty("mobile", verification.myNumber);
                    json.addProperty("status", "verified");
                    json.addProperty("verifiedDateUtc", verification.myVerifiedAt);
                    json.addProperty("isActive", "1");
                    return Reply.json(200, json);
                }
            }
            return Reply.json(404, "{\"message\":\"These contact details are not verified\"}");
        }
        JsonObject body = request.myJson;
        if (body == null) {
            return Reply.json(400, "{\"message\":\"A JSON body is required\"}");
        }
        if ("POST".equals(request.myMethod)) {
            String email = string(body, "email");
            String number = mobile(string(body, "number"));
            if (email == null || !number.matches("\\+614\\d{8}")) {
                return Reply.json(400, "{\"message\":\"A mobile number is required\"}");
            }
            PhoneVerification verification = null;
            for (PhoneVerification existing : myState.myPhoneVerifications.values()) {
                if (existing.myEmail.equalsIgnoreCase(email) && existing.myNumber.equals(number)) {
                    verification = existing;
                }
            }
            if (verification == null) {
                verification = new PhoneVerification();
                verification.myId = Integer.parseInt(myState.newId());
                verification.myEmail = email;
                verification.myNumber = number;
                myState.myPhoneVerifications.put(verification.myId, verification);
            }
            if (verification.myRequests >= BackendState.MAX_OTP_REQUESTS) {
                return Reply.json(429, "{\"message\":\"Too many codes requested\"}");
            }
            verification.myRequests++;
            verification.myCode = myState.newCode();
            myState.send(number, "Your verification code is " + verification.myCode);
            JsonObject json = new JsonObject();
            json.addProperty("verificationId", verification.myId);
            json.addProperty("remainingAttempts", BackendState.MAX_OTP_REQUESTS - verification.myRequests);
            return Reply.json(200, json);
        }
        if ("PUT".equals(request.myMethod)) {
            PhoneVerification verification = body.has("verificationId")
                    ? myState.myPhoneVerifications.get(body.get("verificationId").getAsInt()) : null;
            if (verification == null) {
                return Reply.json(404, "{\"message\":\"Verification not found\"}");
            }
            if (verification.myCode == null || !verification.myCode.equals(string(body, "code"))) {
                return Reply.json(400, "{\"message\":\"The code is incorrect\"}");
            }
            verification.myVerifiedAt = BackendState.rfc3339(new Date());
            JsonObject json = new JsonObject();
            json.addProperty("verificationId", String.valueOf(verification.myId));
            json.addProperty("status", "verified");
            return Reply.json(200, json);
        }
        return notAllowed();
    }

    /** A mobile number in the +61 form, whether given as 04xx xxx xxx or +614xxxxxxxx. */
    private static String mobile(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9+]", "");
        return digits.startsWith("0") ? "+61" + digits.substring(1) : digits;
    }

    private Reply gatewayMe(String path, Request request, User user) {
        if (path.startsWith("/v1/me/sendbird/ensure-channel/")) {
            String url = decode(path.substring(31));
            for (Assignment assignment : myState.myAssignments.values()) {
                if (url.equals(assignment.myChannelUrl) && assignment.myJob.myOwnerId == user.myId) {
                    openChannel(assignment);
                    return Reply.json(200, "{\"result\":true}");
                }
            }
            return Reply.json(404, "{\"result\":false}");
        }
        if (path.equals(PAYMENTS)) {
            String seller = request.get("filter[sellerUserId]");
            String buyer = request.get("filter[buyerUserId]");
            boolean include = String.valueOf(request.get("include")).contains("westpacPaymentInfo");
            JsonArray data = new JsonArray();
            JsonArray included = new JsonArray();
            for (Invoice invoice : myState.myInvoices.values()) {
                String sellerId = invoice.myAssignment.myBusiness.get("user_id").getAsString();
                String buyerId = String.valueOf(invoice.myAssignment.myJob.myOwnerId);
                boolean isParty = String.valueOf(user.myId).equals(buyerId) || String.valueOf(user.myId).equals(sellerId);
                if (isParty && (seller == null || seller.equals(sellerId)) && (buyer == null || buyer.equals(buyerId))) {
                    data.add(invoiceJson(invoice));
                    if (include) {
                        included.add(partnershipJson(invoice));
                    }
                }
            }
            return jsonApi(data, include ? included : null);
        }
        if (path.startsWith(PAYMENTS + "/")) {
            Invoice invoice = myState.myInvoices.get(path.substring(PAYMENTS.length() + 1));
            if (invoice == null || !isParty(user, invoice.myAssignment)) {
                return jsonApiError(404, "Payment not found");
            }
            JsonArray included = new JsonArray();
            included.add(partnershipJson(invoice));
            return jsonApi(invoiceJson(invoice), included);
        }
        if (path.equals(OFFLINE_PAYMENTS)) {
            String from = request.get("filter[fromUserId]");
            String to = request.get("filter[toUserId]");
            JsonArray data = new JsonArray();
            for (Receipt receipt : myState.myReceipts.values()) {
                String fromId = String.valueOf(receipt.myAssignment.myJob.myOwnerId);
                String toId = receipt.myAssignment.myBusiness.get("user_id").getAsString();
                if (isParty(user, receipt.myAssignment) && (from == null || from.equals(fromId)) && (to == null || to.equals(toId))) {
                    data.add(receiptJson(receipt));
                }
            }
            return jsonApi(data, null);
        }
        if (path.startsWith(OFFLINE_PAYMENTS + "/")) {
            Receipt receipt = myState.myReceipts.get(path.substring(OFFLINE_PAYMENTS.length() + 1));
            if (receipt == null || !isParty(user, receipt.myAssignment)) {
                return jsonApiError(404, "Receipt not found");
            }
            return jsonApi(receiptJson(receipt), null);
        }
        return jsonApiError(404, "Not found");
    }

    private static boolean isParty(User user, Assignment assignment) {
        return assignment.myJob.myOwnerId == user.myId
                || assignment.myBusiness.get("user_id").getAsInt() == user.myId;
    }

    private static Reply jsonApi(JsonElement data, JsonArray included) {
        JsonObject json = new JsonObject();
        json.add("data", data);
        if (included != null) {
            json.add("included", included);
        }
        return new Reply(200, JSON_API, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply jsonApiError(int status, String title) {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("title", title);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject json = new JsonObject();
        json.add("errors", errors);
        return new Reply(status, JSON_API, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject invoiceJson(Invoice invoice) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("descriptionOfWork", invoice.myDescription);
        attributes.addProperty("subtotal", invoice.mySubtotal);
        attributes.addProperty("tax", invoice.myTax);
        attributes.addProperty("total", invoice.mySubtotal + invoice.myTax);
        attributes.addProperty("currency", "AUD");
        attributes.addProperty("status", invoice.myStatus);
        attributes.addProperty("statusId", invoice.myStatusId);
        attributes.addProperty("createdAt", BackendState.rfc3339(invoice.myCreated));
        attributes.addProperty("updatedAt", BackendState.rfc3339(invoice.myUpdated));
        attributes.addProperty("sellerUserId", invoice.myAssignment.myBusiness.get("user_id").getAsString());
        attributes.addProperty("buyerUserId", String.valueOf(invoice.myAssignment.myJob.myOwnerId));
        JsonObject link = new JsonObject();
        link.addProperty("type", "westpacPaymentInfo");
        link.addProperty("id", invoice.myUuid);
        JsonObject relation = new JsonObject();
        relation.add("data", link);
        JsonObject relationships = new JsonObject();
        relationships.add("westpacPaymentInfo", relation);
        JsonObject json = resource("payments", invoice.myUuid, attributes);
        json.add("relationships", relationships);
        return json;
    }

    private static JsonObject partnershipJson(Invoice invoice) {
        JsonObject business = invoice.myAssignment.myBusiness;
        JsonObject attributes = new JsonObject();
        attributes.addProperty("paymentId", invoice.myUuid);
        attributes.addProperty("acceptQuote", invoice.mySubtotal + invoice.myTax);
        attributes.add("tradieName", business.get("site_name"));
        attributes.add("tradieAbn", business.get("abn"));
        attributes.add("bankAccountName", business.get("site_name"));
        attributes.add("bankAccountNumber", business.get("bank_account_number"));
        attributes.add("bsbNumber", business.get("bsb_number"));
        attributes.addProperty("variance", 0.0);
        return resource("westpacPaymentInfo", invoice.myUuid, attributes);
    }

    private static JsonObject receiptJson(Receipt receipt) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("amount", receipt.myAmount);
        attributes.addProperty("tax", receipt.myTax);
        attributes.addProperty("status", receipt.myStatus);
        attributes.addProperty("statusId", receipt.myStatusId);
        attributes.addProperty("stage", receipt.myStatus.toLowerCase(Locale.ROOT));
        attributes.addProperty("method", receipt.myMethod);
        attributes.addProperty("currency", "AUD");
        attributes.addProperty("fromUser", receipt.myAssignment.myJob.myOwnerId);
        attributes.add("toUser", receipt.myAssignment.myBusiness.get("user_id"));
        attributes.addProperty("requestedAt", BackendState.rfc3339(receipt.myCreated));
        attributes.addProperty("createdAt", BackendState.rfc3339(receipt.myCreated));
        attributes.addProperty("updatedAt", BackendState.rfc3339(receipt.myUpdated));
        return resource("offline-payments", receipt.myUuid, attributes);
    }

    private static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("id", id);
        json.add("attributes", attributes);
        return json;
    }

    // ---------------------------------------------------------------- jobs and messages as JSON

    /** A job the signed-in user owns, or one whose banana matches; null otherwise. */
    private Job accessibleJob(String jobId, String banana, User user) {
        Job job = jobId == null ? null : myState.myJobs.get(jobId);
        if (job == null) {
            return null;
        }
        boolean isOwner = user != null && job.myOwnerId == user.myId;
        return isOwner || job.myBanana.equals(banana) ? job : null;
    }

    private void touch(Job job, String activity) {
        job.myModified = BackendState.now();
        JsonObject json = new JsonObject();
        json.addProperty("content", activity);
        json.addProperty("timestamp_seconds", job.myModified);
        job.myActivity.add(json);
    }

    /** Gives a connected assignment its chat channel, made in the Sendbird stand-in's store. */
    private void openChannel(Assignment assignment) {
        if (assignment.myChannelUrl == null) {
            // Numeric, as the app reads a channel URL as its conversation id (ConversationsPresenter).
            assignment.myChannelUrl = assignment.myId;
        }
        User consumer = myState.myUsers.get(assignment.myJob.myOwnerId);
        JsonObject business = assignment.myBusiness;
        SendbirdHook.ensureChannel(assignment.myChannelUrl, assignment.myId, String.valueOf(consumer.myId),
                (consumer.myFirstName + " " + consumer.mySurname).trim(), myState.messagingToken(consumer),
                business.get("user_id").getAsString(), business.get("site_name").getAsString());
    }

    JsonObject jobJson(Job job) {
        JsonObject json = new JsonObject();
        json.addProperty("job_id", job.myId);
        json.addProperty("user_id", job.myOwnerId);
        json.addProperty("banana", job.myBanana);
        json.addProperty("plantain", job.myPlantain);
        json.addProperty("current_status", job.myStatus);
        json.addProperty("is_hired", job.myIsHired);
        JsonObject practice = job.mySubCategory != null ? job.mySubCategory : job.myCategory;
        json.add("keyword", practice.get("practice_seo_name"));
        json.addProperty("description", job.myDescription);
        json.addProperty("start_by", job.myWhen);
        json.addProperty("posted_timestamp", job.myPosted);
        json.addProperty("contact_name", job.myName);
        json.addProperty("email", job.myEmail);
        json.addProperty("phone", job.myPhone);
        json.addProperty("mobile", job.myPhone != null && job.myPhone.startsWith("04") ? job.myPhone : null);
        json.add("suburb", job.mySuburb);
        JsonObject category = new JsonObject();
        category.add("practice_seo_name", practice.get("practice_seo_name"));
        category.add("practice_seo_key", practice.get("practice_seo_key"));
        JsonObject categories = new JsonObject();
        categories.add(practice.get("practice_id").getAsString(), category);
        json.add("categories", categories);
        JsonObject assignments = new JsonObject();
        JsonObject waitList = new JsonObject();
        for (Assignment assignment : job.myAssignments) {
            (assignment.myStatus == BackendState.WAIT_LISTED ? waitList : assignments)
                    .add(assignment.myId, assignmentJson(assignment));
        }
        json.add("assignments", assignments);
        json.add("waitList", waitList);
        json.add("activity_feed", job.myActivity);
        JsonArray attachments = new JsonArray();
        for (String fileName : job.myAttachments) {
            attachments.add(attachmentJson(fileName));
        }
        json.add("attachments", attachments);
        json.add("job_questions_data", job.myQuestionData);
        return json;
    }

    private JsonObject assignmentJson(Assignment assignment) {
        JsonObject business = assignment.myBusiness;
        JsonObject json = new JsonObject();
        json.addProperty("job_assignment_id", assignment.myId);
        json.addProperty("job_id", assignment.myJob.myId);
        json.add("site_id", business.get("site_id"));
        json.add("site_name", business.get("site_name"));
        json.add("site_contact_name", business.get("site_contact_name"));
        json.add("site_thumbnail", business.get("site_thumbnail"));
        json.add("site_url", business.get("site_url"));
        json.addProperty("star_rating", business.get("star_rating").getAsString());
        json.add("ratings", business.get("ratings"));
        json.add("recommends_count", business.get("recommends_count"));
        json.addProperty("is_hired", assignment.myIsHired);
        json.addProperty("current_status", assignment.myStatus);
        json.addProperty("channel_url", assignment.myChannelUrl);
        json.addProperty("covid_safe_status", false);
        json.addProperty("last_modified_timestamp", assignment.myJob.myModified);
        JsonArray requests = new JsonArray();
        for (Invoice invoice : myState.myInvoices.values()) {
            if (invoice.myAssignment == assignment) {
                JsonObject transaction = new JsonObject();
                transaction.addProperty("uuid", invoice.myUuid);
                transaction.addProperty("status", invoice.myStatusId);
                transaction.addProperty("amount", String.valueOf(invoice.mySubtotal));
                transaction.addProperty("total_inclusive", String.valueOf(invoice.mySubtotal + invoice.myTax));
                transaction.addProperty("created_at", BackendState.dateTime(invoice.myCreated.getTime() / 1000));
                requests.add(transaction);
            }
        }
        JsonArray payments = new JsonArray();
        for (Receipt receipt : myState.myReceipts.values()) {
            if (receipt.myAssignment == assignment) {
                payments.add(recordedPaymentJson(receipt, "uuid"));
            }
        }
        json.add("payment_requests", requests);
        json.add("recorded_payments", payments);
        return json;
    }

    private static JsonObject recordedPaymentJson(Receipt receipt, String idKey) {
        JsonObject json = new JsonObject();
        json.addProperty(idKey, receipt.myUuid);
        json.addProperty("status", receipt.myStatusId);
        json.addProperty("amount", String.valueOf(receipt.myAmount));
        json.addProperty("method", receipt.myMethod);
        json.addProperty("created_at", BackendState.dateTime(receipt.myCreated.getTime() / 1000));
        return json;
    }

    private JsonObject attachmentJson(String fileName) {
        Upload upload = myState.myUploads.get(fileName);
        int width = 0;
        int height = 0;
        try {
            java.awt.image.BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.myContent));
            width = image == null ? 0 : image.getWidth();
            height = image == null ? 0 : image.getHeight();
        } catch (java.io.IOException ignore) {
            // not an image the JDK reads: no size
        }
        String url = BackendStub.baseUrl() + "files/" + fileName;
        JsonObject meta = new JsonObject();
        meta.addProperty("thumbnail_url", url);
        meta.addProperty("width", width);
        meta.addProperty("height", height);
        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        json.addProperty("file_name", upload.myOriginalName);
        json.addProperty("content_code", upload.myMimeType.startsWith("image/") ? 2 : 3);
        json.add("meta", meta);
        return json;
    }

    private JsonObject conversationJson(Assignment assignment) {
        JsonObject business = assignment.myBusiness;
        Job job = assignment.myJob;
        JsonObject json = new JsonObject();
        json.add("site_id", business.get("site_id"));
        json.add("contact_id", business.get("site_id"));
        json.add("subject", (job.mySubCategory != null ? job.mySubCategory : job.myCategory).get("practice_seo_name"));
        json.add("location", job.mySuburb.get("suburb"));
        json.add("postcode", job.mySuburb.get("postcode"));
        json.addProperty("job_id", Integer.parseInt(job.myId));
        json.addProperty("locked", job.myStatus == BackendState.JOB_CLOSED);
        json.add("category_id", job.myCategory.get("practice_id"));
        json.addProperty("current_status", assignment.myStatus);
        json.addProperty("created_timestamp_seconds", job.myPosted);
        json.add("site_name", business.get("site_name"));
        json.add("site_contact_name", business.get("site_contact_name"));
        json.add("site_thumbnail", business.get("site_thumbnail"));
        json.add("tradie_profile_pic_url", business.get("site_thumbnail"));
        json.add("site_url", business.get("site_url"));
        json.addProperty("star_rating", business.get("star_rating").getAsString());
        json.add("ratings", business.get("ratings"));
        return json;
    }

    private JsonObject messageJson(Message message) {
        JsonObject business = message.myAssignment.myBusiness;
        JsonObject json = new JsonObject();
        json.addProperty("message_id", message.myId);
        json.addProperty("conversation_id", message.myAssignment.myId);
        json.addProperty("mode", message.myFromConsumer ? "received" : "sent");
        json.addProperty("created_timestamp_seconds", message.myCreated);
        json.addProperty("created_by_date", BackendState.dateTime(message.myCreated));
        json.addProperty("body", message.myBody);
        json.addProperty("is_read", message.myIsRead);
        json.add("site_id", business.get("site_id"));
        json.addProperty("type", 1);
        json.add("author", message.myFromConsumer
                ? new com.google.gson.JsonPrimitive(myState.myUsers.get(message.myAssignment.myJob.myOwnerId).myFirstName)
                : business.get("site_contact_name"));
        JsonObject invoice = null;
        if (message.myInvoice != null) {
            invoice = new JsonObject();
            invoice.addProperty("invoice_uuid", message.myInvoice.myUuid);
            invoice.addProperty("status", message.myInvoice.myStatusId);
            invoice.addProperty("amount", String.valueOf(message.myInvoice.mySubtotal + message.myInvoice.myTax));
        }
        json.add("invoice", invoice);
        json.add("recorded_payment", message.myReceipt == null ? null : recordedPaymentJson(message.myReceipt, "recorded_payment_uuid"));
        JsonArray attachments = new JsonArray();
        if (message.myAttachmentUrl != null) {
            attachments.add(attachmentJson(message.myAttachmentUrl));
        }
        json.add("attachments", attachments);
        return json;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
