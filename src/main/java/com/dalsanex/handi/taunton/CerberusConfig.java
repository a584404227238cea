package com.dalsanex.handi.taunton;

/**
 * Every value is a String, even counts and on/off flags, so readers must parse them; flags use "1"
 * for on and "0" for off. As static final String literals these are compile-time constants that
 * javac copies into each class that reads them, so a changed value takes effect only once those
 * classes are recompiled too.
 */
class CerberusConfig{
static final String ADMOB_ANDROID_TEST_DEVICE1 = "TEST_EMULATOR";
static final String ADMOB_ANDROID_TEST_DEVICE2 = "ABCDABCDABCDABCDABCDABCDABCDABCD";
static final String ADMOB_ANDROID_TEST_DEVICE3 = "";
static final String ADMOB_ANDROID_TEST_DEVICE4 = "";
static final String ADMOB_PUBLISHER_ID = "abcdabcdabcdabc";
static final String ANDROID_ACTIVITY_THEME_STYLE_FLAGS = "Theme.NoTitleBar.Fullscreen";
static final String ANDROID_APP_ICON_AUTO_VARIANTS = "1";
/**
 * These are absolute Windows paths written with forward slashes, so they resolve only on a machine
 * with that exact folder layout.
 */
static final String ANDROID_APP_ICON_HDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-72x72.png";
static final String ANDROID_APP_ICON_LDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-36x36.png";
/**
 * Icon sizes follow Android's density scale against the 48 px mdpi base: ldpi ×0.75 = 36, hdpi
 * ×1.5 = 72, xhdpi ×2 = 96, xxhdpi ×3 = 144, xxxhdpi ×4 = 192. Each round variant points at the
 * same file as its square one.
 */
static final String ANDROID_APP_ICON_MDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-48x48.png";
static final String ANDROID_APP_ICON_ROUND_HDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-72x72.png";
static final String ANDROID_APP_ICON_ROUND_LDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-36x36.png";
static final String ANDROID_APP_ICON_ROUND_MDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-48x48.png";
static final String ANDROID_APP_ICON_ROUND_XHDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-96x96.png";
static final String ANDROID_APP_ICON_ROUND_XXHDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-144x144.png";
static final String ANDROID_APP_ICON_ROUND_XXXHDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-192x192.png";
static final String ANDROID_APP_ICON_XHDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-96x96.png";
static final String ANDROID_APP_ICON_XXHDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-144x144.png";
static final String ANDROID_APP_ICON_XXXHDPI = "C:/Users/builder/Desktop/Repos/nhs-handi/appIcon/icon-192x192.png";
/**
 * APP_LABEL holds the same text; keep the two in step.
 */
static final String ANDROID_APP_LABEL = "HANDi Paediatric";
static final String ANDROID_APP_PACKAGE = "com.dalsanex.handi.taunton";
/**
 * The version code and name are repeated in ANDROID_VERSION_CODE/NAME and VERSION_CODE/NAME, so
 * change all three pairs together. The code is an integer held as text, and Google Play accepts an
 * upload only if its code is higher than the last one.
 */
static final String ANDROID_APP_VERSION_CODE = "22";
static final String ANDROID_APP_VERSION_NAME = "2.8.7";
/**
 * This holds a comment line, not a version: the text starts with "//" and ends with a newline. It
 * reads as a comment wherever it is spliced in as a script line, and parsing it as a version
 * number fails.
 */
static final String ANDROID_BUILD_TOOLS_VERSION = "//buildToolsVersion was not defined so default version specified by gradle version will be used instead!\n";
static final String ANDROID_EXTERNAL_FILES_IMPLEMENETED = "1";
static final String ANDROID_GAMEPAD_ENABLED = "0";
static final String ANDROID_INLINE_IMPORTS_ACTIVITY_ONCREATE_AFTER = "";
/**
 * Semicolon-separated absolute paths to source fragments, each under a module's native/android
 * folder.
 */
static final String ANDROID_INLINE_IMPORTS_ACTIVITY_ONCREATE_BEFORE = "C:/Users/builder/Desktop/Repos/treebeard/modules/androidtools/universalimageloader/native/android/inline.cerberus.activity.oncreate.universalimageloader.android.java;C:/Users/builder/Desktop/Repos/treebeard/modules/flurry/native/android/inline.cerberus.activity.oncreate.flurry.android.java";
static final String ANDROID_KEY_ALIAS = "release-key-alias";
static final String ANDROID_KEY_ALIAS_PASSWORD = "password";
/**
 * This path is relative, one level above the directory the build resolves it from.
 */
static final String ANDROID_KEY_STORE = "../release-key.keystore";
static final String ANDROID_KEY_STORE_PASSWORD = "password";
static final String ANDROID_LANGUTIL_ENABLED = "1";
static final String ANDROID_LIBGOOGLEPLAY_AVAILABLE = "1";
static final String ANDROID_MAINFEST_ACTIVITY_PROPERTIES = "android:hardwareAccelerated=\"true\"";
/**
 * An empty section is stored as a single "\n", not "", so an isEmpty() check treats it as set. The
 * same holds for ANDROID_MANIFEST_SERVICES, ANDROID_RESOURCE_MAIN_LAYOUT and
 * ANDROID_RESOURCE_STRINGS.
 */
static final String ANDROID_MANIFEST_ACTIVITY = "\n";
/**
 * Gradle's manifest merger expands "${applicationId}.provider" to
 * "com.dalsanex.handi.taunton.provider" here, and FileProvider.getUriForFile calls must pass that
 * same authority. FileProvider refuses to start when exported, so exported must stay false.
 * grantUriPermissions must stay true so other apps can be granted access to the shared URIs.
 */
static final String ANDROID_MANIFEST_APPLICATION = "<provider android:name=\"androidx.core.content.FileProvider\" android:authorities=\"${applicationId}.provider\" android:exported=\"false\" android:grantUriPermissions=\"true\"><meta-data android:name=\"android.support.FILE_PROVIDER_PATHS\" android:resource=\"@xml/provider_paths\"/></provider>\n<meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\"/>\n";
static final String ANDROID_MANIFEST_APPLICATION_PROPERTIES = "android:hardwareAccelerated=\"true\"\nandroid:largeHeap=\"true\"\n";
static final String ANDROID_MANIFEST_APP_ICON = "android:icon=\"@mipmap/ic_launcher\"";
static final String ANDROID_MANIFEST_APP_ICON_ROUND = "android:roundIcon=\"@mipmap/ic_launcher_round\"";
/**
 * 0x00020000 packs the major version in the upper 16 bits and the minor in the lower 16, so this
 * requires OpenGL ES 2.0. The same element also appears inside ANDROID_MANIFEST_MAIN.
 */
static final String ANDROID_MANIFEST_FEATURES = "<uses-feature android:glEsVersion=\"0x00020000\" android:required=\"true\"/>";
static final String ANDROID_MANIFEST_FILE_PROVIDER_PATHS_IMPLEMENETED = "1";
static final String ANDROID_MANIFEST_FOREGROUND_SERVICE_NAME = "";
static final String ANDROID_MANIFEST_FOREGROUND_SERVICE_TYPES = "";
static final String ANDROID_MANIFEST_MAIN = "<uses-permission android:name=\"android.permission.READ_EXTERNAL_STORAGE\" />\n<uses-permission android:name=\"android.permission.WRITE_EXTERNAL_STORAGE\" />\n<uses-permission android:name=\"android.permission.WAKE_LOCK\" />\n<uses-permission android:name=\"android.permission.INTERNET\" />\n<uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" />\n<uses-feature android:glEsVersion=\"0x00020000\" android:required=\"true\"/>\n\n\n";
/**
 * Semicolon-separated, with repeated entries and a trailing semicolon. Splitting on ";" yields
 * duplicates and an empty last item, so consumers must skip empties and tolerate repeats.
 */
static final String ANDROID_MANIFEST_PERMISSIONS = "android.permission.READ_EXTERNAL_STORAGE;android.permission.WRITE_EXTERNAL_STORAGE;android.permission.READ_EXTERNAL_STORAGE;android.permission.WRITE_EXTERNAL_STORAGE;android.permission.WAKE_LOCK;android.permission.INTERNET;android.permission.INTERNET;android.permission.ACCESS_NETWORK_STATE;android.permission.READ_EXTERNAL_STORAGE;android.permission.WRITE_EXTERNAL_STORAGE;";
static final String ANDROID_MANIFEST_SERVICES = "\n";
/**
 * The minimum SDK, 22, must not exceed the target SDK, 29; both are integers held as text.
 */
static final String ANDROID_MIN_SDK_VERSION = "22";
static final String ANDROID_NATIVE_GL_ENABLED = "1";
static final String ANDROID_RESOURCE_MAIN_LAYOUT = "\n";
static final String ANDROID_RESOURCE_PROVIDER_PATHS = "<external-path name=\"external_files\" path=\".\"/>\n";
static final String ANDROID_RESOURCE_STRINGS = "\n";
static final String ANDROID_SCREEN_ORIENTATION = "portrait";
static final String ANDROID_SDK_DIR = "C:/Users/builder/AppData/Local/Android/Sdk";
static final String ANDROID_SIGN_APP = "0";
static final String ANDROID_STATUSBAR_ENABLED = "0";
static final String ANDROID_TARGET_SDK_VERSION = "29";
static final String ANDROID_VERSION_CODE = "22";
static final String ANDROID_VERSION_NAME = "2.8.7";
static final String APP_LABEL = "HANDi Paediatric";
static final String BRL_DATABUFFER_IMPLEMENTED = "1";
static final String BRL_FILESTREAM_IMPLEMENTED = "1";
static final String BRL_FILESYSTEM_IMPLEMENTED = "1";
static final String BRL_GAMETARGET_IMPLEMENTED = "1";
static final String BRL_HTTPREQUEST_IMPLEMENTED = "1";
static final String BRL_JSON_ESCAPE = "1";
static final String BRL_JSON_ESCAPE_BACKSLASH = "1";
static final String BRL_JSON_ESCAPE_BACKSPACE = "1";
static final String BRL_JSON_ESCAPE_CARRIAGERETURN = "1";
static final String BRL_JSON_ESCAPE_NEWLINE = "0";
static final String BRL_JSON_ESCAPE_NEWPAGE = "1";
static final String BRL_JSON_ESCAPE_QUOTE = "1";
static final String BRL_JSON_ESCAPE_TAB = "1";
static final String BRL_JSON_ESCAPE_UNICODE = "1";
static final String BRL_PROCESS_IMPLEMENTED = "1";
static final String BRL_STREAM_IMPLEMENTED = "1";
static final String BRL_THREAD_IMPLEMENTED = "1";
static final String BUILD_PATH = "HANDi Paediatric";
static final String CD = "";
static final String CERBERUSX = "1";
static final String CONFIG = "release";
static final String DEBUG = "0";
static final String DEBUG_BRL_HTTPREQUEST = "0";
static final String DEBUG_UNIVERSAL_IMAGE_LOADER = "0";
static final String DEFAULT_NATIVEUI_IMPORT_ICON = "";
static final String DESKTOP = "0";
/**
 * The leading ";" makes the first item empty when split, leaving config.cxs as the one real entry.
 */
static final String EXCLUDE_TEMPLATE = ";config.cxs";
static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
static final String FLURRY_LOG_ENABLED = "0";
static final String FLURRY_SESSION_TIMEOUT = "5000";
static final String FORCE_DOWNLOAD = "1";
static final String FPS = "0";
static final String GLTEXT_ENABLED = "1";
static final String GRID = "0";
/**
 * Semicolon-separated class names, some listed twice (FileProvider, ContextCompat). If each item
 * becomes an import, the repeats are harmless because Java ignores a duplicate single-type import
 * of the same class.
 */
static final String HEADERS = "com.treebeard.modules.androidtools.TreebeardAndroidNativeTools;androidx.core.content.ContextCompat;androidx.core.graphics.drawable.DrawableCompat;androidx.core.content.FileProvider;androidx.core.content.FileProvider;androidx.core.content.ContextCompat;androidx.core.app.ActivityCompat";
static final String HOOKS_ENABLED = "1";
/**
 * Hook ids 1 to 10 pair up per phase, with BEFORE one below AFTER: create 1/2, update 3/4, render
 * 5/6, suspend 7/8, resume 9/10. Keep every id distinct so no two hooks share a slot.
 */
static final String HOOK_CREATE_AFTER = "2";
static final String HOOK_CREATE_BEFORE = "1";
static final String HOOK_RENDER_AFTER = "6";
static final String HOOK_RENDER_BEFORE = "5";
static final String HOOK_RESUME_AFTER = "10";
static final String HOOK_RESUME_BEFORE = "9";
static final String HOOK_SUSPEND_AFTER = "8";
static final String HOOK_SUSPEND_BEFORE = "7";
static final String HOOK_UPDATE_AFTER = "4";
static final String HOOK_UPDATE_BEFORE = "3";
static final String HOST = "winnt";
static final String INTENTIONS_IMPLEMENETED = "1";
static final String ISTORAGE_DEBUG = "0";
static final String ISTORAGE_DRIVER = "mojo";
static final String ISTORAGE_IMPLEMENTED = "1";
static final String ISTORAGE_WILDCARDS_ENABLED = "1";
static final String LANG = "java";
static final String LIVE = "0";
static final String MILLISECS_IMPLEMENTED = "1";
static final String MOJO_APP_IMPLEMENTED = "1";
static final String MOJO_AUDIO_ENABLED = "0";
static final String MOJO_DRIVER_IMPLEMENTED = "1";
static final String MOJO_GRAPHICS_DEVICE_HACKS = "1";
static final String MOJO_HICOLOR_TEXTURES = "1";
static final String MOJO_IMAGE_FILTERING_ENABLED = "1";
static final String MOJO_IMPLEMENTED = "1";
static final String MOJO_SIMULATE_SAFE_AREA_ENABLED = "0";
static final String NATIVEUISHARED_ACTION_CALLBACK_IMPLEMENTED = "1";
static final String NATIVEUISHARED_FINISHED_CALLBACK_IMPLEMENTED = "1";
static final String NATIVEUISHARED_VALUE_CALLBACK_IMPLEMENTED = "1";
static final String OPENGL_GLES20_ENABLED = "0";
static final String PREVIEW = "0";
/**
 * Semicolon-separated "source=destination" pairs. The destination is relative to the res folder
 * (for example drawable-hdpi/nativeui_add.png), and its density folder must keep Android's naming
 * for the resource to resolve.
 */
static final String RES = "C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_add.xml=drawable-anydpi/nativeui_add.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_add.png=drawable-hdpi/nativeui_add.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_add.png=drawable-mdpi/nativeui_add.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_add.png=drawable-xhdpi/nativeui_add.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_add.png=drawable-xxhdpi/nativeui_add.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_clear.xml=drawable-anydpi/nativeui_clear.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_clear.png=drawable-hdpi/nativeui_clear.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_clear.png=drawable-mdpi/nativeui_clear.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_clear.png=drawable-xhdpi/nativeui_clear.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_clear.png=drawable-xxhdpi/nativeui_clear.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_delete.xml=drawable-anydpi/nativeui_delete.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_delete.png=drawable-hdpi/nativeui_delete.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_delete.png=drawable-mdpi/nativeui_delete.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_delete.png=drawable-xhdpi/nativeui_delete.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_delete.png=drawable-xxhdpi/nativeui_delete.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_selected.xml=drawable-anydpi/nativeui_selected.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_selected.png=drawable-hdpi/nativeui_selected.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_selected.png=drawable-mdpi/nativeui_selected.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_selected.png=drawable-xhdpi/nativeui_selected.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_selected.png=drawable-xxhdpi/nativeui_selected.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_loading.xml=drawable-anydpi/nativeui_loading.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_loading.png=drawable-hdpi/nativeui_loading.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_loading.png=drawable-mdpi/nativeui_loading.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_loading.png=drawable-xhdpi/nativeui_loading.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_loading.png=drawable-xxhdpi/nativeui_loading.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_broken.xml=drawable-anydpi/nativeui_broken.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_broken.png=drawable-hdpi/nativeui_broken.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_broken.png=drawable-mdpi/nativeui_broken.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_broken.png=drawable-xhdpi/nativeui_broken.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_broken.png=drawable-xxhdpi/nativeui_broken.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_error.xml=drawable-anydpi/nativeui_error.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_error.png=drawable-hdpi/nativeui_error.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_error.png=drawable-mdpi/nativeui_error.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_error.png=drawable-xhdpi/nativeui_error.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_error.png=drawable-xxhdpi/nativeui_error.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_import.xml=drawable-anydpi/nativeui_import.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_import.png=drawable-hdpi/nativeui_import.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_import.png=drawable-mdpi/nativeui_import.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_import.png=drawable-xhdpi/nativeui_import.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_import.png=drawable-xxhdpi/nativeui_import.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-anydpi/nativeui_qrcode_scan.xml=drawable-anydpi/nativeui_qrcode_scan.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-hdpi/nativeui_qrcode_scan.png=drawable-hdpi/nativeui_qrcode_scan.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-mdpi/nativeui_qrcode_scan.png=drawable-mdpi/nativeui_qrcode_scan.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xhdpi/nativeui_qrcode_scan.png=drawable-xhdpi/nativeui_qrcode_scan.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/drawable-xxhdpi/nativeui_qrcode_scan.png=drawable-xxhdpi/nativeui_qrcode_scan.png;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/layout/nativeui_custompopup_layout.xml=layout/nativeui_custompopup_layout.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/layout/nativeui_advancedlistpicker_listview_search.xml=layout/nativeui_advancedlistpicker_listview_search.xml;C:/Users/builder/Desktop/Repos/treebeard/modules/nativeuishared/native/android/resources_project/app/src/main/res/layout/nativeui_advancedlistpicker_listview_item.xml=layout/nativeui_advancedlistpicker_listview_item.xml";
static final String RETRO_GOOGLEMAP_API_KEY = "QUt0MIB8NHH7Gts7KxSeb9kTgULyNIjKM6tuNVcxbAJXAJkiUIVG";
static final String SAFEMODE = "0";
static final String SEMANT = "cerberus.hooks";
static final String SEND_DIAGNOSTICS = "0";
static final String SEND_REGISTRATION = "1";
static final String SKN3_CHECKONLINE_IMPLEMENTED = "1";
static final String SKN3_OPENWITH_IMPLEMENTED = "1";
static final String STRINGBUFFER_DEBUG = "0";
static final String TARGET = "android";
static final String TREEBEARD = "1";
static final String TREEBEARDROOT = "C:/Users/builder/Desktop/Repos/treebeard";
static final String TREEBEARD_MOJOMODS_FASTCOLOR_ENABLED = "1";
static final String TREEBEARD_VIRTUAL_WORKING_DIRECTORY = "0";
/**
 * 20971520 = 20 × 1024 × 1024.
 */
static final String UNIVERSAL_IMAGE_LOADER_MEMORY_CACHE_SIZE = "20971520";
static final String UNIVERSAL_IMAGE_LOADER_THREAD_POOL_SIZE = "3";
/**
 * The value is negative, so any parser reading it must accept a leading minus sign.
 */
static final String UNIVERSAL_IMAGE_LOADER_THREAD_PRIORITY = "-2";
static final String UPDATE_TEMPLATE = "gradletemplate/*";
static final String VERSION_CODE = "22";
static final String VERSION_NAME = "2.8.7";
static final String VIDEOPLAYER = "0";
static final String WEBVIEW_GOOGLE_DOCUMENT_VIEWER_ENABLED = "1";
static final String WEBVIEW_IMPLEMENTED = "1";
static final String WEBVIEW_NON_BLOCKING_THREADS = "0";
}
