/*
 * Runs one data exchange with a tab over a line-based text channel: each request is a TabRequest
 * written as one JSON line, and each reply is read back as one JSON line into TabResponse. askTab
 * fixes the order: a START signal with this device's identity, which must yield an AmcuIdentity
 * with an IMEI, then a blank Record row if needed, every WRITE step, every READ step, an END
 * signal and a cloud upload. The reader, writer, identity, current record and the reused request
 * and response are instance fields shared by all steps, so sessions on one object must not
 * overlap.
 */
package dorvotec.smartamcu.lite.task;

import android.net.ConnectivityManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Date;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.models.socket.AmcuIdentity;
import dorvotec.smartamcu.lite.models.socket.MetaData;
import dorvotec.smartamcu.lite.models.socket.MooLiteLiteAppIdentity;
import dorvotec.smartamcu.lite.models.socket.TabRequest;
import dorvotec.smartamcu.lite.models.socket.TabRequestType;
import dorvotec.smartamcu.lite.models.socket.TabResponse;
import dorvotec.smartamcu.lite.models.socket.UnSentRecordDetails;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.FileUtils;

public class PcamcuBluetoothTransmission {

    /**
     * Payload for requests that carry no data. It is also sent for RECORDS_SENT when there is
     * nothing to send.
     */
    private static final String EMPTY = "";
    private static final String NAME_ADMIN = "@dmin";

    private final ConnectivityManager connectivityManager;
    private final DataManager dataManager;
    private final RecordsDao recordsDao;
    private final DBFileUtils dbFileUtils;
    private final ObjectMapper objectMapper;
    private final PushToCloudTask pushToCloudTask;
    private final DeviceUtils deviceUtils;
    /**
     * Reused for every request. Each step overwrites io, tag and data before writing, so a step
     * that did not set data would resend the previous step's payload.
     */
    private TabRequest tabRequest;
    private TabResponse tabResponse;
    private AmcuIdentity amcuIdentity;
    private Record record;
    private PrintWriter writer;
    private BufferedReader reader;

    public PcamcuBluetoothTransmission(ConnectivityManager connectivityManager, DataManager dataManager,
                                       PushToCloudTask pushToCloudTask, RecordsDao recordsDao, DBFileUtils dbFileUtils,
                                       ObjectMapper objectMapper, DeviceUtils deviceUtils) {
        this.connectivityManager = connectivityManager;
        this.dataManager = dataManager;
        this.pushToCloudTask = pushToCloudTask;
        this.dbFileUtils = dbFileUtils;
        this.objectMapper = objectMapper;
        this.deviceUtils = deviceUtils;
        tabRequest = new TabRequest();
        tabResponse = new TabResponse();
        this.recordsDao = recordsDao;
    }

    /**
     * The reader and writer are stored before any step runs, because every helper and the upload
     * callbacks use these fields. If START yields no identity or no IMEI, the session ends with no
     * END signal and no upload.
     */
    public void askTab(BufferedReader reader, PrintWriter writer) throws IOException {
        this.reader = reader;
        this.writer = writer;

        signalStart();

        if (basicInputReceived()) {
            Timber.w("PCAMCU basic auth passed : %s", amcuIdentity);
        } else {
            Timber.e("Basic info not received...cannot proceed");
            return;
        }
        createBlankRecordIfNotPresentForThisCenter();
        writeData();
        readData();
        signalEnd();

        afterCollectionComplete();

        amcuIdentity = null; //reset
    }

    /**
     * True only when the START reply parsed into an identity that has an IMEI. The society code is
     * not checked here, although later steps key on it.
     */
    private boolean basicInputReceived() {
        return amcuIdentity != null && amcuIdentity.getImei() != null;
    }

