/*
 * Single-method hook that FlushCallback implements to run a flush action.
 */
package unnamed;

interface Flushable {

    void flush();
}
