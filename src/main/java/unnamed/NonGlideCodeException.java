/*
 * Unchecked wrapper for a Throwable from non-Glide code, keeping it as the cause under a fixed
 * message.
 */
package unnamed;

public final class NonGlideCodeException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;
    public NonGlideCodeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
