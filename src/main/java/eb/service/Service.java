package eb.service;

/**
 * Marker of every remote service interface; ClientFactory makes their proxies.
 */
public interface Service {
}
