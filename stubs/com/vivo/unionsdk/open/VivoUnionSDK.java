// Stand-in for the vivo account SDK, not the sign-in service. Each call shows a small dialog whose
// buttons, and the name or age typed into its field, decide which callback runs and with what.
// Its calls need initSdk for the running application first.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VivoUnionSDK {

    private static Context initialised;
    private static VivoAccountCallback accountCallback;

    /**
     * Only the application context is kept, as the mark that dialog checks. The app id and debug
     * flag are ignored, whereas the vivo SDK uses the app id to identify the game.
     */
    public static void initSdk(Context context, String appId, boolean isDebug) {
        initialised = context.getApplicationContext();
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** The open id is derived from the account name; every login gets a fresh token. */
    public static void login(Activity activity) {
        EditText name = field(activity, "Account name", InputType.TYPE_CLASS_TEXT);
        dialog(activity, "vivo account", name)
                .setPositiveButton("Log in", (d, w) -> {
                    String user = name.getText().toString();
                    // A name-based UUID of the typed name with its dashes removed, so the same
                    // name always gives the same open id, unlike the vivo account service, which
                    // issues open ids itself.
                    String openId = UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8))
                            .toString().replace("-", "");
                    accountCallback.onVivoAccountLogin(user, openId, UUID.randomUUID().toString());
                })
                .setNegativeButton("Cancel", (d, w) -> accountCallback.onVivoAccountLoginCancel())
                .setNeutralButton("Log out", (d, w) -> accountCallback.onVivoAccountLogout(0))
                .show();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        EditText age = field(activity, "Age", InputType.TYPE_CLASS_NUMBER);
        dialog(activity, "Real-name check", age)
                .setPositiveButton("Verified", (d, w) -> callback.onGetRealNameInfoSucc(true, number(age)))
                .setNeutralButton("Not verified", (d, w) -> callback.onGetRealNameInfoSucc(false, number(age)))
                .setNegativeButton("Fails", (d, w) -> callback.onGetRealNameInfoFailed())
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        dialog(activity, "Exit the game?", null)
                .setPositiveButton("Exit", (d, w) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (d, w) -> callback.onExitCancel())
                .show();
    }

    private static AlertDialog.Builder dialog(Activity activity, String title, View field) {
        if (initialised != activity.getApplicationContext()) {
            throw new IllegalStateException("VivoUnionSDK.initSdk was not called");
        }
        return new AlertDialog.Builder(activity).setTitle(title).setView(field).setCancelable(false);
    }

    private static EditText field(Activity activity, String hint, int inputType) {
        EditText field = new EditText(activity);
        field.setId(android.R.id.edit);
        field.setHint(hint);
        field.setInputType(inputType);
        return field;
    }

    private static int number(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
