package unnamed;

/**
 * Runs a shell command with root rights (through su), for the root-only maintenance jobs.
 */
public class ShellUtil {

    /** The command's exit code; -1 when su is missing or the run fails. */
    public static int exec(String command) {
        try {
            Process process = Runtime.getRuntime().exec(new String[] { "su", "-c", command });
            return process.waitFor();
        } catch (Exception e) {
            Logger.warn("ShellUtil", "exec ", command, " ", e.getMessage());
            return -1;
        }
    }
}
