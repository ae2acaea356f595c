/*
 * Exception carrying an int code and subCode, both 1 by default, plus its own message field set
 * only by the (int, String) constructor; getMessage() does not read that field.
 */
package net;

public class NetworkException extends Exception {

    public int code = 1;
    public int subCode = 1;
    public String message = null;


    public NetworkException() {
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

    public NetworkException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public NetworkException(int code) {
        this.code = code;
    }

    public NetworkException(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
