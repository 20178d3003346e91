/*
 * Uploads data held on the device to cloud endpoints in one run: performUpload wraps jobUpload in
 * a Completable on the current or a new thread and reports to a PushToCloudListener once jobUpload
 * returns. jobUpload skips the run when offline or while the collection record transmitter reports
 * itself running. Otherwise it reloads unsent records and society locations from the database and
 * pushes pending farmers. It then uploads each record as a multipart request backed by a temporary
 * file, followed by society locations and DPN status acknowledgements, or only the
 * acknowledgements when there is nothing else to send. Every subscription made in a run goes into
 * one CompositeDisposable created at the start of that run. Only errors from the record and
 * society-location subscribers, or from performUpload itself, reach the shared throwable field the
 * callback reads; farmer and DPN errors are only logged.
 */
package dorvotec.smartamcu.lite.task;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.models.http.request.ConfigUpdateStatus;
import dorvotec.smartamcu.lite.models.http.request.DPNStatusUpdateRequest;
import dorvotec.smartamcu.lite.models.http.request.FarmerPushToCloudRequest;
import dorvotec.smartamcu.lite.models.http.request.SocietyLocationRequest;
import dorvotec.smartamcu.lite.models.socket.MetaData;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.FileUtils;
import dorvotec.smartamcu.lite.utils.StringUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Tasks responsible for uplink data from TAB to cloud.
 */

public class PushToCloudTask {
    /**
     * Passed as the type argument to getExternalFilesDir, so temporary upload files live in a
     * subfolder of the app's external files directory; the leading dot hides it from default
     * listings on Unix-like file systems.
     */
    private static final String BASE_HIDDEN_FOLDER = ".mooLite";
    private final Context context;
    private final MooLiteDatabase database;
    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final DBFileUtils dbFileUtils;
    private final DeviceUtils deviceUtils;
    /**
     * Field-injected after construction, so this and objectMapper are still null inside the
     * constructor; jobUpload reads isRunning to skip the whole run while it returns true.
     */
    @Inject
    CollectionRecordTransmitter collectionRecordTransmitter;
    /**
     * Parses the tab metadata JSON strings into MetaData so the farmer and DPN requests can take
     * the server URL from them.
     */
    @Inject
    ObjectMapper objectMapper;
    /**
     * Replaced at the start of each run that is not skipped, because a disposed
     * CompositeDisposable disposes anything added to it afterwards; stays null until the first
     * such run.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * These three lists are buffers reused across runs: jobUpload clears and refills them, and the
     * society-location response callback iterates unsentSocietyLocationRequestList after the
     * request returns.
     */
    private List<Record> allUnsentRecords;
    private List<SocietyLocation> unsentSocietyLocationListDB;
    private List<SocietyLocationRequest> unsentSocietyLocationRequestList;
    /**
     * Listener of the latest run; provideCallback reports to whichever listener is stored here at
     * the moment it is called.
     */
    private PushToCloudListener pushToCloudListener;
    /**
     * Error for the current run: cleared at the start of jobUpload, set by the record and
     * society-location error callbacks or by performUpload, and read by provideCallback to choose
     * onUploadComplete or onUploadError.
     */
    private Throwable throwable;


    public PushToCloudTask(@ApplicationContext Context context,
                           MooLiteDatabase database,
                           DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           DBFileUtils dbFileUtils,
                           DeviceUtils deviceUtils) {
        this.context = context;
        this.database = database;
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.dbFileUtils = dbFileUtils;
        this.deviceUtils = deviceUtils;
        this.allUnsentRecords = new ArrayList<>();
        this.unsentSocietyLocationRequestList = new ArrayList<>();
        this.unsentSocietyLocationListDB = new ArrayList<>();
    }

    /**
     * Check if any value is null in Lat, long, org code, society code etc.
     *
     * @param societyLocationRequest entity to check for null/empty string.
     * @return true if any field contains null of empty strings.
     */
    private boolean anythingNullInSocietyLocationDetails(SocietyLocationRequest societyLocationRequest) {
        // A single empty field out of the four is enough to drop the location from the batch in
        // sendSocietyLocationToServer; for example latitude, longitude and society code set but no
        // org code gives true.
        return StringUtils.isEmpty(societyLocationRequest.getLatitude()) ||
                StringUtils.isEmpty(societyLocationRequest.getLongitude()) ||
                StringUtils.isEmpty(societyLocationRequest.getSocietyCode()) ||
                StringUtils.isEmpty(societyLocationRequest.getOrgCode());
    }

