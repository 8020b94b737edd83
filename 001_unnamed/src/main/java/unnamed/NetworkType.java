/*
 * Names the kinds of network connection, plus unknown and unavailable states.
 */
package unnamed;

public enum NetworkType {
    
    WIFI,
    WAP,
    NET,
    UNKNOW,
    UNAVAILABLE

}
