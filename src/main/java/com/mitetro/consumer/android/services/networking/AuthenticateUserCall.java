/*
 * Builds the consumer login request from one of four kinds of credential, chosen by LoginType.
 * Callers set the login type and the matching credentials before the call is created.
 * createApiCall then copies only the fields for that type into the common server parameters and
 * sends them to authenticate under the type's function name. The Facebook, email and banana
 * setters clear one another's fields, so the last one called wins. The PIN, user id and device
 * token fields are set separately and are never cleared by those setters.
 */
package com.mitetro.consumer.android.services.networking;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.services.IApiInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AuthenticateUserCall extends ConsumerApiCall {
  /**
   * Each constant carries the function string passed as the first argument of authenticate; for
   * example, USERNAME_PASSWORD sends "ca" and FACEBOOK sends "ca_fb".
   */
  public enum LoginType {
    AUTHCODE("auth_code"),
    FACEBOOK("ca_fb"),
    BJ("ca_bj"),
    USERNAME_PASSWORD("ca");

    private String myApiFunction;

    LoginType(String apiFunction) {
      myApiFunction = apiFunction;
    }

    public String getApiFunction() {
      return myApiFunction;
    }
  }

  private static final String FB_CREATE_ACCOUNT_ACTION = "create_account";

  private String myFbToken;
  private boolean myCreateNewAccount;
  private String myEmail;
  private String myPassword;
  private BananaUserIdJobIdTriplet myBananaUserIdJobIdTriplet;
  private LoginType myLoginType;
  private String myPIN;
  private String myUserId;
  private String myDeviceToken;

  public String getFbToken() {
    return myFbToken;
  }

  /**
   * When createNewAccount is true, createApiCall adds payload[action] set to create_account next
   * to the Facebook token.
   */
  public void setFbToken(String fbToken, boolean createNewAccount) {
    myFbToken = fbToken;
    myCreateNewAccount = createNewAccount;
    myEmail = null;
    myPassword = null;
    myBananaUserIdJobIdTriplet = null;
  }

  public String getEmail() {
    return myEmail;
  }

  public void setEmailPassword(String email, String password) {
    myEmail = email;
    myPassword = password;
    myFbToken = null;
    myBananaUserIdJobIdTriplet = null;
  }

  public String getPassword() {
    return myPassword;
  }

  public BananaUserIdJobIdTriplet getBananaUserIdJobIdTriplet() {
    return myBananaUserIdJobIdTriplet;
  }

  public void setBananaUserIdJobIdTriplet(BananaUserIdJobIdTriplet bananaUserIdJobIdTriplet) {
    myBananaUserIdJobIdTriplet = bananaUserIdJobIdTriplet;
    myEmail = null;
    myPassword = null;
    myFbToken = null;
  }

  public void setLoginType(LoginType loginType) {
    myLoginType = loginType;
  }

  public LoginType getLoginType() {
    return myLoginType;
  }

  public AuthenticateUserCall setPIN(String pin) {
    myPIN = pin;
    return this;
  }

  public AuthenticateUserCall setUserId(String userId) {
    myUserId = userId;
    return this;
  }

  public AuthenticateUserCall setDeviceToken(String deviceToken) {
    myDeviceToken = deviceToken;
    return this;
  }

  @Override
  public String getBaseUrl() {
    return ApplicationRegistry.getApiSetter().getApi(0);
  }

  @Override
  protected Call createApiCall(Retrofit retrofit) {
    IApiInterface apiInterface = retrofit.create(IApiInterface.class);
    Map<String, Object> serverParams = createServerParams();

    // myLoginType must be set before this point, because switching on a null enum throws
    // NullPointerException before any case runs.
    switch (myLoginType) {
      case FACEBOOK:
        serverParams.put("payload[fb_access_token]", myFbToken);

        if(myCreateNewAccount) {
          serverParams.put("payload[action]", FB_CREATE_ACCOUNT_ACTION);
        }
        break;
      case BJ:
        serverParams.put("payload[job_id]", myBananaUserIdJobIdTriplet.getJobId());
        serverParams.put("payload[banana]", myBananaUserIdJobIdTriplet.getBanana());
        break;
      case USERNAME_PASSWORD:
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("user", myEmail);
        userInfo.addProperty("pass", myPassword);
        String encodedInfo = Base64.encodeToString(userInfo.toString().getBytes(), Base64.NO_PADDING);
        serverParams.put("payload[information]", encodedInfo);
        break;
      case AUTHCODE:
        serverParams.put("payload[user_id]", myUserId);
        serverParams.put("payload[code]", myPIN);
        serverParams.put("payload[device_token]", myDeviceToken);
        break;
      // Every current LoginType constant has its own case, so this branch is reached only by a
      // constant that has no case here.
      default:
        throw new IllegalStateException("Could not log the user in as no login information has been set");
    }

    return apiInterface.authenticate(myLoginType.getApiFunction(), serverParams);
  }
}
