// Stand-in for the app's backend: one API route of the stand-in server.
package server;

/** Handles one route; returns the reply's "data" (JsonElement, Map, List or String; null = ""). */
@FunctionalInterface
public interface Route {
	Object handle(Req q) throws Exception;
}
