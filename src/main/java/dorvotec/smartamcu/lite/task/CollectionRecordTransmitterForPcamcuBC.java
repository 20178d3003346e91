/*
 * Carries out the record exchange with an older PC AMCU bill counter over a connection that is
 * already open and line-based. It follows the same store-and-acknowledge steps as the generic
 * handler, with extra lines around them. performReadWrite stores the streams in fields.
 * syncOldPcamcuData reads the agent's info JSON, replies with a plain-text connection message and
 * this device's identity, reads the AmcuIdentity, writes 1, and runs sendSentCollections and then
 * receiveUnsentCollections. It finishes by writing a thank-you line and starting location capture.
 * The record field links the two steps: the send step loads the society's row, and the receive
 * step deletes it when a new batch replaces it.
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
import dorvotec.smartamcu.lite.models.socket.OldPcamcuAgentInfo;
import dorvotec.smartamcu.lite.models.socket.UnSentRecordDetails;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public class CollectionRecordTransmitterForPcamcuBC {

    private Context context;
    private PrintWriter writer;
    private BufferedReader reader;
    private PrefManager prefManager;
    /**
     * Used only for the app version name in the plain-text lines sent to the agent.
     */
    private DeviceUtils deviceUtils;
    private Gson gson;

    //dbUtils
    private final DBFileUtils dbFileUtils;

    //DAO
    private final RecordsDao recordsDao;

    private Record record;

    public CollectionRecordTransmitterForPcamcuBC(@ApplicationContext Context context, DBFileUtils dbFileUtils, MooLiteDatabase mooDatabase, PrefManager prefManager, DeviceUtils deviceUtils) {
        this.context = context;
        this.prefManager = prefManager;
        this.dbFileUtils = dbFileUtils;
        this.recordsDao = mooDatabase.recordsDao();
        this.deviceUtils = deviceUtils;
        this.gson = new Gson();
    }

    /**
     * Same trimming as the generic handler: it keeps the text after the last '/', or else after
     * the last '\\', and null gives "". For example, "dir/rec.csv" gives "rec.csv".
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
     * Metadata JSON for rows received on this path. It differs from the generic handler's metadata
     * only in the PCAMCU subgroup.
     */
    private String getStaticMetaDataForPCAMCU(AmcuIdentity amcuIdentity) {
        MetaData metaData = new MetaData();
        metaData.setAppGroup(AppType.AppGroup.SMART_AMCU);
        metaData.setSubGroup(AppType.SubGroup.PCAMCU);
        metaData.setImei(amcuIdentity.getImei());
        metaData.setOrgCode("");
        metaData.setServerUrl("https://gateway.example");
        return gson.toJson(metaData);
    }

    /**
     * The first line has to be the agent info JSON. At end of stream, or for a literal null, gson
     * returns null and the method returns without writing anything, so the caller closes the
     * streams and the session completes normally with no exchange.
     */
    private void syncOldPcamcuData() throws IOException {
        String rawAgentInfo;

        rawAgentInfo = reader.readLine();
        Timber.d("Tab agent info received from OLD PCAMCU: %s ", rawAgentInfo);
        OldPcamcuAgentInfo oldPcamcuAgentInfo = gson.fromJson(rawAgentInfo, OldPcamcuAgentInfo.class);

        if (oldPcamcuAgentInfo == null) {
            Timber.e("Tab agent info is null...unexpected behaviour...for pcamcu!");
            return;
        }

        Timber.d("Syncing with old pcamcu");

        // A plain-text line, not JSON, built from the agent's type, medium, assigned IP and
        // version plus this app's version. It is sent before the identity JSON.
        String agentCommMsg = "mooLite " + deviceUtils.getAppVersionName() + " connecting to " + oldPcamcuAgentInfo.getAgentType() + " over " +
                oldPcamcuAgentInfo.getMedium() + " with ip " + oldPcamcuAgentInfo.getAssignedIp() + " & its app version : " + oldPcamcuAgentInfo.getVersion();
        Timber.d(rawAgentInfo);
        Timber.d(agentCommMsg);
        writer.println(agentCommMsg);

        //send tab info to old pcamcu
        AmcuIdentity amcuIdentity;
        MooLiteLiteAppIdentity mooLiteLiteAppIdentity = new MooLiteLiteAppIdentity();
        mooLiteLiteAppIdentity.setName("@dmin");
        mooLiteLiteAppIdentity.setImei(prefManager.getImei());
        String info = gson.toJson(mooLiteLiteAppIdentity);
        writer.println(info);

        //receiving tab identity
        rawAgentInfo = reader.readLine();
        // If the reply is missing, amcuIdentity is null, and the society lookup in
        // sendSentCollections then throws, which ends the session through the caller's error path.
        amcuIdentity = gson.fromJson(rawAgentInfo, AmcuIdentity.class);

        //ready to receive data from the bill counter
        writer.println(1);
        Timber.d("COLLECTION_UPDATE EXECUTING");

        sendSentCollections(amcuIdentity);
        receiveUnsentCollections(amcuIdentity);

        // Reached only when both steps finish without an exception, so the agent receives this
        // line last in a completed exchange.
        String thanksMsg = "thank you...confirmation received from mooLite " + deviceUtils.getAppVersionName();
        writer.println(thanksMsg);

        //looking for location...passing society info
        LocationCaptureIntentService.startLocationCaptureForSociety(context, amcuIdentity.getSocietyCode(), amcuIdentity.getSocietyName());
    }

    /**
     * Unlike the generic handler, this reads a length line first. The value is parsed and logged,
     * and the JSON that follows is read as one whole line. A missing or non-numeric length line
     * throws NumberFormatException and ends the session.
     */
    private void receiveUnsentCollections(AmcuIdentity amcuIdentity) throws IOException {
        UnSentRecordDetails unSentRecordDetails;
        String sentData;

        sentData = reader.readLine();
        int encData_length = Integer.parseInt(sentData);
        Timber.d("encData length : %s", encData_length);

        Timber.d("encData data received..");

        sentData = reader.readLine();
        unSentRecordDetails = gson.fromJson(sentData, UnSentRecordDetails.class);
        // A total of zero keeps the existing row and file. Any other total replaces the row loaded
        // by sendSentCollections.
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
            // The file is written before the row is inserted, so a failed write leaves no new row.
            dbFileUtils.createPrivateCollectionRecordEncFile(record, unSentRecordDetails.getEncData());
            record.setMetaData(getStaticMetaDataForPCAMCU(amcuIdentity));
            recordsDao.insertRecord(record); //adding new entries

            Timber.d("New Record");
            Timber.d("Total records received : %s", unSentRecordDetails.getTotalRecords());
        }
    }

    /**
     * Same send step as the generic handler. The 1 or 0 flag line always comes first. When it is
     * 1, the length line and the data line follow, and then the tablet's true or false reply is
     * read.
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
            // Reads the encrypted batch for this IMEI. A null result cancels the send and removes
            // the file.
            encData = dbFileUtils.getPrivateCollectionRecordEncFile(amcuIdentity.getImei());
            if (encData == null) {
                willSend = false;
                dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
                Timber.e("Could not read from enc private file, therefore file and & DB both cleared for the entry, is an unexpected behaviour");
            }
        }
        //let the tab know to willSend or not
        writer.println(willSend ? 1 : 0);

        if (willSend) {
            writer.println(encData.length());
            writer.println(encData);

            //check if server is okay to clear
            String strFlag = reader.readLine();
            // Only a case-insensitive "true" counts as an acknowledgement. Anything else,
            // including null at end of stream, leaves ackTabStatus at 0, so the row stays eligible
            // to be sent again.
            boolean okayToClear = Boolean.parseBoolean(strFlag);
            if (okayToClear) {
                record.setAckTabStatus(1);
                record.setUpdateTabAt(new Date());
                recordsDao.update(record);
                dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
            }
        }
    }

    /**
     * Public entry point. The caller owns both streams and closes them; this method only stores
     * them in fields for the helper methods.
     */
    public void performReadWrite(BufferedReader reader, PrintWriter writer) throws IOException {
        this.reader = reader;
        this.writer = writer;
        syncOldPcamcuData();
        //mooLite will close reader & writer after returning from here...don't close it from here...
    }
}
