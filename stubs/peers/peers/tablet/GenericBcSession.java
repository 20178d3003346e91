package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// Tablet side of the old generic bill-counter session over Wi-Fi TCP. Before it,
// the tablet "knocks" on the phone's GENERIC Bluetooth UUID (the phone closes that link at once,
// nothing is exchanged) and the phone then connects here. The phone writes first:
//   phone: MooLiteLiteAppIdentity JSON     tab: AmcuIdentity JSON (imei, societyCode, societyName)
//   phone: "1"
//   phone: "1" | "0"  [if 1: phone: <length>, phone: <encData>; tab: "true" | "false"]
//   tab: UnSentRecordDetails JSON (totalRecords, fileName, encData)
//   phone closes.

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.util.UUID;

public class GenericBcSession {

    /** Any connection to this UUID only tells the phone to join Wi-Fi. */
    public static final UUID GENERIC_UUID = UUID.fromString("f5a3382f-4280-4707-8712-788aa023dd86");

    private final TabletState state;

    public GenericBcSession(TabletState state) {
        this.state = state;
    }

    public void run(InputStream in, OutputStream out) throws IOException {
        try (Wire wire = new Wire(in, out)) {
            identify(wire, state);
            receiveSentCollections(wire, state);
            wire.send(TabletState.unSentRecordDetails(state.offerNextBatch(), false));
            wire.drain(state::addTextLine);
        }
    }

    /** Phone identity, tablet identity, then the phone's "1" (ready). Shared with the old PCAMCU. */
    static void identify(Wire wire, TabletState state) throws IOException {
        JsonNode phone = Wire.parse(wire.need("MooLiteLiteAppIdentity"));
        if (phone == null || !phone.isObject()) {
            throw new ProtocolException("phone identity is not JSON");
        }
        state.addPhoneIdentity(phone);
        wire.send(state.amcuIdentity(false));
        String ready = wire.need("ready flag");
        if (!"1".equals(ready.trim())) {
            throw new ProtocolException("expected ready flag 1, got " + ready);
        }
    }

    /** The phone's "1"/"0"; after "1" its length line and encData line, answered "true"/"false". */
    static void receiveSentCollections(Wire wire, TabletState state) throws IOException {
        String willSend = wire.need("will-send flag").trim();
        if ("0".equals(willSend)) {
            return;
        }
        if (!"1".equals(willSend)) {
            throw new ProtocolException("expected 1 or 0, got " + willSend);
        }
        int length = Integer.parseInt(wire.need("encData length").trim());
        String encData = wire.need("encData");
        boolean ok = encData.length() == length && state.ackByEncData(encData);
        wire.send(Boolean.toString(ok));
    }
}
