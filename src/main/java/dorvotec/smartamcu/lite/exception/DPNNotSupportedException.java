/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package dorvotec.smartamcu.lite.exception;

public class DPNNotSupportedException extends RuntimeException {
    public DPNNotSupportedException(String message) {
        super(message);
    }
}
