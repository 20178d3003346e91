/*
 * Holds one config item addressed to a tablet and society, with its type, URI and file name, plus
 * timestamps and statuses for delivery to the tablet and acknowledgement to the cloud. Lombok's
 * Data generates accessors, equals, hashCode and toString for fields that lack hand-written ones.
 */
package dorvotec.smartamcu.lite.data.provider.database.entity;

import java.util.Date;

import lombok.Data;

@Data
public class TabConfigEntity {
    public static final int STATUS_UNSENT = 0;
    public static final int STATUS_SENT = 1;
    public static final int STATUS_DPN_CONSUME_FAILED = 2;

    /**
     * Because this constructor exists, Data adds no other, so every instance starts unsent and
     * stamped with its creation time, with ackToCloudStatus at 0 and both other times null.
     */
    public TabConfigEntity(String tabImei, String societyCode, String configType, String configUri, String fileName) {
        this.tabImei = tabImei;
        this.societyCode = societyCode;
        this.configType = configType;
        this.configUri = configUri;
        this.fileName = fileName;
        this.sentToTabStatus = STATUS_UNSENT;
        this.receivedFromCloudTime = new Date();
        this.ackToCloudStatus = 0;
    }

    private int _id;
    private String tabImei;
    private String societyCode;
    private String configType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private String configUri;
    private String fileName;
    private int sentToTabStatus;

    public int getSentToTabStatus() {
        return sentToTabStatus;
    }

    public void setSentToTabStatus(int sentToTabStatus) {
        this.sentToTabStatus = sentToTabStatus;
    }

    public Date getSentToTabTime() {
        return sentToTabTime;
    }

    public void setSentToTabTime(Date sentToTabTime) {
        this.sentToTabTime = sentToTabTime;
    }

    private Date sentToTabTime;
    private Date receivedFromCloudTime;
    private int ackToCloudStatus;
    private Date ackToCloudTime;
}
