package dorvotec.smartamcu.lite.models.socket;

/**
 * The enum simple names (SIGNAL, WRITE, READ) and constant names go over the wire, and the
 * sessions walk WRITE and READ with values(), so declaration order is request order. Constants
 * must not get bodies: getClass().getSimpleName() of a constant with a body is "".
 */
public class TabRequestType {

    public enum SIGNAL {
        START,
        END
    }

    public enum WRITE {
        RECORDS_SENT,
        PUSH_CONFIGURATION,
        PUSH_FARMERS_FROM_CLOUD,
        PUSH_RATE_CHART_FROM_CLOUD,
        PUSH_INCENTIVE_RATE_CHART_FROM_CLOUD,
        FARMERS_SENT
    }

    public enum READ {
        METADATA,
        RECORDS_UNSENT,
        FARMERS_UNSENT
    }

    public enum Status {
        ACK,
        NACK,
        DPN_CONSUME_ERROR
    }
}
