// Stand-in for the app's backend: a refused request of the stand-in server.
package server;

/** Thrown by a route: the server replies {"Code": code, "Message": message, "data": ""}. */
public class Fail extends RuntimeException {
	private static final long serialVersionUID = 1L;
	public final int code;

	public Fail(int code, String message) {
		super(message);
		this.code = code;
	}
}
