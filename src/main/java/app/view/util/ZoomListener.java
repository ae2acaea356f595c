/*
 * Declares no methods, so implementing it adds no behavior.
 */
package app.view.util;

public interface ZoomListener {
}