    private void writeData() throws IOException {

        // Steps run in the enum's declaration order. io becomes the nested enum's simple name (for
        // example WRITE) and tag becomes the constant's name.
        for (TabRequestType.WRITE write : TabRequestType.WRITE.values()) {
            tabRequest.setIo(write.getClass().getSimpleName());
            tabRequest.setTag(write.name());
            tabRequest.setData(EMPTY);

            switch (write) {
                case PUSH_CONFIGURATION:
                    tabRequest.setData(EMPTY);
                    writeRequestToTab();
                    readResponseFromTab();
                    break;
                case FARMERS_SENT:
                    tabRequest.setData(EMPTY);
                    writeRequestToTab();
                    readResponseFromTab();
                    break;
                case RECORDS_SENT:
                    // The sent-records row is looked up by society code. A null row means a count
                    // of 0 and an empty payload.
                    record = recordsDao.getSentRecordForCenter(amcuIdentity.getSocietyCode());
                    int sentRecordCount = 0;
                    String encData = null;
                    if (record != null) {
                        sentRecordCount = record.getRecordCount();
                    }

                    // Example: a row with recordCount 5 and a readable encrypted file sends that
                    // file's content. If the file read returns null, the file is deleted and the
                    // count is forced to 0, so EMPTY is sent and the acknowledgement handling
                    // below is skipped.
                    if (sentRecordCount != 0) {
                        // must read encData
                        encData = dbFileUtils.getPrivateCollectionRecordEncFile(amcuIdentity.getImei());
                        if (encData == null) {
                            dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
                            sentRecordCount = 0;
                            Timber.e("Could not read from enc private file, therefore file and & database both cleared for the entry, is an unexpected behaviour");
                        }
                    }

                    tabRequest.setData(sentRecordCount == 0 ? EMPTY : encData);

                    writeRequestToTab();
                    readResponseFromTab();

                    // Only an ACK marks the row as taken by the tab (ackTabStatus 1, with a
                    // timestamp) and removes the local encrypted file. Any other status leaves
                    // both the row and the file unchanged.
                    if (sentRecordCount > 0) {
                        //delete collection records, if possible
                        if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                            record.setAckTabStatus(1);
                            record.setUpdateTabAt(new Date());
                            recordsDao.update(record);
                            dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
                            Timber.d("Tab consumed sent records successfully");
                        } else {
                            Timber.e("Tab sent -ve %s", tabResponse.getStatus().name());
                        }
                    } else {
                        Timber.d("No sent records present for this center");
                    }

                    break;
                default:
                    Timber.e("Unknown write operation");
            }
        }
    }

    private void readData() throws IOException {
        for (TabRequestType.READ read : TabRequestType.READ.values()) {
            // Sending request
            tabRequest.setIo(read.getClass().getSimpleName());
            tabRequest.setTag(read.name());
            tabRequest.setData(EMPTY);

            switch (read) {
                case METADATA:
                    writeRequestToTab();
                    readResponseFromTab();
                    // The reply is parsed into MetaData and serialized again, so the stored string
                    // holds only what MetaData maps. If no row exists for the society, the
                    // metadata is discarded. The local record declared below shadows the field.
                    MetaData metaData = objectMapper.readValue(tabResponse.getData(), MetaData.class);
                    Record record = recordsDao.getRecordForCenter(amcuIdentity.getSocietyCode());
                    if (record != null) {
                        record.setMetaData(objectMapper.writeValueAsString(metaData));
                        recordsDao.update(record);
                    }
                    break;
                case RECORDS_UNSENT:
                    writeRequestToTab();
                    readResponseFromTab();
                    // Only an ACK reply carries unsent records to store. Otherwise the stored row
                    // and file stay as they were.
                    if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                        handleNewUnsentRecords();
                    } else {
                        Timber.e("Tab sent -ve response for sending all RECORDS_UNSENT...");
                    }
                    break;
                default:
                    Timber.e("Unknown read operation");
            }
        }
    }

    /**
     * Replaces the society's stored unsent data with the tab's latest batch. The old encrypted
     * file is deleted first, a new one is written only for a non-empty batch, and the row is
     * updated in either case. record is used without a null check, so this relies on the row that
     * createBlankRecordIfNotPresentForThisCenter creates earlier in askTab.
     */
    private void handleNewUnsentRecords() throws IOException {
        UnSentRecordDetails unSentRecordDetails = objectMapper.readValue(tabResponse.getData(),
                UnSentRecordDetails.class);
        record = recordsDao.getRecordForCenter(amcuIdentity.getSocietyCode());
        dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());

        if (unSentRecordDetails.getTotalRecords() != 0) {
            record.setSocietyCode(amcuIdentity.getSocietyCode());
            record.setSocietyName(amcuIdentity.getSocietyName());
            record.setImei(amcuIdentity.getImei());
            record.setRealFileName(FileUtils.getRealFileName(unSentRecordDetails.getFileName()));
            dbFileUtils.createPrivateCollectionRecordEncFile(record, unSentRecordDetails.getEncData());
        }
        Timber.i("Total unsent records received : %s", unSentRecordDetails.getTotalRecords());
        // Example: a batch of 0 leaves no file and stores recordCount 0, while a batch of 12
        // writes a new file and stores 12. In both cases the cloud and tab acknowledgement flags
        // are reset to 0.
        record.setRecordCount(unSentRecordDetails.getTotalRecords());
        record.setAckCloudStatus(0);
        record.setAckTabStatus(0);
        record.setFromTabAt(new Date());
        recordsDao.update(record);
    }

    /**
     * Makes sure a row keyed by society code exists before any step reads or updates it. An
     * existing row is left as it is, even if its IMEI or name differ.
     */
    private void createBlankRecordIfNotPresentForThisCenter() {
        Record recordForCenter = recordsDao.getRecordForCenter(amcuIdentity.getSocietyCode());
        if (recordForCenter == null) {
            Record record = new Record();
            record.setImei(amcuIdentity.getImei());
            record.setSocietyCode(amcuIdentity.getSocietyCode());
            record.setSocietyName(amcuIdentity.getSocietyName());
            recordsDao.insertRecord(record);
        }
    }

    /**
     * Calls getMobileDataEnabled on the ConnectivityManager's runtime class by reflection.
     * getDeclaredMethod searches only that class itself. Any failure, including unboxing a null
     * result, is caught and leaves the result false.
     */
    private boolean isMobileDataEnabled() {
        boolean mobileDataEnabled = false;
        try {
            Class cmClass = Class.forName(connectivityManager.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            mobileDataEnabled = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            Timber.e("Error while checking isMobile data enabled by reflection");
        }
        return mobileDataEnabled;
    }

    /**
     * The upload is skipped, with a message to the tab, only when mobile data reads as disabled
     * and deviceUtils also reports no connection. If either check passes, the upload starts.
     */
    private void afterCollectionComplete() {
        boolean isMobileDataEnabled = isMobileDataEnabled();
        boolean connected = deviceUtils.isConnected();
        Timber.d("OnCollectionComplete: isMobileDataEnabled %s", isMobileDataEnabled);
        if (!isMobileDataEnabled && !connected) {
            writer.println("thank you....mobile data is disabled");
            return;
        }

        // The callbacks read the writer field when they fire, so their message goes to whichever
        // writer askTab stored last.
        pushToCloudTask.performUpload(new PushToCloudListener() {
            @Override
            public void onUploadComplete() {
                Timber.w("onUploadComplete()");
                writer.println("thank you....records uploaded successfully");
            }

            @Override
            public void onUploadError(Throwable t) {
                Timber.w("onUploadError()");
                Timber.e(t);
                writer.println("thank you....with error: " + t.getMessage());
            }
        }, true);
    }

    /**
     * Sent after all READ steps. The reply is read only to keep requests and replies paired and is
     * not checked.
     */
    private void signalEnd() throws IOException {
        tabRequest.setIo(TabRequestType.SIGNAL.class.getSimpleName());
        tabRequest.setTag(TabRequestType.SIGNAL.END.name());
        tabRequest.setData(EMPTY);
        writeRequestToTab();
        readResponseFromTab();
    }

    private void signalStart() throws IOException {
        // Cleared first so that the identity used later can only come from this session's START
        // reply.
        amcuIdentity = null;
        tabRequest.setIo(TabRequestType.SIGNAL.class.getSimpleName());
        tabRequest.setTag(TabRequestType.SIGNAL.START.name());
        MooLiteLiteAppIdentity appIdentity = new MooLiteLiteAppIdentity();
        appIdentity.setName(NAME_ADMIN);
        appIdentity.setImei(dataManager.getImei());
        tabRequest.setData(objectMapper.writeValueAsString(appIdentity));
        writeRequestToTab();
        readResponseFromTab();
        amcuIdentity = objectMapper.readValue(tabResponse.getData(), AmcuIdentity.class);
    }

    private void readResponseFromTab() throws IOException {
        // Reads exactly one line, so each reply must arrive as a single JSON line. The call blocks
        // until the tab sends it.
        tabResponse = objectMapper.readValue(reader.readLine(), TabResponse.class);
        Timber.d("Response : %s", tabResponse);
    }

    private void writeRequestToTab() throws IOException {
        Timber.d("Request : %s", tabRequest);
        writer.println(objectMapper.writeValueAsString(tabRequest));
    }
}
