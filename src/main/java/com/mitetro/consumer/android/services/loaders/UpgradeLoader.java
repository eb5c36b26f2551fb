package com.mitetro.consumer.android.services.loaders;

import android.content.ContentProviderClient;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.pojo.LegacyUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.appLoading.AppLoadException;
import com.mitetro.common.android.services.appLoading.AppLoader;
import com.mitetro.common.android.utils.AndroidFileUtils;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.consumer.android.injection.components.DaggerLoginComponent;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.providers.AccountsProvider;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

import java.io.IOException;

import retrofit2.HttpException;

/*
This is used for up-grading user accounts from versions of the old app where the User Account was not in use
 */
public class UpgradeLoader extends AppLoader {
    private static int APP_RESET_VERSION = 281;//Launches from versions below this have their user data cleared
    private static int APP_VERSION_FOR_FETCHING_USER_INFO = 157;
    /*
        Constructor
     */
    public UpgradeLoader(int priority) {
        super(priority);
    }

    /**
     * Order matters. The legacy DB login runs first, and the job-based login runs only if no user
     * is logged in after it. The user info fetch runs last, with whatever KiwiFruit token is
     * stored by then. Legacy DB errors and failed user info requests abort loading with
     * AppLoadException.
     */
    @Override
    protected void load(Context context) throws AppLoadException {
        SharedPrefereneceMgr.getLastLaunchVersionCode(context);

        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();

        //Now upgrade the old user to the current system
        tryLoginUserForLegacyUser(context);

        if(!userAccountMgr.isUserLoggedIn()){

            //try to log in the user using jobs
            tryLoginUserWithJobs(context);
        }

        //Now fetch the user information from Kiwifruit if we are logged in
        fetchUserDetailsFromKiwifruit(context, userAccountMgr);
    }

    /*
        This method will fetch the User information from Kiwifriut server when the user is logged in
     */
    private void fetchUserDetailsFromKiwifruit(Context context, UserAccountMgr accountMgr) throws AppLoadException {
        if(accountMgr.isUserLoggedIn()){
            fetchUserInfoDetails(accountMgr.getKiwiFruitToken(), context);
        }
    }


    /*
        This method will log in the user stored in the legacy DB, if it exists, and then delete that DB.
        It also clears the user data when the last launched version is older than APP_RESET_VERSION.
    */
    private void tryLoginUserForLegacyUser(Context context) throws AppLoadException {
        Datastore mpuDatastore = Datastore.getDataStore("app");
        //If the old DB exists we shall grap the user and try upgrade the user
        if(AndroidFileUtils.doesDatabaseExists(context, "app") && mpuDatastore != null){
            try {

                Object[] legacyUserObject = mpuDatastore.executeQuery(new Query("user"), LegacyUser.class);
                // Only the first legacy user row is used. An empty table is reported as non-fatal
                // and the user must log in again.
                if(legacyUserObject.length > 0){

                    LegacyUser legacyuser = ((LegacyUser)legacyUserObject[0]);
                    // The connection is closed in both branches because the database is deleted
                    // after them. If the fetch throws, that delete is skipped and the legacy
                    // database stays on disk.
                    mpuDatastore.closeAndRemoveConnection();//close and remove the connection in preperation for deleting the DB
                    fetchUserInfoDetails(legacyuser.getAuthToken(), context);
                }else{
                    mpuDatastore.closeAndRemoveConnection();//close and remove the connection in preperation for deleting the DB
                    //Log an error here
                    ErrorReportingMgr.logNonFatalError(new AppLoadException("The user doesn't have the user information required to upgrade their login. User will need to login again."));
                }
               AndroidFileUtils.deleteDatabase(context, "app");
            } catch (DatabaseException e) {
                throw new AppLoadException("Failed upgrade user from old application due to a database error", e);
            }
        }


        int lastAppLoadedVersion = SharedPrefereneceMgr.getLastLaunchVersionCode(context);
        // A stored version of 0 or less counts as no recorded launch, so the reset is skipped. For
        // example, a last launch of 280 clears user data and 281 does not.
        if(lastAppLoadedVersion > 0 && lastAppLoadedVersion < APP_RESET_VERSION) {
            //Now clear the user data so we have a clean slate to work with
            try{
                // Any failure here is only logged and reported, and loading continues. This
                // includes a null client or a provider that is not a local AccountsProvider.
                ContentProviderClient accountCPC = context.getContentResolver().acquireContentProviderClient("com.mitetro.consumer.android.provider.accounts");
                ((AccountsProvider)accountCPC.getLocalContentProvider()).deleteUserDataOnCurrentThread();
                accountCPC.close();
            }catch (Exception e){
                String message = "Failed to clean up database for versions under " + APP_RESET_VERSION;
                Log.e(UpgradeLoader.class.getSimpleName(), message + " [" + e +"]");
                ErrorReportingMgr.logNonFatalError(new DatabaseException(message, e));
            }
        }
    }

