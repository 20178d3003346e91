/*
 * Stores text as gzip-compressed files inside app-private directories, and reads them back or
 * deletes them. Every path is built the same way: context.getDir(name, MODE_PRIVATE) yields a
 * private directory, and the file sits at AppConstants.APP_DIR/fileName beneath it. The collection
 * record methods fix the file name to AppConstants.COLLECTION_RECORDS_FILE_NAME, so each directory
 * holds one such file and a new write replaces it. The other methods take the file name from the
 * caller. Writes compress with FileUtils.gzip, and reads undo it with FileUtils.ungzip.
 */
package dorvotec.smartamcu.lite.data.provider.database;

import android.content.Context;

import lombok.SneakyThrows;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.FileUtils;

public class DBFileUtils {
    /**
     * Injected with the ApplicationContext qualifier and used only to resolve private directories
     * through getDir.
     */
    private Context context;

    public DBFileUtils(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * The directory is named after record.getImei(), so each distinct value gets its own directory
     * and file. The two size fields are set on the record in memory only, so the caller must save
     * the record for them to persist.
     */
    public void createPrivateCollectionRecordEncFile(Record record, String data) throws IOException {
        String dirToFindOrCreate = record.getImei();


        /* Write the data to the file after GZip */
        File dir = context.getDir(dirToFindOrCreate, Context.MODE_PRIVATE);

        // APP_DIR need not exist beforehand, because the commons-io write creates missing parent
        // directories.
        File file = new File(dir, AppConstants.APP_DIR + File.separator + AppConstants.COLLECTION_RECORDS_FILE_NAME);

        byte[] gzipData = FileUtils.gzip(data);

        // append=false truncates any existing file, so repeated writes for the same directory keep
        // only the latest data.
        org.apache.commons.io.FileUtils.writeByteArrayToFile(file, gzipData, false);

        // The size before compression is the string's character count, and the size after is the
        // file's length in bytes. For example, a 1,000-character payload written as 180 bytes
        // stores 1000 and 180.
        record.setEncDataSizeBeforeCompression(data.length());
        record.setEncFileSizeAfterCompression(file.length());

        Timber.d("Collection DATA: Data Original : " + data.length() + " after GZip: " + gzipData.length);

    }

    /**
     * Uses the same write path as above, but with a caller-chosen file name and without touching
     * any record.
     */
    public void createPrivateFile(String dirToFindOrCreate, String fileName, String data) throws IOException {
        /* Write the data to the file after GZip */
        File dir = context.getDir(dirToFindOrCreate, Context.MODE_PRIVATE);

        File file = new File(dir, AppConstants.APP_DIR + File.separator + fileName);

        byte[] gzipData = FileUtils.gzip(data);

        org.apache.commons.io.FileUtils.writeByteArrayToFile(file, gzipData, false);

        Timber.d("DPN data: Data Original : " + data.length() + " after GZip: " + gzipData.length);
    }

    /**
     * Any exception, including one from getDir, is caught and only logged, so callers get no
     * failure signal. A missing file is a no-op. Only the file is removed; the private directory
     * and APP_DIR stay.
     */
    public void deletePrivateCollectionRecordFile(String dirToFindOrCreate) {
        try {
            File dir = context.getDir(dirToFindOrCreate, Context.MODE_PRIVATE);

            File file = new File(dir, AppConstants.APP_DIR + File.separator + AppConstants.COLLECTION_RECORDS_FILE_NAME);
            if (file.exists())
                Timber.i("Deleted: %s", file.delete());
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    public void deletePrivateFile(String dirToFindOrCreate, String fileName) {
        try {
            File dir = context.getDir(dirToFindOrCreate, Context.MODE_PRIVATE);
            File file = new File(dir, AppConstants.APP_DIR + File.separator + fileName);
            if (file.exists())
                Timber.i("Deleted: %s", file.delete());
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @SneakyThrows
    public String getPrivateCollectionRecordEncFile(String dirToFindOrCreate) {

        File dir = context.getDir(dirToFindOrCreate, Context.MODE_PRIVATE);

        File file = new File(dir, AppConstants.APP_DIR + File.separator + AppConstants.COLLECTION_RECORDS_FILE_NAME);

        String data = null;

        // When the file is absent, data stays null and is returned as is.
        if (file.exists()) {
            byte[] readData = org.apache.commons.io.FileUtils.readFileToByteArray(file);
            data = FileUtils.ungzip(readData);

            Timber.d("Collection DATA: Data GZip : " + readData.length + " after Unzip: " + data.length());

        }

        return data;
    }

    /**
     * Reads back what createPrivateFile wrote for the same directory and file name, with the same
     * null-on-missing and undeclared-exception behaviour as the collection record getter.
     */
    @SneakyThrows
    public String getPrivateFile(String dirToFindOrCreate, String fileName) {

        File dir = context.getDir(dirToFindOrCreate, Context.MODE_PRIVATE);

        File file = new File(dir, AppConstants.APP_DIR + File.separator + fileName);

        String data = null;

        if (file.exists()) {
            byte[] readData = org.apache.commons.io.FileUtils.readFileToByteArray(file);
            data = FileUtils.ungzip(readData);

            Timber.d("DPN data: Data GZip : " + readData.length + " after Unzip: " + data.length());

        }

        return data;
    }

}
