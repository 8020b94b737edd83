package unnamed;

/**
 * Plot exception carrying only an error message.
 */
public class PlotException2 extends PlotException {

  public PlotException2(String error) {
    super(error);
  }
}
