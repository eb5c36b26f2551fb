/*
 * Static helpers for the app: version lookup, camera capture into a new media file, a validation
 * link for a web view, dp and px conversion, a list check and an online check. Each of the three
 * public showCamera overloads creates the output file and returns its file Uri. Each one also gets
 * the capture intent from the private showCamera and hands it to an activity, a fragment or an
 * activity result launcher.
 */
package com.mitetro.common.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.R;
import com.mitetro.common.android.pojo.Token;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AppUtils {
  public static final String NO_APP_VERSION = "0";
  public static String TAG = "AppUtils";

  public static String getAppVersion() {
    try {
      Context appContext = ApplicationRegistry.getAppContext();
      // Falls back to NO_APP_VERSION when the package manager cannot find this app's own package.
      return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(AppUtils.class.getSimpleName(), "Failed to get application version [" + e + "]");
      return NO_APP_VERSION;
    }
  }

  public static int getAppVersionCode() {
    try {
      Context appContext = ApplicationRegistry.getAppContext();
      return appContext
          .getPackageManager()
          .getPackageInfo(appContext.getPackageName(), 0)
          .versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(AppUtils.class.getSimpleName(), "Failed to get application version [" + e + "]");
      // In the same case the version code falls back to 0.
      return 0;
    }
  }

  public static Uri showCamera(Activity fragment, int requestCode) throws IOException {

    File mediaFile = FileUtils.getOutputMediaFile(fragment, "picture", ".jpg");
    // The caller gets a file Uri for reading the photo afterwards. The camera app instead receives
    // a FileProvider content Uri for the same file.
    Uri uri = Uri.fromFile(mediaFile);

    Intent intent = showCamera(fragment, mediaFile);
    if (intent != null) {
      fragment.startActivityForResult(intent, requestCode);
    }
    return uri;
  }

  @Deprecated
  public static Uri showCamera(Fragment fragment, int requestCode) throws IOException {

    File mediaFile = FileUtils.getOutputMediaFile(fragment.getContext(), "picture", ".jpg");
    Uri uri = Uri.fromFile(mediaFile);

    Intent intent = showCamera(fragment.getContext(), mediaFile);
    if (intent != null) {
      fragment.startActivityForResult(intent, requestCode);
    }
    return uri;
  }

  public static Uri showCamera(ActivityResultLauncher<Intent> fragment, Context context)
      throws IOException {

    File mediaFile = FileUtils.getOutputMediaFile(context, "picture", ".jpg");
    Uri uri = Uri.fromFile(mediaFile);

    Intent intent = showCamera(context, mediaFile);
    if (intent != null) {
      fragment.launch(intent);
    }
    return uri;
  }

  private static Intent showCamera(Context context, File file) {

    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (file != null) {
      // The content Uri comes from the FileProvider whose authority is the file_provider string
      // resource. The flag grants the receiving app read access to that Uri.
      Uri contentUri =
          FileProvider.getUriForFile(context, context.getString(R.string.file_provider), file);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      return intent;
    }
    return null;
  }

  @SuppressLint("StringFormatInvalid")
  public static String getValidatedWebviewUrl(
      String url, Token token, int userId, Context context) {
    // The URL is Base64 encoded with DEFAULT flags, which wrap lines and end with a newline. The
    // result is inserted into the format resource together with the user id and token.
    String urlEncode = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
    return String.format(
        context.getResources().getString(R.string.pumpkin_validation_link),
        userId,
        token.getToken(),
        urlEncode);
  }

  public static int convertDpToPx(int dp) {
    // Scales by the display's horizontal physical density, xdpi, over the 160 dpi baseline. For
    // example, 10 dp at an xdpi of 320 gives 20 px.
    float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
    float px = dp * (screenDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    return Math.round(px);
  }

  public static int convertPxToDp(int px) {
    float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
    // Inverse of convertDpToPx: 20 px at an xdpi of 320 gives 10 dp. Both round to the nearest
    // integer.
    float dp = px / (screenDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    return Math.round(dp);
  }

  public static boolean isListNotEmpty(List list) {
    return list != null && list.size() > 0;
  }

  public static boolean isAppOnline(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

    // No active network counts as offline, while a network that is still connecting already counts
    // as online.
    return networkInfo != null && networkInfo.isConnectedOrConnecting();
  }
}
