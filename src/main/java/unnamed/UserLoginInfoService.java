/*
 * The callback carries no arguments, so implementers must read the new token themselves.
 */
package unnamed;

/**
 * The login information service, told when the stored login token changes.
 */
public interface UserLoginInfoService {
    void onLoginTokenUpdated();
}