    /**
     * Dispose the observable required to upload stuff.
     */
    private void cleanupDisposables() {
        // Called once at the end of a run that uploads; disposing the composite disposes every
        // upload, farmer, society-location and DPN subscription added during that run. Failures
        // here are logged and never reach the listener.
        try {
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                this.compositeDisposable.dispose();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Various calls that are made to other clouds API than the upload URL.
     */
    private void doOtherApiCalls() {
        // Society locations go first, then DPN status; because both share this one try, an
        // exception thrown while setting up the first skips the second.
        try {
            sendSocietyLocationToServer();
            sendSentDPNStatusToCloud();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * For an given record, this function will create a file for upload, the file may be blank.
     *
     * @param record to write into file
     * @return the full path of this file.
     */
    private String getUnzippedCollectionRecordsFile(Record record) throws IOException {
        Timber.v("Reading...all collection records...%s", record);
        // mkdir creates only the last directory level, and its result is logged without being
        // checked.
        File toProcessDirectory = new File(context.getExternalFilesDir(BASE_HIDDEN_FOLDER).getCanonicalPath());
        if (!toProcessDirectory.exists()) {
            boolean result = toProcessDirectory.mkdir();
            Timber.d("isDirCreated : %s", result);
        }

        String fileName = record.getRealFileName();
        // Falls back to a generated name when the record has no file name, including the literal
        // text "null"; for example IMEI X and record count 7 give Default_X_7.jstpl.
        if (fileName == null || fileName.equals("null")) {
            fileName = "Default_" + record.getImei() + "_" + record.getRecordCount() + ".jstpl";
        }
        String fullPath = toProcessDirectory.getAbsolutePath() + File.separator + fileName;
        Timber.v("Collection records file : Complete file Path%s", fullPath);
        // The content comes from dbFileUtils for the record's IMEI, not from the record itself; a
        // null result still produces an empty file, so the file part built later has something to
        // read.
        String jsonRecords = dbFileUtils.getPrivateCollectionRecordEncFile(record.getImei());

        if (jsonRecords == null) {
            jsonRecords = "";
        }

        // getBytes uses the platform default charset.
        FileUtils.writeBytesToFile(jsonRecords.getBytes(), fullPath);
        return fullPath;

    }

    /**
     * This is the main part of this class.
     * This method fills records that needs to sent to server.
     * This populate the list for record and society latitute longitude.
     * This uploads the record, both file and request as multi part body.
     *
     * @param pushToCloudListener callback to upload process passed to this method.
     */
    private synchronized void jobUpload(PushToCloudListener pushToCloudListener) throws IOException {
        // Reset at the start of each run so that an error from an earlier run is not reported
        // again. This comes before the two returns below, so a skipped run still tells its own
        // caller that it is complete.
        this.throwable = null;
        // Both early returns leave compositeDisposable and the lists as they were and make no
        // network calls. The method is synchronized, so runs started on different threads execute
        // one after another and do not interleave their use of the shared lists and fields.
        this.pushToCloudListener = pushToCloudListener;
        if (!deviceUtils.isConnected()) {
            Timber.v("No internet...");
            return;
        }

        if (collectionRecordTransmitter.isRunning()) {
            Timber.v("Sync with tab in progress....upload cancelled.");
            return;
        }


        // Must come before sendUnsentFarmersToCloud and the uploads below, which all add their
        // subscriptions to it; the composite disposed by the previous run would dispose them at
        // once.
        compositeDisposable = new CompositeDisposable();
        allUnsentRecords.clear();
        unsentSocietyLocationListDB.clear();
        unsentSocietyLocationRequestList.clear();
        // The lists are cleared just above, so nothing queued by an earlier run is sent twice from
        // stale entries.
        allUnsentRecords.addAll(database.recordsDao().getAllUnsentRecords());
        unsentSocietyLocationListDB.addAll(database.societyLocationDao().getUnsentSocietyLocationList());

        for (SocietyLocation societyLocation : unsentSocietyLocationListDB) {
            // Each location becomes a request carrying the tab metadata string for its society
            // code.
            SocietyLocationRequest societyLocationRequest = new SocietyLocationRequest(societyLocation);
            societyLocationRequest.setMetaData(dataManager.getMetaDataForTab
                    (societyLocation.getSocietyCode()));
            unsentSocietyLocationRequestList.add(societyLocationRequest);
        }
        // Farmers are pushed on every connected run, before the record and location checks, so
        // they go out even when there are no records.
        sendUnsentFarmersToCloud();

        // When both lists are empty, doOtherApiCalls is skipped, and only the DPN statuses are
        // sent on this run.
        if (allUnsentRecords.size() == 0 && unsentSocietyLocationRequestList.size() == 0) {
            Timber.d("Unsent record/society location size is 0");
            sendSentDPNStatusToCloud();
        } else {
            if (allUnsentRecords.size() == 0) {
                Timber.d("No unsent records found.");
            }
            Timber.d("Uploading " + allUnsentRecords.size() + " records.");

            for (Record record : allUnsentRecords) {
                Timber.d("Unsent record count: %s for society: %s ",
                        record.getRecordCount(), record.getSocietyCode());
                // The file is written before the request is built because the file part below
                // reads it from disk.
                String fileWhichWillBeUpload = getUnzippedCollectionRecordsFile(record);

                String metaData = record.getMetaData();
                if (metaData == null) {
                    metaData = "";
                }
                RequestBody metaDataRequestBody = RequestBody.create
                        (okhttp3.MultipartBody.FORM, metaData);
                RequestBody societyCodeRequestBody = RequestBody.create
                        (okhttp3.MultipartBody.FORM, record.getSocietyCode());
                // Latitude and longitude default to empty strings and are replaced below only when
                // a location row exists for the record's society code; null coordinates in that
                // row also become empty strings.
                RequestBody latitudeRequestBody = RequestBody.create(okhttp3.MultipartBody.FORM, "");
                RequestBody longitudeRequestBody = RequestBody.create(okhttp3.MultipartBody.FORM, "");
                RequestBody recordCountRequestBody = RequestBody.create
                        (okhttp3.MultipartBody.FORM, String.valueOf(record.getRecordCount()));
                MultipartBody.Part fileRequestBody = prepareFilePart
                        ("collection_records_encrypted", fileWhichWillBeUpload);

                SocietyLocation societyLocation = database.societyLocationDao()
                        .getSocietyLocation(record.getSocietyCode());
                if (societyLocation != null) {
                    latitudeRequestBody = RequestBody.create(okhttp3.MultipartBody.FORM,
                            societyLocation.getLatitude() != null ? societyLocation.getLatitude() : "");
                    longitudeRequestBody = RequestBody.create(okhttp3.MultipartBody.FORM,
                            societyLocation.getLongitude() != null ? societyLocation.getLongitude() : "");
                }

                // Each record gets its own subscription, so one failed upload does not stop the
                // loop. On 200 the record gets ack status 1 and the current time; on 406 the error
                // body is only logged and the record keeps its status; other codes are logged. The
                // temporary file is deleted after any response, while the error callback only
                // stores the throwable and leaves the file on disk.
                Disposable disposable = dataManager.uploadFile(metaDataRequestBody, societyCodeRequestBody,
                        latitudeRequestBody, longitudeRequestBody, recordCountRequestBody,
                        fileRequestBody).subscribe(response -> {
                    boolean uploaded = false;
                    boolean shouldNotPerformDeletionRelatedTask = false;
                    if (response.code() == 200) {
                        Timber.i("Upload success : %s", record);
                        uploaded = true;
                    } else if (response.code() == 406) {
                        try {
                            Timber.e("Upload restricted from server : %s",
                                    response.errorBody() != null ? response.errorBody().string()
                                            : "Error body null");
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        shouldNotPerformDeletionRelatedTask = true;
                    } else {
                        Timber.e("upload failed for : %s", record);
                        if (response.errorBody() != null) {
                            Timber.e("Error: %s", response.errorBody().string());
                        } else {
                            Timber.e("Error : %s", response.toString());
                        }
                    }
                    if (uploaded) {
                        record.setAckCloudStatus(1);
                        record.setAckCloudAt(new Date());
                        database.recordsDao().update(record);
                        Timber.i("Record updated as sent in database.");
                    }

                    if (shouldNotPerformDeletionRelatedTask) {
                        Timber.i("Upload restricted by server, record/data deletion not " +
                                "performed because DPN needs metadata.");
                    }
                    FileUtils.deleteFile(fileWhichWillBeUpload);
                    Timber.v("File deleted");
                }, throwable -> this.throwable = throwable);
                // Adding to the composite lets cleanupDisposables dispose this subscription at the
                // end of the run.
                compositeDisposable.add(disposable);


            }
            // These run after the record loop, and cleanupDisposables comes last so their
            // subscriptions are also in the composite it disposes.
            doOtherApiCalls();
            cleanupDisposables();
        }
    }

    /**
     * Wraps the file in a text/plain body; OkHttp reads the file when the request body is written,
     * so the file has to stay on disk until then, and jobUpload deletes it only in the response
     * callback. The form file name is the last path component, e.g. Default_X_7.jstpl.
     */
    private static okhttp3.MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/plain"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * This method provides callback to object which is initiating this upload.
     */
    private void provideCallback() {
        // Does nothing when no listener was given. Since jobUpload returns right after
        // subscribing, a subscriber error is reported here only if it was stored before that
        // return.
        if (pushToCloudListener != null) {
            if (throwable == null) {
                pushToCloudListener.onUploadComplete();
            } else {
                pushToCloudListener.onUploadError(throwable);
            }
        }
    }

    /**
     * Sends the DPN status report to cloud.
     */
    private void sendSentDPNStatusToCloud() {
        try {
            // Each consumed DPN config is reported with its own request inside its own try block,
            // so one bad entry is logged and the loop moves on.
            List<TabConfigEntity> unsentDPNAcks = dataManager.getConsumedTabDPNConfigFromDB();
            for (TabConfigEntity tabConfigEntity : unsentDPNAcks) {
                Timber.d("Updating sent DPN status: %s", tabConfigEntity);
                try {
                    DPNStatusUpdateRequest dpnStatusUpdateRequest = new DPNStatusUpdateRequest();
                    dpnStatusUpdateRequest.setImeiNumber(tabConfigEntity.getTabImei());
                    // Any sent-to-tab status other than STATUS_SENT is reported as
                    // DOWNLOAD_FAILED.
                    dpnStatusUpdateRequest.setStatus(tabConfigEntity.getSentToTabStatus() == TabConfigEntity.STATUS_SENT ?
                            ConfigUpdateStatus.
                                    DOWNLOAD_SUCCESS : ConfigUpdateStatus.DOWNLOAD_FAILED);
                    dpnStatusUpdateRequest.setConfigUri(tabConfigEntity.getConfigUri());

                    // The base URL comes from the tab metadata for the config's society code; an
                    // entry without metadata is skipped and no ack is set on it.
                    String metaData = dataManager.getMetaDataForTab(tabConfigEntity.getSocietyCode());
                    if (metaData == null) {
                        Timber.d("metadata is not present for tab imei: %s", tabConfigEntity.getTabImei());
                        continue;
                    }
                    MetaData metaDataObj = objectMapper.readValue(metaData, MetaData.class);
                    dpnStatusUpdateRequest.setBaseUrl(metaDataObj.getServerUrl());

                    Disposable d = dataManager.updateDPNStatus(dpnStatusUpdateRequest)
                            .subscribe(response -> {
                                // Only a 200 sets the ack status to 1 with the current time; other
                                // codes are just logged, and errors are logged without being
                                // stored in throwable.
                                if (response.code() == 200) {
                                    //Set delivered to cloud time.
                                    tabConfigEntity.setAckToCloudStatus(1);
                                    tabConfigEntity.setAckToCloudTime(new Date());
                                    dataManager.updateTabConfig(tabConfigEntity);

                                    Record record = dataManager.getRecordForCenterByImei(tabConfigEntity.getTabImei());
                                    if (record != null) {
                                        record.setImei(record.getImei());
                                        dataManager.update(record);
                                    }
                                }
                                Timber.d("DPN Status update response: %s", response.toString());
                            }, error -> Timber.e(error, "ERROR SENDING DPN ACK TO CLOUD"));
                    compositeDisposable.add(d);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * This is separate API call, and retrofit methods updates a bunch of society location
     * to server.
     */
    private void sendSocietyLocationToServer() {
        // An empty list means no request is made at all.
        if (unsentSocietyLocationRequestList.size() > 0) {
            Timber.i("Sending %s society location to server.",
                    unsentSocietyLocationRequestList.size());


            // Incomplete entries are removed from the shared list before the request, so only
            // complete locations are sent and later marked sent; the removed ones are logged and
            // their database rows keep the unsent status.
            List<SocietyLocationRequest> nullsInPresent = unsentSocietyLocationRequestList.stream
                    ().filter(new Predicate<SocietyLocationRequest>() {
                @Override
                public boolean test(SocietyLocationRequest societyLocationRequest) {
                    return anythingNullInSocietyLocationDetails(societyLocationRequest);
                }
            }).collect(Collectors.toList());

            unsentSocietyLocationRequestList.removeAll(nullsInPresent);


            for (SocietyLocationRequest societyLocationRequest : nullsInPresent) {
                Timber.v("Society with null values not sent to server %s", societyLocationRequest);
            }

            // The request carries whatever remains, which is an empty list when every entry was
            // incomplete. Errors are stored in throwable for the listener.
            Disposable disposable = dataManager.updateSocietyLocations
                    (unsentSocietyLocationRequestList).subscribe(response -> {
                try {
                    if (response != null && response.code() == 200) {
                        // On a 200, every location sent in this request is re-read by society
                        // code and saved with sent status 1; the ones taken out above stay unsent.
                        for (SocietyLocationRequest societyLocation : unsentSocietyLocationRequestList) {
                            SocietyLocation societyLocationInDB =
                                    database.societyLocationDao().getSocietyLocation
                                            (societyLocation.getSocietyCode());
                            societyLocationInDB.setSentStatus(1);
                            database.societyLocationDao().insertSocietyLocation(societyLocationInDB);
                            Timber.v("Server confirmed location receive for society code : %s",
                                    societyLocation.getSocietyCode());
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }, throwable -> this.throwable = throwable);
            compositeDisposable.add(disposable);
        } else {
            Timber.i("There are no unsent society location update for server");
        }
    }

    /**
     * Given a list of farmer JSON, send to cloud, if the status is still not updated,
     * code was not able to send this farmer JSON.
     */
    private void sendUnsentFarmersToCloud() {
        try {
            // Each farmer's JSON is read from the private file named by its IMEI and file name
            // when its request is built.
            List<FarmerEntity> farmerEntities = dataManager.getFarmersToBePushedToCloud();
            for (FarmerEntity farmerEntity : farmerEntities) {
                // Each farmer has its own try block, so a failure on one farmer does not stop the
                // others.
                try {
                    String metaData = dataManager.getMetaDataForTab(farmerEntity.getSocietyCode());
                    // A farmer whose society has no tab metadata is skipped and its status stays
                    // as it was.
                    if (metaData == null) {
                        Timber.d("metadata is not present for tab imei: %s", farmerEntity.getImei());
                        continue;
                    }
                    // The raw metadata string goes into the request unchanged; the parsed copy
                    // only supplies the server URL.
                    MetaData metaDataObj = objectMapper.readValue(metaData, MetaData.class);
                    FarmerPushToCloudRequest farmerPushToCloudRequest = FarmerPushToCloudRequest
                            .builder().baseUrl(metaDataObj.getServerUrl())
                            .societyCode(farmerEntity.getSocietyCode()).tabImei(farmerEntity.getImei())
                            .farmerJson(dbFileUtils.getPrivateFile(farmerEntity.getImei(),
                                    farmerEntity.getFileName())).metadataJson(metaData).build();

                    Disposable d = dataManager.uploadUnsentFarmersFromTAB(farmerPushToCloudRequest)
                            .subscribe(response -> {
                                // Only a 200 sets the farmer status to 1; other codes change
                                // nothing and errors are only logged.
                                if (response != null && response.code() == 200) {
                                    farmerEntity.setStatus(1);
                                    dataManager.updateFarmerDetails(farmerEntity);
                                }
                            }, error -> {
                                Timber.e(error, "ERROR SENDING UNSENT FARMERS TO CLOUD");
                            });

                    compositeDisposable.add(d);
                } catch (Exception e) {
                    Timber.e(e);
                }

            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * API call that starts the upload procedure.
     *
     * @param pushToCloudListener callback to upload task.
     * @param runOnCurrentThread true to run the upload on the current thread, else on a new thread.
     */
    public void performUpload(PushToCloudListener pushToCloudListener, boolean runOnCurrentThread) {
        try {
            // fromAction runs jobUpload when subscribed, on the scheduler chosen by
            // runOnCurrentThread. An IOException thrown by jobUpload arrives in onError, which
            // stores it so the listener receives onUploadError.
            Completable.fromAction(() -> jobUpload(pushToCloudListener))
                    .subscribeOn(runOnCurrentThread ? schedulerProvider.currentThread() : schedulerProvider.newThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Timber.d("Posting records to clouds.");
                        }

                        @Override
                        public void onComplete() {
                            provideCallback();
                        }

                        @Override
                        public void onError(Throwable e) {
                            throwable = e;
                            provideCallback();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while setting up the subscription land here; they are
            // reported through the same callback path as run errors.
            Timber.e(e);
            throwable = e;
            provideCallback();
        }
    }


}
