package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// Tablet side of the Bluetooth location exchange. The tablet is the RFCOMM server
// (insecure, location UUID, device class 284 so the phone's discovery picks it); the phone
// connects, and the tablet writes first:
//   tab: BTPLocationModel JSON (societyCode, societyName, orgCode)
//   phone: MooLiteUser JSON (mobileNo, username); phone closes.

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class LocationExchange {

    public static final UUID LOCATION_UUID = UUID.fromString("83319ea8-4e38-11ea-b77f-2e728ce88125");

    private final TabletState state;

    public LocationExchange(TabletState state) {
        this.state = state;
    }

    /** Returns the phone's MooLiteUser, or null when the phone closed without one. */
    public JsonNode run(InputStream in, OutputStream out) throws IOException {
        try (Wire wire = new Wire(in, out)) {
            ObjectNode model = Wire.JSON.createObjectNode();
            model.put("societyCode", state.societyCode);
            model.put("societyName", state.societyName);
            model.put("orgCode", state.orgCode);
            wire.send(model);
            JsonNode user = Wire.parse(wire.readLine());
            if (user != null) {
                state.addMooLiteUser(user);
            }
            wire.drain(state::addTextLine);
            return user;
        }
    }
}
