// Stand-in for androidx.room:room-rxjava2 (not served here).
package androidx.room;

/**
 * Thrown by a query of a single row that found none; a Single delivers it to onError.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
