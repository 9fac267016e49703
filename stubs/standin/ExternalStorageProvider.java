/*
 * Stand-in for the device's external storage documents provider (authority
 * com.android.externalstorage.documents), which the host Robolectric does not have (README).
 * A plain ContentProvider over a folder on disk, named by the system property "storage.root",
 * that stands for /storage/emulated/0: document "primary:<path>" is the file <root>/<path>.
 * It answers what AndroidDataUtils asks through DocumentsContract: query (a row while the
 * document exists, else null), openFile, and the create and delete calls.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Each call resolves its document id through file(), so every query, open, create or delete acts
 * directly on a plain file under the storage root.
 */
public class ExternalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    private static File file(String documentId) {
        return new File(System.getProperty("storage.root"), documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        File file = file(documentId);
        if (!file.exists()) return null;
        // Unlike the platform provider, this ignores the projection and returns only id, name and
        // size.
        MatrixCursor cursor = new MatrixCursor(new String[]{
                Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_SIZE});
        cursor.addRow(new Object[]{documentId, file.getName(), file.length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI, Uri.class);
        String documentId = DocumentsContract.getDocumentId(uri);
        // Unlike the platform provider, this always creates an empty file and throws on a taken
        // name, instead of making folders or choosing a unique name.
        if ("android:createDocument".equals(method)) {
            String child = documentId + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
            try {
                if (!file(child).createNewFile()) throw new IllegalStateException("exists: " + child);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.isTreeUri(uri)
                    ? DocumentsContract.buildDocumentUriUsingTree(uri, child)
                    : DocumentsContract.buildDocumentUri(AUTHORITY, child));
            return out;
        }
        if ("android:deleteDocument".equals(method)) {
            if (!file(documentId).delete()) throw new IllegalStateException("Failed to delete " + documentId);
            return null;
        }
        throw new UnsupportedOperationException(method);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
