/*
 * Builds an unauthenticated sign-up request. Callers store the names, email and password with
 * setParameters, then createApiCall turns them into a parameter map for IApiInterface.signUp. The
 * names become plain payload fields, while the email and password are packed into a JSON object
 * and Base64-encoded into one payload[information] value.
 */
package com.mitetro.consumer.android.services.networking;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.services.IApiInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SignUpApiCall extends ConsumerApiCall {
  private static final String JSON_USER_KEY = "user";
  private static final String JSON_PASS_KEY = "pass";
  private static final String PAYLOAD_FIRST_NAME_KEY = "payload[first_name]";
  private static final String PAYLOAD_LAST_NAME_KEY = "payload[last_name]";
  private static final String PAYLOAD_INFORMATION_KEY = "payload[information]";

  private String myFirstName;
  private String myLastName;
  private String myEmail;
  private String myPassword;

  public SignUpApiCall() {
    setAuthenticatedCall(false);
  }

  @Override
  public String getBaseUrl() {
    return ApplicationRegistry.getApiSetter().getApi(0);
  }

  /**
   * Must run before createApiCall; any field left unset is still null when the map and JSON are
   * built.
   */
  public void setParameters(String firstName, String lastName, String email, String password) {
    myFirstName = firstName;
    myLastName = lastName;
    myEmail = email;
    myPassword = password;
  }

  @Override
  protected Call createApiCall(Retrofit retrofitInstance) {
    IApiInterface iApiInterface = retrofitInstance.create(IApiInterface.class);
    return iApiInterface.signUp(createQueryParams());
  }

  private Map<String, Object> createQueryParams() {
    // The payload keys are added on top of the common server parameters, and they replace any
    // entry with the same key.
    Map<String, Object> params = createServerParams();
    params.put(PAYLOAD_FIRST_NAME_KEY, myFirstName);
    params.put(PAYLOAD_LAST_NAME_KEY, myLastName);
    params.put(PAYLOAD_INFORMATION_KEY, getPayloadInformationString());

    return params;
  }

  private String getPayloadInformationString() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty(JSON_USER_KEY, myEmail);
    jsonObject.addProperty(JSON_PASS_KEY, myPassword);

    // Only NO_PADDING is set, so trailing '=' is dropped (5 bytes give 7 characters instead of 8)
    // while Android's default line wrapping stays on.
    return Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_PADDING);
  }
}
