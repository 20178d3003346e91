package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// Tablet side of the COMMON Bluetooth handshake: the tablet connects to the phone's
// COMMON UUID and writes first (its TabAgentInfo), then reads the phone's MooLiteAgentInfo. What
// follows depends on that answer:
//  - wantToPullDataOverBluetooth=true (phone on Android Q+): the COMMON session on this link;
//  - else subGroup PCAMCU with medium BLUETOOTH: the PCAMCU subset of it on this link;
//  - else the phone closes and is expected to join the tablet's Wi-Fi (TabletServer).
// In every case the tablet reads until the phone closes.

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class CommonBtHandshake {

    /** The phone listens here (insecure RFCOMM, service name "Insecure"). */
    public static final UUID COMMON_UUID = UUID.fromString("fa983096-926e-11e9-bc42-526af7764f64");

    public enum Outcome { SESSION_OVER_BT, PCAMCU_SESSION_OVER_BT, PHONE_CLOSED }

    private final TabletState state;

    public CommonBtHandshake(TabletState state) {
        this.state = state;
    }

    /** Runs the handshake and whatever follows on this link, then closes both streams. */
    public Outcome run(InputStream in, OutputStream out) throws IOException {
        try (Wire wire = new Wire(in, out)) {
            wire.send(state.tabAgentInfo());
            JsonNode agent = Wire.parse(wire.need("MooLiteAgentInfo"));
            if (agent == null || !agent.isObject()) {
                throw new IOException("phone did not answer with MooLiteAgentInfo JSON");
            }
            state.addPhoneAgentInfo(agent);
            boolean described = state.subGroup != null && state.medium != null;
            if (described && agent.path("wantToPullDataOverBluetooth").asBoolean(false)) {
                new CommonSession(state).serve(wire);
                return Outcome.SESSION_OVER_BT;
            }
            if (described && "PCAMCU".equals(state.subGroup) && "BLUETOOTH".equals(state.medium)) {
                new CommonSession(state).serve(wire);
                return Outcome.PCAMCU_SESSION_OVER_BT;
            }
            wire.drain(state::addTextLine);
            return Outcome.PHONE_CLOSED;
        }
    }
}
