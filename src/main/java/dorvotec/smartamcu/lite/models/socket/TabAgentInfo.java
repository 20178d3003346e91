/*
 * Holds a tab's agent info: group, subgroup, medium, and the Wi-Fi SSID, password and IP. Lombok's
 * @Data adds accessors, equals, hashCode and toString. In a parcel it is six strings in field
 * order: writeToParcel writes them, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package dorvotec.smartamcu.lite.models.socket;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * First line a tab sends on the COMMON Bluetooth link. Also passed between components as an
 * Intent extra, hence Parcelable.
 */
@Data
@NoArgsConstructor
public class TabAgentInfo implements Parcelable {
    private AppType.AppGroup appGroup;
    private AppType.SubGroup subGroup;
    private Medium medium;
    private String wifiSSID;
    private String wifiPwd;
    private String assignedIp;

    /**
     * Android finds this field by the name CREATOR, so it must stay public and static.
     */
    public static final Creator<TabAgentInfo> CREATOR = new Creator<TabAgentInfo>() {
        @Override
        public TabAgentInfo createFromParcel(Parcel in) {
            return new TabAgentInfo(in);
        }

        @Override
        public TabAgentInfo[] newArray(int size) {
            return new TabAgentInfo[size];
        }
    };

    /**
     * The read order must match writeToParcel. Enums travel by name, null stays null.
     */
    protected TabAgentInfo(Parcel in) {
        String group = in.readString();
        // valueOf throws IllegalArgumentException for a name with no matching constant, such as
        // one renamed between sender and receiver.
        appGroup = group == null ? null : AppType.AppGroup.valueOf(group);
        String sub = in.readString();
        subGroup = sub == null ? null : AppType.SubGroup.valueOf(sub);
        String med = in.readString();
        medium = med == null ? null : Medium.valueOf(med);
        wifiSSID = in.readString();
        wifiPwd = in.readString();
        assignedIp = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses name() rather than ordinal(), so reordering constants keeps old parcels readable,
        // but renaming a constant does not.
        dest.writeString(appGroup == null ? null : appGroup.name());
        dest.writeString(subGroup == null ? null : subGroup.name());
        dest.writeString(medium == null ? null : medium.name());
        dest.writeString(wifiSSID);
        dest.writeString(wifiPwd);
        dest.writeString(assignedIp);
    }
}
