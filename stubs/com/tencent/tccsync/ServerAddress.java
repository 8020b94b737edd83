package com.tencent.tccsync;

/**
 * Where the stand-in library posts: the app's sync server setting, read at run time
 * (unnamed.ConfigFactory.getJsyncBaseUrl(); looked up by name, as the stubs build without it).
 */
class ServerAddress {
    static String baseUrl() {
        try {
            return (String) Class.forName("unnamed.ConfigFactory").getMethod("getJsyncBaseUrl").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
