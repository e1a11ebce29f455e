/*
 * Collects the intent action names and extra keys for crash logging, firmware update checks,
 * downloads and installs, reboot dialogs, VOD tokens, power sources and sideloading. The class
 * extends Intent and adds only static string constants, so both its own names and Intent's
 * inherited constants can be reached through NookIntent. Senders and receivers match on the exact
 * string, case included. Each value is a compile-time constant that is copied into the code that
 * uses it, so renaming a value means rebuilding both sides.
 */
package com.lorvoro.content;

import android.content.Intent;

/**
 * NookIntent defines Nook-specific intent actions and extras.
 */
public class NookIntent extends Intent {
    // CRASH
    public static final String ACTION_HANDLE_CRASH = "nook.intent.action.ACTION_HANDLE_CRASH";
    /**
     * The ANR and logcat actions are grouped under the crash heading and share the
     * "nook.intent.action." prefix.
     */
    public static final String ACTION_HANDLE_ANR = "nook.intent.action.ACTION_HANDLE_ANR";
    public static final String ACTION_LOGCAT_START = "nook.intent.action.LOGCAT_START";
    public static final String ACTION_LOGCAT_FINISH = "nook.intent.action.LOGCAT_FINISH";

    // fota update
    public static final String ACTION_FOTA_CHECK          = "nook.intent.action.ACTION_FOTA_CHECK";
    /**
     * This result action is read together with the EXTRA_FOTA_CHECK_* keys further down.
     */
    public static final String ACTION_FOTA_CHECK_RESULT   = "nook.intent.action.ACTION_FOTA_CHECK_RESULT";

    public static final String ACTION_FOTA_DOWNLOAD       = "nook.intent.action.ACTION_FOTA_DOWNLOAD";
    public static final String ACTION_FOTA_DOWNLOAD_RESULT         = "nook.intent.action.ACTION_FOTA_DOWNLOAD_RESULT";
    public static final String ACTION_FOTA_DOWNLOAD_PROGRESS       = "nook.intent.action.ACTION_FOTA_DOWNLOAD_PROGRESS";

    public static final String ACTION_FOTA_UPDATE         = "nook.intent.action.ACTION_FOTA_UPDATE";
    /**
     * The string for UPDATE_FINISHED ends in "ACTION_FOTA_FINISHED" and does not repeat the
     * constant's name. Any code that registers by the raw text must use that string.
     */
    public static final String ACTION_FOTA_UPDATE_FINISHED= "nook.intent.action.ACTION_FOTA_FINISHED";
    public static final String ACTION_FOTA_UPDATE_RESULT = "nook.intent.action.ACTION_FOTA_UPDATE_RESULT";

    public static final String ACTION_FOTA_PROCESS = "nook.intent.action.ACTION_FOTA_PROCESS";

    /**
     * These constants name keys only. The type of each value comes from the code that puts and
     * reads the extra, so both sides have to agree on it.
     */
    public static final String EXTRA_FOTA_CHECK_RESULT    = "nook.intent.extra.fota.check.status";
    public static final String EXTRA_FOTA_CHECK_TOTAL_CHUNKS    = "nook.intent.extra.fota.check.total.chunks";
    public static final String EXTRA_FOTA_CHECK_ERROR     = "nook.intent.extra.fota.check.error";
    public static final String EXTRA_FOTA_CHECK_MODE      = "nook.intent.extra.fota.check.mode";
    /**
     * EXTRA_FOTA_PRIORITY sits under the "fota.check" prefix even though its name has no CHECK in
     * it. It is a different key from EXTRA_FOTA_UPDATE_PRIORITY.
     */
    public static final String EXTRA_FOTA_PRIORITY       = "nook.intent.extra.fota.check.priority";

    public static final String EXTRA_FOTA_DOWNLOAD_ERROR     = "nook.intent.extra.fota.download.error";
    /**
     * The download key ends in "total.chunk", singular, while the check key ends in
     * "total.chunks". Reading one key where the other was written finds no extra.
     */
    public static final String EXTRA_FOTA_DOWNLOAD_TOTAL_CHUNK      = "nook.intent.extra.fota.download.total.chunk";
    public static final String EXTRA_FOTA_DOWNLOAD_PROGRESS_STATUS    = "nook.intent.extra.fota.download.progress.status";
    public static final String EXTRA_FOTA_DOWNLOAD_CHUNK_NUMBER    = "nook.intent.extra.fota.download.chunk.number";

