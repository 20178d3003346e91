package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// Tablet side of the old PCAMCU session over Bluetooth: the tablet connects to the
// phone's PCAMCU UUID and writes first:
//   tab: OldPcamcuAgentInfo JSON (agentType, medium, assignedIp, version)
//   phone: "mooLite <version> connecting to ..." (text)
//   phone: MooLiteLiteAppIdentity JSON     tab: AmcuIdentity JSON
//   phone: "1"
//   phone: "1" | "0"  [if 1: phone: <length>, phone: <encData>; tab: "true" | "false"]
//   tab: <encData length>, tab: UnSentRecordDetails JSON
//   phone: "thank you...confirmation received from mooLite <version>" (text); phone closes.

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class OldPcamcuSession {

    public static final UUID PCAMCU_UUID = UUID.fromString("ff1fb80e-35a4-11e9-b210-d663bd873d93");

    private final TabletState state;

    public OldPcamcuSession(TabletState state) {
        this.state = state;
    }

    public void run(InputStream in, OutputStream out) throws IOException {
        try (Wire wire = new Wire(in, out)) {
            ObjectNode agent = Wire.JSON.createObjectNode();
            agent.put("agentType", state.subGroup);
            agent.put("medium", state.medium);
            agent.put("assignedIp", state.assignedIp);
            agent.put("version", state.appVersion);
            wire.send(agent);
            state.addTextLine(wire.need("connecting message"));
            GenericBcSession.identify(wire, state);
            GenericBcSession.receiveSentCollections(wire, state);
            TabletState.Batch batch = state.offerNextBatch();
            wire.send(Integer.toString(batch == null ? 0 : batch.encData.length()));
            wire.send(TabletState.unSentRecordDetails(batch, false));
            wire.drain(state::addTextLine);
        }
    }
}
