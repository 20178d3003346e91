/*
 * Carries out the record exchange with a generic bill counter over a connection that is already
 * open and line-based. performReadWrite stores the reader and writer in fields. syncOldTabData
 * then sends this device's identity as JSON, reads the tablet's AmcuIdentity, writes 1, and calls
 * sendSentCollections before receiveUnsentCollections; the two are linked by the record field. The
 * send step offers the stored encrypted batch for the society when the cloud has acknowledged it
 * and the tablet has not, and marks it acknowledged if the tablet replies true. The receive step
 * stores a newly sent batch as a Record row plus an encrypted private file, and location capture
 * is then started for the society.
 */
package dorvotec.smartamcu.lite.task;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.models.socket.AmcuIdentity;
import dorvotec.smartamcu.lite.models.socket.AppType;
import dorvotec.smartamcu.lite.models.socket.MetaData;
import dorvotec.smartamcu.lite.models.socket.MooLiteLiteAppIdentity;
import dorvotec.smartamcu.lite.models.socket.UnSentRecordDetails;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;

public class CollectionRecordTransmitterForGenericBC {

    private Context context;
    private PrintWriter writer;
    private BufferedReader reader;
    private PrefManager prefManager;
    private Gson gson;

    //dbUtils
    private final DBFileUtils dbFileUtils;

    //DAO
    private final RecordsDao recordsDao;

    /**
     * Set by sendSentCollections to the society's stored row, or null, and then read by
     * receiveUnsentCollections to delete that row before a new batch is inserted.
     */
    private Record record;

    public CollectionRecordTransmitterForGenericBC(@ApplicationContext Context context, DBFileUtils dbFileUtils, MooLiteDatabase mooDatabase, PrefManager prefManager) {
        this.context = context;
        this.prefManager = prefManager;
        this.dbFileUtils = dbFileUtils;
        this.recordsDao = mooDatabase.recordsDao();
        this.gson = new Gson();
    }

