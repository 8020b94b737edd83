package com.tencent.tmsecure.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for the security SDK's shell helper (outside code), used by Logcat: runs each command
 * with "sh -c" in turn and collects their output.
 */
final class ScriptHelper {

    static void runScript(String[] commands) {
        runScript(null, commands);
    }

    /** Output and errors of all commands are appended to out when it is not null. */
    static void runScript(StringBuilder out, String[] commands) {
        for (String command : commands) {
            try {
                Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (out != null) {
                        out.append(line).append('\n');
                    }
                }
                reader.close();
                process.waitFor();
            } catch (Exception e) {
                if (out != null) {
                    out.append(e).append('\n');
                }
            }
        }
    }
}