    /*
        This method will fetch the User information from the api and create the new user account
        populated with that information.
     */
    private void fetchUserInfoDetails(String kiwiFruitToken, Context context) throws AppLoadException {
        try {
            UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
            ModelBase<AuthenticatedUser> authenticatedUser = ApiService.getUserInfo(kiwiFruitToken).execute();
            // An unsuccessful response leaves no account and is only reported. HTTP and I/O
            // failures abort loading instead.
            if(authenticatedUser.wasSuccessful()){
                AuthenticatedUser loginUser = authenticatedUser.getData();
                //The fetched user object doesn't carry the kiwiFruitToken, so set it here
                loginUser.setKiwiFruit(kiwiFruitToken);
                // The GCM token already held by the account manager is copied onto the fetched
                // user.
                loginUser.setToken(userAccountMgr.getGcmToken());
                userAccountMgr.createAccount(context);
                userAccountMgr.setAuthenticatedUser(loginUser);
            }else{

                ErrorReportingMgr.logNonFatalError(new AppLoadException("Failed to authenticate the user, user will need to login again."));
            }
        } catch (HttpException e) {
            throw new AppLoadException("Failed to upgrade user from old application", e);
        } catch (IOException e) {
            throw new AppLoadException("Failed to upgrade user from old application", e);
        }
    }

    /*
        Tries to log the user in using the banana triplet of a stored job.
        This is only attempted when the user is not logged in, a job with a banana exists and
        all jobs were created with the same email.
   */
    private void tryLoginUserWithJobs(Context context) {
        //GEt jobs for the current user
        HiPagesJob[] userJobs = getJobs();
        // A null result means the JOBS query failed, so the job-based login is skipped without
        // error.
        if(userJobs != null) {
            UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
            HiPagesJob postingJob = getJobWithBanana(userJobs);

            //Requirements for this.
            if ( !userAccountMgr.isUserLoggedIn() && postingJob != null && isEmailSameForJobs(userJobs)) {
                try {
                    BananaUserIdJobIdTriplet bananaTriplet = postingJob.getBananaUserIdJobIdTriplet();
                    //Fetch the Authenticated user
                    ModelBase<AuthenticatedUser> authenticatedUser = DaggerLoginComponent.builder().build()
                            .loginDataRequest().getAuthenticatedUser(bananaTriplet);

                    AuthenticatedUser user = authenticatedUser.getData();
                    // The returned user is stored only when it carries a non-empty KiwiFruit
                    // token. Otherwise nothing changes.
                    if(user != null && !StringUtils.INSTANCE.isEmpty(user.getKiwiFruit())){
                        userAccountMgr.createAccount(context);
                        userAccountMgr.setAuthenticatedUser(authenticatedUser.getData());
                    }
                } catch (IOException e) {
                    Log.e(UpgradeLoader.class.getSimpleName(), "IOException error in reading/writing data [" + e + "]");
                } catch (HttpException e) {
                    Log.e(UpgradeLoader.class.getSimpleName(), "HttpException unexpected reponse [" + e + "]");
                }

            }
        }
    }

    /*
        This method will return the jobs array for the current user, or null if the query failed
     */
    private HiPagesJob[] getJobs(){
        Query query = new Query("JOBS");
        Datastore datastore = Datastore.getDataStore("HIPCONSUMER");
        HiPagesJob[] userJobs = null;

        try {
            userJobs = ((HiPagesJob[]) datastore.executeQuery(query, HiPagesJob.class));
        } catch (DatabaseException e) {
            Log.e(UpgradeLoader.class.getSimpleName(), "Error in querying jobs in database [" + e + "]");
        }

        return userJobs;
    }


    /*
      This method will loop through the jobs given to find the first one that has a banana and return it.
      return null if no job with the required information was found
     */
    private HiPagesJob getJobWithBanana(HiPagesJob[] userJobs){
        // An empty array returns null. Jobs whose banana is null or empty are skipped, and the
        // first match wins.
        if(userJobs.length == 0){
            return null;
        }else{
            for (HiPagesJob userJob : userJobs) {
                if(!TextUtils.isEmpty(userJob.getBanana())){
                    return userJob;
                }
            }
        }
        return null;
    }
    /*
        This method checks if all the jobs use the same email so that we can assume that the user data
        is the same so we shall use one of them to find the user details
     */
    private boolean isEmailSameForJobs(HiPagesJob[] userJobs){
        boolean isEmailSame = true;
        // An empty list returns false, so having no jobs never counts as one user.
        if(userJobs.length == 0){ //Make sure we got at least one
            isEmailSame = false;
        }else{
            String usersEmail = userJobs[0].getEmail();
            for (HiPagesJob userJob : userJobs) {

                //If one didn't match the user jobs are not for the same user
                if(!usersEmail.equalsIgnoreCase(userJob.getEmail())){
                    isEmailSame = false;
                    break;
                }
            }
        }

        return isEmailSame;
    }

}
