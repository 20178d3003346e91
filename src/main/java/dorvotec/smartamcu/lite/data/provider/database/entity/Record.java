/*
 * Mutable record tying an org and society to a tablet IMEI, a file name, a record count, sizes
 * before and after compression, metadata, three timestamps and two acknowledgement statuses, which
 * Android can pass between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order, turning each date into epoch milliseconds and back. The other members are plain
 * getters and setters.
 */
package dorvotec.smartamcu.lite.data.provider.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Record implements Parcelable {

    private int _id;
    private String org;
    private String societyCode;
    private String societyName;
    /**
     * The initializer also runs in the Parcel constructor; the value read from the parcel then
     * replaces it.
     */
    private Date fromTabAt = new Date(); // Current system Time
    private Date updateTabAt;
    private String imei;
    private Date ackCloudAt;
    private String realFileName;
    private int recordCount;
    private int tabApkVersionCode;
    /**
     * Both acknowledgement statuses start at 0 in a new object; the Parcel constructor overwrites
     * them with whatever was written.
     */
    private int ackCloudStatus = 0;
    private int ackTabStatus = 0;
    private long encDataSizeBeforeCompression;
    private long encFileSizeAfterCompression;
    private String metaData;

    /**
     * Leaves every field at its initializer, so fromTabAt holds the creation time, numbers are 0
     * and the other references are null.
     */
    public Record() {}

    public Date getAckCloudAt() {
        return ackCloudAt;
    }

    public int getAckCloudStatus() {
        return ackCloudStatus;
    }

    public int getAckTabStatus() {
        return ackTabStatus;
    }

    public long getEncDataSizeBeforeCompression() {
        return encDataSizeBeforeCompression;
    }

    public long getEncFileSizeAfterCompression() {
        return encFileSizeAfterCompression;
    }

    public Date getFromTabAt() {
        return fromTabAt;
    }

    public String getImei() {
        return imei;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getOrg() {
        return org;
    }

    public String getRealFileName() {
        return realFileName;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getSocietyCode() {
        return societyCode;
    }

    public String getSocietyName() {
        return societyName;
    }

    public int getTabApkVersionCode() {
        return tabApkVersionCode;
    }

    public Date getUpdateTabAt() {
        return updateTabAt;
    }

    public int get_id() {
        return _id;
    }

    public void setAckCloudAt(Date ackCloudAt) {
        this.ackCloudAt = ackCloudAt;
    }

    public void setAckCloudStatus(int ackCloudStatus) {
        this.ackCloudStatus = ackCloudStatus;
    }

    public void setAckTabStatus(int ackTabStatus) {
        this.ackTabStatus = ackTabStatus;
    }

    public void setEncDataSizeBeforeCompression(long encDataSizeBeforeCompression) {
        this.encDataSizeBeforeCompression = encDataSizeBeforeCompression;
    }

    public void setEncFileSizeAfterCompression(long encFileSizeAfterCompression) {
        this.encFileSizeAfterCompression = encFileSizeAfterCompression;
    }

    public void setFromTabAt(Date fromTabAt) {
        this.fromTabAt = fromTabAt;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setRealFileName(String realFileName) {
        this.realFileName = realFileName;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setSocietyCode(String societyCode) {
        this.societyCode = societyCode;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setTabApkVersionCode(int tabApkVersionCode) {
        this.tabApkVersionCode = tabApkVersionCode;
    }

    public void setUpdateTabAt(Date updateTabAt) {
        this.updateTabAt = updateTabAt;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Shows only four of the fields; the IMEI, sizes, statuses and dates are left out.
        return "Record(org=" + this.getOrg() + ", societyCode=" + this.getSocietyCode() + ", societyName=" + this.getSocietyName() + ", recordCount=" + this.getRecordCount() + ")";
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order of the Parcel constructor; adding,
        // removing or reordering a field on one side without the other shifts every later read
        // onto the wrong value.
        dest.writeInt(this._id);
        dest.writeString(this.org);
        dest.writeString(this.societyCode);
        dest.writeString(this.societyName);
        dest.writeString(this.imei);
        dest.writeString(this.realFileName);
        dest.writeInt(this.recordCount);
        dest.writeInt(this.tabApkVersionCode);
        dest.writeInt(this.ackCloudStatus);
        dest.writeInt(this.ackTabStatus);
        dest.writeLong(this.encDataSizeBeforeCompression);
        dest.writeLong(this.encFileSizeAfterCompression);
        dest.writeString(this.metaData);
        // Dates go out as epoch milliseconds with -1 standing for null, because a long cannot
        // carry null; a date of 0 ms is written as 0 and comes back as that date.
        dest.writeLong(this.fromTabAt != null ? this.fromTabAt.getTime() : -1);
        dest.writeLong(this.updateTabAt != null ? this.updateTabAt.getTime() : -1);
        dest.writeLong(this.ackCloudAt != null ? this.ackCloudAt.getTime() : -1);
    }

    protected Record(Parcel in) {
        // Reads each value in exactly the order writeToParcel wrote it, since the parcel carries
        // no field names to match by.
        this._id = in.readInt();
        this.org = in.readString();
        this.societyCode = in.readString();
        this.societyName = in.readString();
        this.imei = in.readString();
        this.realFileName = in.readString();
        this.recordCount = in.readInt();
        this.tabApkVersionCode = in.readInt();
        this.ackCloudStatus = in.readInt();
        this.ackTabStatus = in.readInt();
        this.encDataSizeBeforeCompression = in.readLong();
        this.encFileSizeAfterCompression = in.readLong();
        this.metaData = in.readString();
        long tmpFromTabAt = in.readLong();
        // -1 restores null; any other value, such as 1000, becomes new Date(1000), a fresh object
        // rather than the sender's instance.
        this.fromTabAt = tmpFromTabAt == -1 ? null : new Date(tmpFromTabAt);
        long tmpUpdateTabAt = in.readLong();
        this.updateTabAt = tmpUpdateTabAt == -1 ? null : new Date(tmpUpdateTabAt);
        long tmpAckCloudAt = in.readLong();
        this.ackCloudAt = tmpAckCloudAt == -1 ? null : new Date(tmpAckCloudAt);
    }

    /**
     * Android looks up this static field by name to rebuild Record objects from a Parcel, so it
     * must stay public, static and called CREATOR.
     */
    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            return new Record(source);
        }

        @Override
        public Record[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new Record[size];
        }
    };
}
