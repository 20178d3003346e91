package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// What the tablet knows and what it has seen from the phone. All sessions of one tablet share one
// instance; every method is safe to call from a test thread while a session runs.

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TabletState {

    // ---- identity (AmcuIdentity, MetaData, TabAgentInfo, OldPcamcuAgentInfo, BTPLocationModel)
    public volatile String societyCode = "S001";
    public volatile String societyName = "Society One";
    /** The tab's id; the phone uses it as a directory name, so one path component. */
    public volatile String imei = "TAB0001";
    public volatile String orgCode = "ORG1";
    /** Decimal string; the phone runs Integer.parseInt on it. */
    public volatile String appVersion = "42";
    public volatile int tabApkVersion = 42;
    public volatile String appGroup = "SMART_AMCU";
    /** SMARTCC, MOOMARK, GENERIC, HATSUN or PCAMCU. SMARTCC switches RECORDS_SENT to UUID lists. */
    public volatile String subGroup = "SMARTCC";
    public volatile String serverUrl = "http://127.0.0.1:8080/";
    /** BLUETOOTH, WIFI or VIA_GATEWAY. */
    public volatile String medium = "WIFI";
    public volatile String wifiSSID = "AMCU_1";
    public volatile String wifiPwd = "secret";
    public volatile String assignedIp = "127.0.0.1";

    // ---- answers
    /** Status sent for a DPN push (WRITE/PUSH_*): "ACK" or "DPN_CONSUME_ERROR". */
    public volatile String dpnStatus = "ACK";
    /** errorMsg sent with a DPN answer; "Not yet implemented" with ACK means "not supported". */
    public volatile String dpnErrorMsg = null;
    /** Status for a refusal; it must be a constant of the app's TabRequestType.Status. */
    public volatile String negativeStatus = "NACK";
    /** false: FARMERS_UNSENT is answered ACK with errorMsg "Not yet implemented". */
    public volatile boolean farmersUnsentSupported = true;

    // ---- records, farmers
    private final List<Batch> batches = new ArrayList<>();
    private final Set<UUID> ackedUuids = new LinkedHashSet<>();
    private final List<String> recordsSentReceived = new ArrayList<>();
    private final List<JsonNode> unsentFarmers = new ArrayList<>();
    private final List<JsonNode> ackedFarmers = new ArrayList<>();
    private final List<String> farmersSentReceived = new ArrayList<>();

    // ---- seen from the phone
    private final List<Dpn> dpns = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> textLines = new ArrayList<>();
    private final List<JsonNode> phoneIdentities = new ArrayList<>();
    private final List<JsonNode> phoneAgentInfos = new ArrayList<>();
    private final List<JsonNode> mooLiteUsers = new ArrayList<>();

    /** One set of collection records, handed to the phone as one UnSentRecordDetails. */
    public static final class Batch {
        public final String fileName;
        public final String encData;
        public final int totalRecords;
        public final List<UUID> uuidList;
        private boolean ackedByPhone;
        private int timesOffered;

        Batch(String fileName, String encData, int totalRecords, List<UUID> uuidList) {
            this.fileName = fileName;
            this.encData = encData;
            this.totalRecords = totalRecords;
            this.uuidList = uuidList;
        }

        public synchronized boolean isAckedByPhone() {
            return ackedByPhone;
        }

        /** How many times RECORDS_UNSENT (or a BC session) gave this batch to the phone. */
        public synchronized int timesOffered() {
            return timesOffered;
        }

        @Override
        public synchronized String toString() {
            return "Batch{" + fileName + ", " + totalRecords + " records, acked=" + ackedByPhone
                    + ", offered=" + timesOffered + "}";
        }
    }

    /** A DPN payload the phone pushed and the answer the tablet gave. */
    public static final class Dpn {
        public final String tag;
        public final String data;
        public final String status;
        public final String errorMsg;

        Dpn(String tag, String data, String status, String errorMsg) {
            this.tag = tag;
            this.data = data;
            this.status = status;
            this.errorMsg = errorMsg;
        }

        @Override
        public String toString() {
            return tag + " -> " + status + (errorMsg == null ? "" : " (" + errorMsg + ")");
        }
    }

    // ---- records

    /** Adds collection records the phone has not taken yet. encData must be one line. */
    public synchronized Batch addBatch(String fileName, String encData, int totalRecords, List<UUID> uuidList) {
        if (encData == null || encData.indexOf('\n') >= 0 || encData.indexOf('\r') >= 0) {
            throw new IllegalArgumentException("encData must be one line of text");
        }
        Batch batch = new Batch(fileName, encData, totalRecords, new ArrayList<>(uuidList));
        batches.add(batch);
        return batch;
    }

    /** The batch the phone gets next: the oldest one it has not acked. */
    synchronized Batch offerNextBatch() {
        for (Batch b : batches) {
            synchronized (b) {
                if (!b.ackedByPhone) {
                    b.timesOffered++;
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Data given back through RECORDS_SENT / the BC "sent" step; true when it is a batch of this
     * tablet (acked again is still true, so a repeated ack is answered the same way).
     */
    synchronized boolean ackByEncData(String encData) {
        recordsSentReceived.add(encData);
        boolean known = false;
        for (Batch b : batches) {
            synchronized (b) {
                if (b.encData.equals(encData)) {
                    b.ackedByPhone = true;
                    known = true;
                }
            }
        }
        return known;
    }

    /** SMARTCC: UUIDs given back through RECORDS_SENT; returns how many belong to this tablet. */
    synchronized int ackByUuids(String rawData, Collection<UUID> uuids) {
        recordsSentReceived.add(rawData);
        int known = 0;
        for (Batch b : batches) {
            for (UUID u : b.uuidList) {
                if (uuids.contains(u)) {
                    ackedUuids.add(u);
                    known++;
                }
            }
            synchronized (b) {
                if (!b.uuidList.isEmpty() && ackedUuids.containsAll(b.uuidList)) {
                    b.ackedByPhone = true;
                }
            }
        }
        return known;
    }

    public synchronized List<Batch> batches() {
        return new ArrayList<>(batches);
    }

    public synchronized List<Batch> ackedBatches() {
        List<Batch> out = new ArrayList<>();
        for (Batch b : batches) {
            if (b.isAckedByPhone()) {
                out.add(b);
            }
        }
        return out;
    }

    public synchronized Set<UUID> ackedUuids() {
        return new LinkedHashSet<>(ackedUuids);
    }

    /** Raw data of every non-empty RECORDS_SENT / BC sent-records message, in order. */
    public synchronized List<String> recordsSentReceived() {
        return new ArrayList<>(recordsSentReceived);
    }

    // ---- farmers

    public synchronized void addUnsentFarmer(JsonNode farmer) {
        unsentFarmers.add(farmer);
    }

    synchronized ArrayNode unsentFarmersArray() {
        ArrayNode a = Wire.JSON.createArrayNode();
        a.addAll(unsentFarmers);
        return a;
    }

    /** FARMERS_SENT: the phone gives back the list it pulled earlier and pushed to the cloud. */
    synchronized void farmersSent(String rawData, JsonNode list) {
        farmersSentReceived.add(rawData);
        if (list != null && list.isArray()) {
            for (JsonNode f : list) {
                if (unsentFarmers.remove(f)) {
                    ackedFarmers.add(f);
                }
            }
        }
    }

    public synchronized List<JsonNode> unsentFarmers() {
        return new ArrayList<>(unsentFarmers);
    }

    public synchronized List<JsonNode> ackedFarmers() {
        return new ArrayList<>(ackedFarmers);
    }

    public synchronized List<String> farmersSentReceived() {
        return new ArrayList<>(farmersSentReceived);
    }

    // ---- seen from the phone

    synchronized void addDpn(Dpn dpn) {
        dpns.add(dpn);
    }

    /** DPN payloads received (WRITE/PUSH_* with data) and the answer given, in order. */
    public synchronized List<Dpn> dpnsReceived() {
        return new ArrayList<>(dpns);
    }

    synchronized void addRequest(String ioSlashTag) {
        requests.add(ioSlashTag);
    }

    /** Every COMMON request as "IO/TAG" (e.g. "SIGNAL/START", "WRITE/RECORDS_SENT"), in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    synchronized void addTextLine(String line) {
        textLines.add(line);
    }

    /** Free-text lines from the phone ("mooLite ... connecting ...", "thank you...."), and stray lines. */
    public synchronized List<String> textLines() {
        return new ArrayList<>(textLines);
    }

    synchronized void addPhoneIdentity(JsonNode n) {
        phoneIdentities.add(n);
    }

    /** MooLiteLiteAppIdentity messages ({"name":"@dmin","imei":..}). */
    public synchronized List<JsonNode> phoneIdentities() {
        return new ArrayList<>(phoneIdentities);
    }

    synchronized void addPhoneAgentInfo(JsonNode n) {
        phoneAgentInfos.add(n);
    }

    /** MooLiteAgentInfo answers to the BT handshake. */
    public synchronized List<JsonNode> phoneAgentInfos() {
        return new ArrayList<>(phoneAgentInfos);
    }

    synchronized void addMooLiteUser(JsonNode n) {
        mooLiteUsers.add(n);
    }

    /** MooLiteUser answers to the BT location exchange. */
    public synchronized List<JsonNode> mooLiteUsers() {
        return new ArrayList<>(mooLiteUsers);
    }

    // ---- wire shapes of the tablet's own messages

    /** AmcuIdentity; the BC variants only know imei, societyCode and societyName. */
    ObjectNode amcuIdentity(boolean full) {
        ObjectNode n = Wire.JSON.createObjectNode();
        n.put("imei", imei);
        n.put("societyCode", societyCode);
        n.put("societyName", societyName);
        if (full) {
            n.put("appVersion", appVersion);
            n.put("appSubGroup", subGroup);
        }
        return n;
    }

    ObjectNode metaData() {
        ObjectNode n = Wire.JSON.createObjectNode();
        n.put("appGroup", appGroup);
        n.put("subGroup", subGroup);
        n.put("imei", imei);
        n.put("orgCode", orgCode);
        n.put("serverUrl", serverUrl);
        n.put("tabApkVersion", tabApkVersion);
        return n;
    }

    ObjectNode tabAgentInfo() {
        ObjectNode n = Wire.JSON.createObjectNode();
        n.put("appGroup", appGroup);
        n.put("subGroup", subGroup);
        n.put("medium", medium);
        n.put("wifiSSID", wifiSSID);
        n.put("wifiPwd", wifiPwd);
        n.put("assignedIp", assignedIp);
        return n;
    }

    /** UnSentRecordDetails for batch b, or an empty one (totalRecords 0) when b is null. */
    static ObjectNode unSentRecordDetails(Batch b, boolean withUuids) {
        ObjectNode n = Wire.JSON.createObjectNode();
        n.put("totalRecords", b == null ? 0 : b.totalRecords);
        n.put("fileName", b == null ? "" : b.fileName);
        n.put("encData", b == null ? "" : b.encData);
        if (withUuids) {
            ArrayNode u = n.putArray("uuidList");
            if (b != null) {
                for (UUID id : b.uuidList) {
                    u.add(id.toString());
                }
            }
        }
        return n;
    }

    @Override
    public synchronized String toString() {
        return "tablet " + imei + " (" + appGroup + "/" + subGroup + ", v" + appVersion + ") society "
                + societyCode + " \"" + societyName + "\" org " + orgCode + "; batches " + batches
                + "; unsent farmers " + unsentFarmers.size() + "; acked farmers " + ackedFarmers.size()
                + "; DPNs " + dpns + "; requests " + requests.size();
    }
}
