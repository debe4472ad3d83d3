/*
 * Callback through which API calls hand back a raw response body as text.
 */
package org.pelsaria.basketball.inf;

public interface CallBackResponse {
   public void result(String text);
}
