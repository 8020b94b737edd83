/*
 * Holds the CallFloatWindow singleton, built on the first getInstance call, when this class is
 * initialized.
 */
package unnamed;

class FloatWindowHolder {

  static final CallFloatWindow instance = new CallFloatWindow();
}
