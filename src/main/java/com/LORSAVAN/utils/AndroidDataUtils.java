package com.LORSAVAN.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Android/data of another app through the storage access framework (API 30+). Paths are absolute
 * paths below /storage/emulated/0/; their documents are "primary:" + the path below it.
 */
public class AndroidDataUtils {
    /**
     * Matched by BaseAppCompatActivity.onActivityResult. It must not clash with other request
     * codes the activities use.
     */
    public static final int REQUEST_CODE = 1001;
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Every path must start with this prefix, since documentUri cuts off exactly its length.
     * Example: "/storage/emulated/0/Android/data/p/a.ini" becomes "primary:Android/data/p/a.ini".
     */
    private static final String STORAGE = "/storage/emulated/0/";

    private static String dataDocumentId(String packageName) {
        return "primary:Android/data/" + packageName;
    }

    private static Uri treeUri(String packageName) {
        // isPermission compares with equals, so only a grant on exactly this folder counts, not
        // one on a parent.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, dataDocumentId(packageName));
    }

    private static Uri documentUri(String path, String packageName) {
        // A document inside the package's tree. The path must lie below Android/data/packageName
        // for the granted tree to cover it.
        return DocumentsContract.buildDocumentUriUsingTree(treeUri(packageName),
                "primary:" + path.substring(STORAGE.length()));
    }

    /** Whether a persisted write grant on the package's Android/data folder is held. */
    public static boolean isPermission(Context context, String packageName) {
        Uri tree = treeUri(packageName);
        // Only persisted grants are checked. Read-only grants don't count.
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(tree) && permission.isWritePermission()) return true;
        }
        return false;
    }

    /** Opens the folder picker on the package's Android/data folder; the result goes to the activity. */
    public static void requestPermission(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The picker only starts at this folder. If the user picks another one, isPermission still
        // returns false.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(AUTHORITY, dataDocumentId(packageName)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static boolean exists(Context context, String path, String packageName) {
        try (Cursor cursor = context.getContentResolver().query(documentUri(path, packageName),
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            // Any failure, such as no grant or a bad path, counts as not existing.
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            return false;
        }
    }

    /** Writes text to the file, replacing or (append) extending it; a missing file is created. */
    public static boolean writeFile(Context context, String path, String packageName, String text, boolean append) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = documentUri(path, packageName);
        try {
            // Creates the file in its parent folder. The parent must already exist, because only
            // the last path part is created.
            if (!exists(context, path, packageName)) {
                int slash = path.lastIndexOf('/');
                uri = DocumentsContract.createDocument(resolver, documentUri(path.substring(0, slash), packageName),
                        "application/octet-stream", path.substring(slash + 1));
                if (uri == null) return false;
            }
            // "wt" truncates before writing, so a shorter text leaves no old bytes behind. "wa"
            // appends.
            try (OutputStream out = resolver.openOutputStream(uri, append ? "wa" : "wt")) {
                // A null stream throws here and ends in the catch below as false.
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(Context context, String path, String packageName) {
        try {
            // A missing file or any other failure returns false.
            return DocumentsContract.deleteDocument(context.getContentResolver(), documentUri(path, packageName));
        } catch (Exception e) {
            return false;
        }
    }
}