    public static final String EXTRA_FOTA_UPDATE_ERROR     = "nook.intent.extra.fota.update.error";
    public static final String EXTRA_FOTA_UPDATE_FINISHED_STATUS      = "nook.intent.extra.fota.update.finished.status";
    public static final String EXTRA_FOTA_UPDATE_PRIORITY         = "nook.intent.extra.fota.update.priority";
    public static final String EXTRA_FOTA_UPDATE_MODE     = "nook.intent.extra.fota.update.mode";
    public static final String EXTRA_FOTA_UPDATE_PRIORITY_CHECK    = "nook.intent.extra.fota.update.priority.check";

    public static final String EXTRA_FOTA_PROCESS_STATUS = "nook.intent.extra.fota.process.status";
    public static final String EXTRA_SOFTWARE_UPDATE_VERSION = "nook.intent.extra.software.update.version";
    public static final String EXTRA_SOFTWARE_UPDATE_FEATURE = "nook.intent.extra.software.update.feature";
    // Volume change
    public static final String VOLUME_EXTRA = "VOLUME";

    // Reboot-required dialog
    public static final String ACTION_REBOOT_REQUIRED_DIALOG_STARTED = "com.BN.intent.action"
            + ".ACTION_REBOOT_REQUIRED_DIALOG_STARTED";
    /**
     * Both strings are joined from literals, so they are still compile-time constants. They use
     * the "com.BN" prefix, which differs in case from the "com.bn" of ACTION_SCREEN_DIM, and
     * action matching is case-sensitive.
     */
    public static final String ACTION_REBOOT_REQUIRED_DIALOG_DISMISSED = "com.BN.intent.action"
            + ".ACTION_REBOOT_REQUIRED_DIALOG_DISMISSED";
    public static final String ACTION_SCREEN_DIM = "com.bn.intent.action.SCREEN_DIM";

    /**
     * This action uses the "nook.intent.action." prefix, while the screen-dim action above uses
     * "com.bn".
     */
    public static final String ACTION_USER_ACTIVITY_TIMEOUT =
        "nook.intent.action.USER_ACTIVITY_TIMEOUT";

    public static final String ACTION_GLOBAL_SEARCH_HISTORY_CLEARED =
        "nook.intent.action.ACTION_GLOBAL_SEARCH_HISTORY_CLEARED";

    // Default Storage Change
    public static final String ACTION_DEFAULT_STORAGE_CHANGE =
        "nook.intent.action.ACTION_DEFAULT_STORAGE_CHANGE";

    //VOD Partner Deauth
    public static final String ACTION_VOD_PARTNER_DEAUTH =
        "nook.intent.action.ACTION_VOD_DEAUTH";

    //VOD Deauth complete
    public static final String ACTION_VOD_DEAUTH_COMPLETE =
        "nook.intent.action.ACTION_VOD_DEAUTH_COMPLETE";

    //Battery Critical
    public static final String ACTION_BATTERY_CRITICAL =
        "android.intent.action.BATTERY_CRITICAL";

    //Request a VOD token.
    public static final String ACTION_DM_REQUEST_VOD_TOKEN =
        "nook.intent.action.ACTION_DM_REQUEST_VOD_TOKEN";

    //Result of the VOD token request.
    public static final String ACTION_DM_REQUEST_VOD_TOKEN_RESULT =
        "nook.intent.action.ACTION_DM_REQUEST_VOD_TOKEN_RESULT";

    // Nonchargable power sources
    public static final String ACTION_NONCHARGE_CONNECTED =
        "android.intent.action.ACTION_NONCHARGE_CONNECTED";

    /**
     * The noncharge actions are declared here but use the "android.intent.action." prefix.
     */
    public static final String ACTION_NONCHARGE_DISCONNECTED =
        "android.intent.action.ACTION_NONCHARGE_DISCONNECTED";

    // Nook's own sideload action
    public static final String ACTION_SIDELOAD =
        "nook.intent.action.SIDELOAD";

    /**
     * The partner id key stands alone in its group.
     */
    public static final String EXTRA_PARTNER_ID =
        "nook.intent.extra.partner.id";

    // Path extra for the sideload action
    public static final String EXTRA_SIDELOAD_PATH =
        "nook.intent.extra.sideload.PATH";

    // Status of the VOD token request
    public static final String EXTRA_REQUEST_VOD_TOKEN_STATUS = "nook.intent.extra.request_vod_token.status";
}
