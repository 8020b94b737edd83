/*
 * Unit of work for ContactSaver.runStep, which asks needsConfirmation first and calls perform only
 * when it returns false.
 */
package unnamed;

interface Step {
    public void perform();

    public boolean needsConfirmation();
}
