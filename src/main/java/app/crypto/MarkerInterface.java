/*
 * Declares a member-less interface, so implementing it only tags a type.
 */
package app.crypto;

public interface MarkerInterface {

    //标志接口
}
