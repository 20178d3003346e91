/*
 * Runs one line-based JSON conversation with a connected tab over a reader and writer pair.
 * dataTransfer keeps the streams, and signalStart sends this device's identity and parses the
 * tab's AmcuIdentity from the reply. If the IMEI is usable as one path segment, writeData pushes
 * sent records, pending cloud payloads and sent farmers, readData pulls metadata, unsent records
 * and unsent farmers, and a SIGNAL END exchange closes the session. Every exchange writes one
 * request line and reads exactly one response line, reusing the shared tabRequest and tabResponse.
 * Streams, identity and the current record live in fields, so calls on one instance must not
 * overlap.
 */
package dorvotec.smartamcu.lite.task;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.FarmerConstants;
import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.models.socket.AmcuIdentity;
import dorvotec.smartamcu.lite.models.socket.AppType;
import dorvotec.smartamcu.lite.models.socket.MetaData;
import dorvotec.smartamcu.lite.models.socket.MooLiteLiteAppIdentity;
import dorvotec.smartamcu.lite.models.socket.TabRequest;
import dorvotec.smartamcu.lite.models.socket.TabRequestType;
import dorvotec.smartamcu.lite.models.socket.TabResponse;
import dorvotec.smartamcu.lite.models.socket.UnSentRecordDetails;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.FileUtils;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class DataTransferIO {

    private final Context context;
    private final DeviceUtils deviceUtils;
    /**
     * These four are not set by the constructor, so they must be assigned before dataTransfer
     * runs. Every exchange needs objectMapper, and most steps need dataManager and dbFileUtils.
     */
    DataManager dataManager;
    ObjectMapper objectMapper;
    DBFileUtils dbFileUtils;
    PrefManager prefManager;
    /**
     * One request object is reused for every exchange, so each step sets io, tag and data before
     * writing; otherwise data left from the previous step would be sent again.
     */
    private TabRequest tabRequest;
    /**
     * Replaced by each readResponseFromTab call, so it always holds the reply to the most recent
     * request only.
     */
    private TabResponse tabResponse;
    /**
     * Holds null until signalStart parses the tab's reply. It is cleared again at the start of
     * every signalStart and after a completed session.
     */
    private AmcuIdentity amcuIdentity;
    private BufferedReader reader;
    private PrintWriter writer;
    /**
     * Shared between the RECORDS_SENT step and handleNewUnsentRecords; each of them reloads it
     * from the database before use.
     */
    private Record record;

    public DataTransferIO(@ApplicationContext Context context, DeviceUtils deviceUtils) {
        this.context = context;
        this.deviceUtils = deviceUtils;
        this.tabRequest = new TabRequest();
        this.tabResponse = new TabResponse();
    }

    /**
     * Passes only when the tab's identity was parsed and its IMEI is non-null and forms a single
     * name segment. The IMEI is the first argument and the file-name prefix of every DBFileUtils
     * call in this class.
     */
    private boolean basicInputReceived() {
        return amcuIdentity != null && amcuIdentity.getImei() != null
                && isSingleNameComponent(amcuIdentity.getImei());
    }

    /**
     * Rejects exactly ".", "..", and any name containing '/', '\\' or a NUL character. For example
     * "a/b" and ".." fail, while "..x" and "354123" pass.
     */
    private static boolean isSingleNameComponent(String name) {
        return !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    /**
     * Starts a capture when no location is stored, when the stored row has no visit time (the
     * centre search stores it before a fix), or when the stored visit is older than one hour.
     * Example: at 10:30 the cutoff is 09:30, so a visit at 09:29 triggers a capture and one
     * at 09:30 does not, because the comparison is strict.
     */
    private void captureSocietyLocationIfNotCapturedInLast1Hour() {
        SocietyLocation societyLocation = dataManager.getSocietyLocation(amcuIdentity.getSocietyCode());
        if (societyLocation == null) {
            Timber.i("New society %s location capture started.", amcuIdentity.getSocietyCode());
            LocationCaptureIntentService.startLocationCaptureForSociety(context,
                    amcuIdentity.getSocietyCode(), amcuIdentity.getSocietyName());
        } else {
            Timber.i("Checking if society %s location was captured in last 1 hours",
                    amcuIdentity.getSocietyCode());
            Date visitTime = societyLocation.getVisitTime();

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // Calendar.HOUR with -1 moves the current time back one hour to form the cutoff.
            cal.add(Calendar.HOUR, -1);

            if (visitTime == null || visitTime.compareTo(cal.getTime()) < 0) {
                Timber.i("Society %s location was captured at %s which is more " +
                                "than 1 hour old capturing new location now",
                        societyLocation.getSocietyCode(), visitTime);
                LocationCaptureIntentService.startLocationCaptureForSociety(context,
                        amcuIdentity.getSocietyCode(), amcuIdentity.getSocietyName());
            } else {
                Timber.i("Society %s was captured at %s which is less than 1 hour old.",
                        societyLocation.getSocietyCode(), visitTime);
            }
        }
    }

    /**
     * Makes sure a record entry exists for the connected center and refreshes its identity details.
     */
    private void createBlankRecordIfNotPresentForThisCenter() {
        Record records = dataManager.getRecordForCenter(amcuIdentity.getSocietyCode());

        if (records == null)
            records = new Record();
        records.setImei(amcuIdentity.getImei());
        records.setSocietyCode(amcuIdentity.getSocietyCode());
        records.setSocietyName(amcuIdentity.getSocietyName());
        // The app version must be a plain integer string, and a missing version becomes 0. A
        // non-numeric value throws NumberFormatException, which ends dataTransfer before any data
        // is exchanged.
        records.setTabApkVersionCode(Integer.parseInt(
                amcuIdentity.getAppVersion() == null ? "0" : amcuIdentity.getAppVersion()));

        // Called for both a freshly built row and one loaded from the database, with the same
        // identity fields set on either.
        dataManager.insertRecord(records);
    }

    /**
     * Returns the stored UUID list as JSON text. It falls back to "[]" when the read returns null
     * or empty text or throws, so the RECORDS_SENT request always carries a JSON array.
     */
    private String getUUIDsForSmartCC() {
        String uuids = "[]";
        try {
            uuids = dbFileUtils.getPrivateFile(amcuIdentity.getImei(),
                    amcuIdentity.getImei() + AppConstants.SMARTCC_UUID_FILE_NAME);
            if (uuids == null || uuids.isEmpty()) {
                uuids = "[]";
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return uuids;
    }

    /**
     * Stores the farmer data received from the tab in a private file so it can be sent to the cloud.
     */
    private void handleFarmersToBeSentToCloud() throws IOException {
        String farmerData = tabResponse.getData();
        if (StringUtils.isEmpty(farmerData)) {
            return;
        }

        //Count to print info
        int tabFarmerCount = objectMapper.readTree(farmerData).size();
        Timber.i("Number of farmers received: %s", tabFarmerCount);

        if (tabFarmerCount == 0) {
            return;
        }

        //Now time to write data to file
        FarmerEntity farmerEntity = dataManager.getUnsentFarmerEntityForSociety(amcuIdentity.getSocietyCode());

        if (farmerEntity == null) {
            farmerEntity = new FarmerEntity();
        }
        farmerEntity.setAboutData(FarmerConstants.PULLED_FROM_TAB);
        farmerEntity.setImei(amcuIdentity.getImei());
        farmerEntity.setSocietyCode(amcuIdentity.getSocietyCode());
        farmerEntity.setSocietyName(amcuIdentity.getSocietyName());
        farmerEntity.setStatus(0);

        // The file name depends only on the IMEI and the FARMERS_UNSENT constant, so each new
        // batch from the tab takes the place of the previous one.
        String fileName = amcuIdentity.getImei() + "_" + TabRequestType.READ.FARMERS_UNSENT + ".json";
        farmerEntity.setFileName(fileName);
        // The old file is deleted before the new one is created, so the file holds only the latest
        // batch.
        dbFileUtils.deletePrivateFile(amcuIdentity.getImei(), fileName);
        dbFileUtils.createPrivateFile(amcuIdentity.getImei(), fileName, farmerData);

        dataManager.insertFarmerDetails(farmerEntity);
    }

    /**
     * Expects the record row that createBlankRecordIfNotPresentForThisCenter prepared earlier in
     * the same session, because the loaded record is used here without a null check.
     */
    private void handleNewUnsentRecords() throws IOException {
        UnSentRecordDetails unSentRecordDetails = objectMapper.readValue(tabResponse.getData(), UnSentRecordDetails.class);
        record = dataManager.getRecordForCenter(amcuIdentity.getSocietyCode());

        // The previous encrypted file is removed first. When the tab reports zero records no new
        // file is written, so the earlier batch is dropped and the count below becomes 0.
        dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
        if (unSentRecordDetails.getTotalRecords() != 0) {
            // The identity fields are set before the file is created because the record itself is
            // passed to createPrivateCollectionRecordEncFile.
            record.setSocietyCode(amcuIdentity.getSocietyCode());
            record.setSocietyName(amcuIdentity.getSocietyName());
            record.setImei(amcuIdentity.getImei());
            record.setRealFileName(FileUtils.getRealFileName(unSentRecordDetails.getFileName()));
            dbFileUtils.createPrivateCollectionRecordEncFile(record, unSentRecordDetails.getEncData());
        }

        // For SmartCC tabs the UUID list is saved even when the total is zero, and it is sent back
        // later in the RECORDS_SENT step.
        if (isSmartCC()) {
            saveUUIDsForSmartCC(unSentRecordDetails.getUuidList());
        }

        Timber.i("Total unsent records received : %s", unSentRecordDetails.getTotalRecords());

        // Stores the new count and clears both acknowledgement flags, then stamps the time the
        // batch came from the tab, so the batch counts as not yet acknowledged by cloud or tab.
        record.setRecordCount(unSentRecordDetails.getTotalRecords());
        record.setAckCloudStatus(0);
        record.setAckTabStatus(0);
        record.setFromTabAt(new Date());
        dataManager.update(record);
    }

    private boolean isSmartCC() {
        return amcuIdentity.getAppSubGroup() != null && amcuIdentity.getAppSubGroup() == AppType.SubGroup.SMARTCC;
    }

    private void readData() throws IOException {
        // Goes through the READ constants in declaration order. Each handled case makes exactly
        // one write-then-read exchange, and the default case sends nothing, so requests and
        // responses stay paired.
        for (TabRequestType.READ read : TabRequestType.READ.values()) {
            // io becomes the simple name of the enum type and tag becomes the constant's name,
            // which is how the tab tells one request from another.
            tabRequest.setIo(read.getClass().getSimpleName());
            tabRequest.setTag(read.name());
            tabRequest.setData("");
            switch (read) {
                case METADATA: {
                    writeRequestToTab();
                    readResponseFromTab();

                    MetaData metaData = objectMapper.readValue(tabResponse.getData(), MetaData.class);
                    Record records = dataManager.getRecordForCenter(amcuIdentity.getSocietyCode());

                    if (records != null) {
                        records.setMetaData(objectMapper.writeValueAsString(metaData));
                        // A reported tab version of 0 keeps the stored one; for example, metadata
                        // version 0 with a stored 12 leaves 12, and metadata version 15 replaces
                        // it with 15. When no row exists, the metadata is parsed but not saved.
                        records.setTabApkVersionCode(metaData.getTabApkVersion() != 0 ?
                                metaData.getTabApkVersion() : records.getTabApkVersionCode());
                        dataManager.update(records);
                    }
                    break;
                }
                case RECORDS_UNSENT: {
                    writeRequestToTab();
                    readResponseFromTab();

                    // Only an ACK reply carries record data; any other status is logged and
                    // nothing is stored.
                    if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                        handleNewUnsentRecords();
                    } else {
                        Timber.e("Tab sent -ve response for sending all RECORDS_UNSENT...");
                    }
                    break;
                }
                case FARMERS_UNSENT: {
                    writeRequestToTab();
                    readResponseFromTab();

                    //data received
                    if ((tabResponse.getStatus() == TabRequestType.Status.ACK) &&
                            !"Not yet implemented".equals(tabResponse.getErrorMsg())) {
                        handleFarmersToBeSentToCloud();
                    } else {
                        Timber.e("Tab sent -ve response for FARMERS_LIST: %s",
                                tabResponse.getErrorMsg());
                    }
                    break;
                }
                default:
                    Timber.e("Unknown read operation");
            }
        }
    }

    private void readResponseFromTab() throws IOException {
        // Blocks until the tab sends one full line, and that line must parse as a single
        // TabResponse.
        tabResponse = objectMapper.readValue(reader.readLine(), TabResponse.class);
        Timber.d("Response : %s", tabResponse);
    }

    /**
     * Errors while saving are logged and swallowed, so a failed save does not stop the rest of the
     * session.
     */
    private void saveUUIDsForSmartCC(List<UUID> uuidList) {
        try {
            dbFileUtils.createPrivateFile(amcuIdentity.getImei(),
                    amcuIdentity.getImei() + AppConstants.SMARTCC_UUID_FILE_NAME,
                    objectMapper.writeValueAsString(uuidList));
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * The reply to END is read to keep requests and responses paired, but its content is not
     * checked.
     */
    private void signalEnd() throws IOException {
        tabRequest.setIo(TabRequestType.SIGNAL.class.getSimpleName());
        tabRequest.setTag(TabRequestType.SIGNAL.END.name());
        tabRequest.setData("");

        writeRequestToTab();
        readResponseFromTab();
    }

    private void signalStart() throws IOException {
        // Cleared first so that an identity from an earlier session cannot pass basicInputReceived
        // when this handshake yields none.
        amcuIdentity = null;
        tabRequest.setIo(TabRequestType.SIGNAL.class.getSimpleName());
        tabRequest.setTag(TabRequestType.SIGNAL.START.name());

        MooLiteLiteAppIdentity mooLiteLiteAppIdentity = new MooLiteLiteAppIdentity();
        // The tab receives this name together with this device's stored IMEI as the identity of
        // the caller.
        mooLiteLiteAppIdentity.setName("@dmin");
        mooLiteLiteAppIdentity.setImei(prefManager.getImei());
        tabRequest.setData(objectMapper.writeValueAsString(mooLiteLiteAppIdentity));

        writeRequestToTab();
        readResponseFromTab();
        // The tab's identity comes from the data field of its reply to START, and every later step
        // uses its society code and IMEI.
        amcuIdentity = objectMapper.readValue(tabResponse.getData(), AmcuIdentity.class);
    }

    private void writeData() throws IOException {
        // Goes through the WRITE constants in declaration order. RECORDS_SENT and FARMERS_SENT
        // make exactly one exchange each, and the push cases make one exchange per pending entity,
        // or none when nothing is pending.
        for (TabRequestType.WRITE write : TabRequestType.WRITE.values()) {
            tabRequest.setIo(write.getClass().getSimpleName());
            tabRequest.setTag(write.name());
            tabRequest.setData("");
            switch (write) {
                case RECORDS_SENT: {
                    // When no sent record exists for the society, the count is 0 and an empty
                    // payload is still sent, so the tab always gets this request.
                    record = dataManager.getSentRecordForCenter(amcuIdentity.getSocietyCode());
                    int recordCount = record != null ? record.getRecordCount() : 0;
                    String encData = null;
                    if (recordCount != 0) {
                        encData = dbFileUtils.getPrivateCollectionRecordEncFile(amcuIdentity.getImei());
                        // If the encrypted file cannot be read, the file is removed and the count
                        // is forced to 0. The tab then gets an empty payload and the
                        // acknowledgement below is skipped.
                        if (encData == null) {
                            dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());
                            Timber.e("Could not read from enc private file," +
                                    " therefore file and & database both cleared for the entry, is an unexpected behaviour");
                            recordCount = 0;
                        }
                    }
                    // SmartCC tabs get the stored UUID array instead of encrypted data. A count of
                    // 0 sends "[]" to SmartCC tabs and an empty string to all others.
                    if (isSmartCC()) {
                        tabRequest.setData(recordCount == 0 ? "[]" : getUUIDsForSmartCC());
                    } else {
                        tabRequest.setData(recordCount == 0 ? "" : encData);
                    }
                    writeRequestToTab();
                    readResponseFromTab();

                    if (recordCount > 0) {
                        // On ACK the row is marked acknowledged by the tab, stamped, and the
                        // encrypted file is deleted. Any other status leaves both the row and the
                        // file as they are.
                        if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                            record.setAckTabStatus(1);
                            record.setUpdateTabAt(new Date());
                            dataManager.update(record);
                            dbFileUtils.deletePrivateCollectionRecordFile(amcuIdentity.getImei());

                            Timber.d("Tab consumed sent records successfully");
                        } else {
                            Timber.e("Tab sent -ve %s", tabResponse.getStatus().name());
                        }
                    } else {
                        Timber.d("No sent records present for this center");
                    }
                    break;
                }
                case PUSH_CONFIGURATION: {
                    // Each pending CONFIG entity's private file is read, and only its payload.data
                    // node is sent, one request per entity. A file without that path makes get
                    // return null, so the next call throws and ends the session.
                    String typeArray[] = new String[]{"CONFIG"};
                    List<TabConfigEntity> listOfDpnEntity = dataManager.getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(amcuIdentity.getSocietyCode(), typeArray);

                    for (TabConfigEntity tabConfigEntity : listOfDpnEntity) {
                        String configData = dbFileUtils.getPrivateFile(amcuIdentity.getImei(), tabConfigEntity.getFileName());
                        JsonNode jsonTree = objectMapper.readTree(configData);
                        tabRequest.setData(jsonTree.get("payload").get("data").toString());
                        writeRequestToTab();
                        readResponseFromTab();
                        // DPN_CONSUME_ERROR marks the entity as failed. An ACK with "Not yet
                        // implemented" leaves it untouched, so it is still not consumed in the
                        // next session, and any other status also changes nothing. Both updates
                        // reset ackToCloudStatus to 0.
                        if (tabResponse.getStatus() == TabRequestType.Status.DPN_CONSUME_ERROR) {
                            tabConfigEntity.setSentToTabTime(new Date());
                            tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_DPN_CONSUME_FAILED);
                            tabConfigEntity.setAckToCloudStatus(0);
                            dataManager.updateTabConfig(tabConfigEntity);
                        } else if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                            if (StringUtils.isNotEmpty(tabResponse.getErrorMsg()) && "Not yet implemented".equals(tabResponse.getErrorMsg())) {
                                Timber.d("This smartAMCU TAB does not support CONFIG DPN from mooLite.");
                            } else {
                                tabConfigEntity.setSentToTabTime(new Date());
                                tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_SENT);
                                tabConfigEntity.setAckToCloudStatus(0);
                                dataManager.updateTabConfig(tabConfigEntity);
                                Timber.i("TAB confirmed CONFIG DPN update received for " + jsonTree.size() + " configurations.");
                            }
                        }
                    }
                    break;
                }
                case PUSH_FARMERS_FROM_CLOUD: {
                    // Farmer payloads follow the same per-entity exchange and status handling as
                    // configuration.
                    String typeArray[] = new String[]{"FARMER"};
                    List<TabConfigEntity> listOfDpnEntity = dataManager.getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(amcuIdentity.getSocietyCode(), typeArray);

                    for (TabConfigEntity tabConfigEntity : listOfDpnEntity) {
                        String farmerData = dbFileUtils.getPrivateFile(amcuIdentity.getImei(), tabConfigEntity.getFileName());
                        JsonNode jsonTree = objectMapper.readTree(farmerData);
                        tabRequest.setData(jsonTree.get("payload").get("data").toString());
                        writeRequestToTab();
                        readResponseFromTab();
                        if (tabResponse.getStatus() == TabRequestType.Status.DPN_CONSUME_ERROR) {
                            tabConfigEntity.setSentToTabTime(new Date());
                            tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_DPN_CONSUME_FAILED);
                            tabConfigEntity.setAckToCloudStatus(0);
                            dataManager.updateTabConfig(tabConfigEntity);
                        } else if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                            if (StringUtils.isNotEmpty(tabResponse.getErrorMsg()) && "Not yet implemented".equals(tabResponse.getErrorMsg())) {
                                Timber.d("This smartAMCU TAB does not support FARMER DPN from mooLite.");
                            } else {
                                tabConfigEntity.setSentToTabTime(new Date());
                                tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_SENT);
                                tabConfigEntity.setAckToCloudStatus(0);
                                dataManager.updateTabConfig(tabConfigEntity);
                                Timber.i("TAB confirmed FARMER DPN update received for " + jsonTree.size() + " farmers.");
                            }
                        }
                    }
                    break;
                }
                case PUSH_RATE_CHART_FROM_CLOUD: {
                    // One query picks up both add and update rate chart entities, and they are
                    // sent one per request in the same way.
                    String typeArray[] = new String[]{"RATECHART_ADD", "RATECHART_UPDATE"};
                    List<TabConfigEntity> listOfDpnEntity = dataManager.getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(amcuIdentity.getSocietyCode(), typeArray);

                    for (TabConfigEntity tabConfigEntity : listOfDpnEntity) {
                        String rateChartData = dbFileUtils.getPrivateFile(amcuIdentity.getImei(), tabConfigEntity.getFileName());
                        JsonNode jsonTree = objectMapper.readTree(rateChartData);
                        tabRequest.setData(jsonTree.get("payload").get("data").toString());
                        writeRequestToTab();
                        readResponseFromTab();
                        if (tabResponse.getStatus() == TabRequestType.Status.DPN_CONSUME_ERROR) {
                            tabConfigEntity.setSentToTabTime(new Date());
                            tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_DPN_CONSUME_FAILED);
                            tabConfigEntity.setAckToCloudStatus(0);
                            dataManager.updateTabConfig(tabConfigEntity);
                        } else if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                            if (StringUtils.isNotEmpty(tabResponse.getErrorMsg()) && "Not yet implemented".equals(tabResponse.getErrorMsg())) {
                                Timber.d("This smartAMCU TAB does not support rate chart DPN from mooLite.");
                            } else {
                                tabConfigEntity.setSentToTabTime(new Date());
                                tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_SENT);
                                tabConfigEntity.setAckToCloudStatus(0);
                                dataManager.updateTabConfig(tabConfigEntity);
                                Timber.i("TAB confirmed rate chart DPN update received for " + jsonTree.size() + " rate chart.");
                            }
                        }
                    }
                    break;
                }
                case PUSH_INCENTIVE_RATE_CHART_FROM_CLOUD: {
                    // Incentive add and update entities are fetched together and handled exactly
                    // like rate charts.
                    String typeArray[] = new String[]{"INCENTIVE_RATECHART_ADD", "INCENTIVE_RATECHART_UPDATE"};
                    List<TabConfigEntity> listOfDpnEntity = dataManager.getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(amcuIdentity.getSocietyCode(), typeArray);

                    for (TabConfigEntity tabConfigEntity : listOfDpnEntity) {
                        String rateChartData = dbFileUtils.getPrivateFile(amcuIdentity.getImei(), tabConfigEntity.getFileName());
                        JsonNode jsonTree = objectMapper.readTree(rateChartData);
                        tabRequest.setData(jsonTree.get("payload").get("data").toString());
                        writeRequestToTab();
                        readResponseFromTab();
                        if (tabResponse.getStatus() == TabRequestType.Status.DPN_CONSUME_ERROR) {
                            tabConfigEntity.setSentToTabTime(new Date());
                            tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_DPN_CONSUME_FAILED);
                            tabConfigEntity.setAckToCloudStatus(0);
                            dataManager.updateTabConfig(tabConfigEntity);
                        } else if (tabResponse.getStatus() == TabRequestType.Status.ACK) {
                            if (StringUtils.isNotEmpty(tabResponse.getErrorMsg()) && "Not yet implemented".equals(tabResponse.getErrorMsg())) {
                                Timber.d("This smartAMCU TAB does not support incentive rate chart DPN from mooLite.");
                            } else {
                                tabConfigEntity.setSentToTabTime(new Date());
                                tabConfigEntity.setSentToTabStatus(TabConfigEntity.STATUS_SENT);
                                tabConfigEntity.setAckToCloudStatus(0);
                                dataManager.updateTabConfig(tabConfigEntity);
                                Timber.i("TAB confirmed rate chart DPN update received for " + jsonTree.size() + " incentive rate chart.");
                            }
                        }
                    }
                    break;
                }
                case FARMERS_SENT: {
                    // The farmer file is read into the request, and then the file and its row are
                    // deleted before the exchange. They are therefore gone whatever the tab
                    // replies.
                    FarmerEntity farmerEntity = dataManager.getSentFarmerEntityForSociety(amcuIdentity.getSocietyCode());
                    if (farmerEntity != null) {
                        tabRequest.setData(dbFileUtils.getPrivateFile(farmerEntity.getImei(), farmerEntity.getFileName()));
                        dbFileUtils.deletePrivateFile(amcuIdentity.getImei(), farmerEntity.getFileName());
                        dataManager.deleteFarmerDetails(farmerEntity);
                    } else {
                        tabRequest.setData("");
                    }
                    writeRequestToTab();
                    readResponseFromTab();
                    break;
                }
                default:
                    Timber.e("Unknown write operation");
            }
        }
    }

    private void writeRequestToTab() throws IOException {
        Timber.d("Request : %s", tabRequest);
        // Each request goes out as one JSON line because the tab's reply is read back with
        // readLine.
        writer.println(objectMapper.writeValueAsString(tabRequest));
    }

    /**
     * Any IOException from the streams or from parsing propagates to the caller, and the remaining
     * steps and the END signal are skipped.
     */
    public void dataTransfer(BufferedReader reader, PrintWriter writer) throws IOException {
        this.reader = reader;
        this.writer = writer;

        signalStart();

        if (basicInputReceived()) {
            Timber.w("Tab basic auth passed : %s", amcuIdentity);
            // Must run before writeData and readData, because the METADATA step and
            // handleNewUnsentRecords expect this center's record row to exist.
            createBlankRecordIfNotPresentForThisCenter();
            deviceUtils.delete7OldDPNs(amcuIdentity.getSocietyCode());
            writeData();
            readData();
            signalEnd();
            // Runs after the END exchange, so the location check takes place outside the
            // conversation with the tab.
            captureSocietyLocationIfNotCapturedInLast1Hour();
            amcuIdentity = null;
        } else {
            // When the handshake fails, no data steps run and no END signal is sent.
            Timber.e("Basic info not received...cannot proceed");
        }
    }
}