    /**
     * Keeps only the text after the last forward slash, or after the last backslash if there is no
     * slash, and turns null into an empty string. For example, "a/b\\c.txt" gives "b\\c.txt"
     * because the slash branch is tried first, and "C:\\x\\rec.csv" gives "rec.csv".
     */
    private static String getRealFileName(String fileName) {
        if (fileName == null) {
            fileName = "";
        }
        if (fileName.length() > 0 && fileName.contains("/")) {
            try {
                fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (fileName.length() > 0 && fileName.contains("\\")) {
            try {
                fileName = fileName.substring(fileName.lastIndexOf('\\') + 1);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return fileName;
    }

    /**
     * Builds the JSON metadata stored with each received row: the SMART_AMCU group, the GENERIC
     * subgroup, the tablet's IMEI, an empty org code and a fixed server URL.
     */
    private String getStaticMetaDataForGeneric(AmcuIdentity amcuIdentity) {
        MetaData metaData = new MetaData();
        metaData.setAppGroup(AppType.AppGroup.SMART_AMCU);
        metaData.setSubGroup(AppType.SubGroup.GENERIC);
        metaData.setImei(amcuIdentity.getImei());
        metaData.setOrgCode("");
        metaData.setServerUrl("https://gateway.example");
        return gson.toJson(metaData);
    }

    /**
     * Reads one JSON line describing the tablet's unsent records. A total of zero stores nothing.
     * Otherwise the row loaded by sendSentCollections, if there is one, and the IMEI's private
     * file are deleted before the new row is built, so the new batch replaces the earlier one.
     */
    private void receiveUnsentCollections(AmcuIdentity amcuIdentity) throws IOException {
        UnSentRecordDetails unSentRecordDetails;
        String sentData;

        sentData = reader.readLine();
        unSentRecordDetails = gson.fromJson(sentData, UnSentRecordDetails.class);
        if (unSentRecordDetails.getTotalRecords() != 0) {
            if (record != null) {
                //for new entries
                recordsDao.deleteRecord(record);
                dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
            }
            record = new Record();
            record.setOrg("");
            record.setSocietyCode(amcuIdentity.getSocietyCode());
            record.setSocietyName(amcuIdentity.getSocietyName());
            record.setImei(amcuIdentity.getImei());
            record.setRealFileName(getRealFileName(unSentRecordDetails.getFileName()));
            record.setRecordCount(unSentRecordDetails.getTotalRecords());
            // The encrypted file is written before the metadata is set and the row is inserted, so
            // a failed write leaves no new row in the database.
            dbFileUtils.createPrivateCollectionRecordEncFile(record, unSentRecordDetails.getEncData());
            record.setMetaData(getStaticMetaDataForGeneric(amcuIdentity));
            recordsDao.insertRecord(record); //adding new entries

            Timber.d("New Record");
            Timber.d("Total records received : %s", unSentRecordDetails.getTotalRecords());
        }
    }

    /**
     * Sends the stored batch only when a row exists with ackCloudStatus 1 and ackTabStatus 0 and
     * its encrypted file can be read. The first line written is always 1 or 0, so the tablet knows
     * whether more lines follow.
     */
    private void sendSentCollections(AmcuIdentity amcuIdentity) throws IOException {
        String encData = null;
        boolean willSend = false;

        record = recordsDao.getRecordForCenter(amcuIdentity.getSocietyCode());
        if (record != null) {
            if (record.getAckCloudStatus() == 1 && record.getAckTabStatus() == 0) {
                //send tab is available to send
                willSend = true;
            }
        }

        if (willSend) {
            encData = dbFileUtils.getPrivateCollectionRecordEncFile(amcuIdentity.getImei());
            if (encData == null) {
                willSend = false;
                // A missing or unreadable file makes the reply 0, and the file is deleted.
                dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
                Timber.e("Could not read from enc private file, therefore file and & DB both cleared for the entry, is an unexpected behaviour");
            }
        }
        //let the tab know to willSend or not
        writer.println(willSend ? 1 : 0);

        if (willSend) {
            // Sends a length line, then the whole encrypted data as one line. The length is the
            // string's Java char count.
            writer.println(encData.length());
            writer.println(encData);

            //check if server is okay to clear
            String strFlag = reader.readLine();
            // Any reply other than a case-insensitive "true", including null at end of stream,
            // leaves the row unacknowledged, so the same batch can be offered again in a later
            // session.
            boolean okayToClear = Boolean.parseBoolean(strFlag);
            if (okayToClear) {
                // Setting ackTabStatus to 1 stops later sessions from resending this row. The
                // private file is deleted after the update is saved.
                record.setAckTabStatus(1);
                record.setUpdateTabAt(new Date());
                recordsDao.update(record);
                dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
            }
        }
    }

    /**
     * Handshake order: this device's identity JSON goes out, the AmcuIdentity JSON comes in, 1
     * goes out, then the send and receive steps run. If the identity line is missing, gson returns
     * null and the getter calls later throw, which ends the session through onError.
     */
    private void syncOldTabData() throws IOException {
        AmcuIdentity amcuIdentity;
        //mooLite will close this stream...don't close it from here...

        MooLiteLiteAppIdentity mooLiteLiteAppIdentity = new MooLiteLiteAppIdentity();
        mooLiteLiteAppIdentity.setName("@dmin");
        mooLiteLiteAppIdentity.setImei(prefManager.getImei());

        String info = gson.toJson(mooLiteLiteAppIdentity);
        writer.println(info);

        info = reader.readLine();
        amcuIdentity = gson.fromJson(info, AmcuIdentity.class);

        //ready to receive data from Generic Bill counter
        writer.println(1);
        Timber.d("COLLECTION_UPDATE EXECUTING");

        sendSentCollections(amcuIdentity);
        receiveUnsentCollections(amcuIdentity);

        //looking for location...passing society info
        LocationCaptureIntentService.startLocationCaptureForSociety(context, amcuIdentity.getSocietyCode(), amcuIdentity.getSocietyName());
    }

    /**
     * Package-private entry point called by CollectionRecordTransmitter. That caller owns both
     * streams and closes them.
     */
    void performReadWrite(BufferedReader reader, PrintWriter writer) throws IOException {
        this.reader = reader;
        this.writer = writer;
        syncOldTabData();
        //mooLite will close reader & writer after returning from here...don't close it from here...
    }
}
