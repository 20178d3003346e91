package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// Tablet side of the COMMON session, over Wi-Fi TCP or, after the BT handshake, over
// the COMMON Bluetooth socket. The phone always writes first: one TabRequest line
// {"io","tag","data"}, and the tablet answers exactly one TabResponse line
// {"status","data","errorMsg"} where data is always a JSON string. The same responder serves the
// PCAMCU-over-BT subset and keeps its closing "thank you...." line as text.

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CommonSession {

    static final String NOT_YET_IMPLEMENTED = "Not yet implemented";

    private final TabletState state;

    public CommonSession(TabletState state) {
        this.state = state;
    }

    /** Serves until the phone closes, then closes both streams. */
    public void run(InputStream in, OutputStream out) throws IOException {
        try (Wire wire = new Wire(in, out)) {
            serve(wire);
        }
    }

    void serve(Wire wire) throws IOException {
        String line;
        while ((line = wire.readLine()) != null) {
            JsonNode request = Wire.parse(line);
            if (request == null || !request.isObject() || !request.hasNonNull("io")
                    || !request.hasNonNull("tag")) {
                // Not a request: the PCAMCU variant's final "thank you...." line (no answer).
                state.addTextLine(line);
                continue;
            }
            String io = request.get("io").asText();
            String tag = request.get("tag").asText();
            JsonNode dataNode = request.get("data");
            String data = dataNode == null || dataNode.isNull() ? "" : dataNode.asText();
            state.addRequest(io + "/" + tag);
            wire.send(answer(io, tag, data));
        }
    }

    private ObjectNode answer(String io, String tag, String data) {
        switch (io + "/" + tag) {
            case "SIGNAL/START":
                return start(data);
            case "SIGNAL/END":
                return response("ACK", "", null);
            case "WRITE/RECORDS_SENT":
                return recordsSent(data);
            case "WRITE/PUSH_CONFIGURATION":
            case "WRITE/PUSH_FARMERS_FROM_CLOUD":
            case "WRITE/PUSH_RATE_CHART_FROM_CLOUD":
            case "WRITE/PUSH_INCENTIVE_RATE_CHART_FROM_CLOUD":
                return dpn(tag, data);
            case "WRITE/FARMERS_SENT":
                state.farmersSent(data, data.isEmpty() ? null : Wire.parse(data));
                return response("ACK", "", null);
            case "READ/METADATA":
                return response("ACK", state.metaData().toString(), null);
            case "READ/RECORDS_UNSENT": {
                TabletState.Batch batch = state.offerNextBatch();
                return response("ACK", TabletState.unSentRecordDetails(batch, true).toString(), null);
            }
            case "READ/FARMERS_UNSENT":
                if (!state.farmersUnsentSupported) {
                    return response("ACK", "", NOT_YET_IMPLEMENTED);
                }
                return response("ACK", state.unsentFarmersArray().toString(), null);
            default:
                return response(state.negativeStatus, "", "unknown request " + io + "/" + tag);
        }
    }

    /** data = MooLiteLiteAppIdentity; only "@dmin" with an imei gets the tablet's AmcuIdentity. */
    private ObjectNode start(String data) {
        JsonNode phone = Wire.parse(data);
        if (phone != null) {
            state.addPhoneIdentity(phone);
        }
        if (phone == null || !"@dmin".equals(phone.path("name").asText(null))
                || phone.path("imei").asText("").isEmpty()) {
            // "{}" parses to an identity without imei: the phone stops ("Basic info not received").
            return response(state.negativeStatus, "{}", "not authorised");
        }
        return response("ACK", state.amcuIdentity(true).toString(), null);
    }

    /** "" / "[]" = nothing to give back; SMARTCC gets a UUID list, others the batch's encData. */
    private ObjectNode recordsSent(String data) {
        if (data.isEmpty() || "[]".equals(data.trim())) {
            return response("ACK", "", null);
        }
        boolean matched;
        if ("SMARTCC".equals(state.subGroup)) {
            List<UUID> uuids = new ArrayList<>();
            JsonNode list = Wire.parse(data);
            if (list != null && list.isArray()) {
                for (JsonNode u : list) {
                    try {
                        uuids.add(UUID.fromString(u.asText()));
                    } catch (IllegalArgumentException ignored) {
                        // not a record of this tablet
                    }
                }
            }
            matched = state.ackByUuids(data, uuids) > 0;
        } else {
            matched = state.ackByEncData(data);
        }
        return matched ? response("ACK", "", null)
                : response(state.negativeStatus, "", "records not known to this tablet");
    }

    /** data = the DPN's payload.data; "" (PCAMCU variant) only gets an ACK. */
    private ObjectNode dpn(String tag, String data) {
        if (data.isEmpty()) {
            return response("ACK", "", null);
        }
        String status = state.dpnStatus;
        String errorMsg = state.dpnErrorMsg;
        if (Wire.parse(data) == null) {
            status = "DPN_CONSUME_ERROR";
            errorMsg = "payload is not JSON";
        }
        state.addDpn(new TabletState.Dpn(tag, data, status, errorMsg));
        return response(status, "", errorMsg);
    }

    private static ObjectNode response(String status, String data, String errorMsg) {
        ObjectNode n = Wire.JSON.createObjectNode();
        n.put("status", status);
        n.put("data", data);
        n.put("errorMsg", errorMsg);
        return n;
    }
}
