/*
 * Lombok builds this holder through a builder, and @Data already produces the getters, setters and
 * toString that the separate annotations also request.
 */
package dorvotec.smartamcu.lite.models.dto;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@Setter
@Getter
@Data
public class DPNModel {

    private String tabImei;

    private String dpnType;

    /**
     * Lombok's generated equals, hashCode and toString compare and print this array by its
     * contents.
     */
    private String[] details;

    private int dataCount;
    private int ackToCloudStatus;
    private int sentToTabStatus;

}
