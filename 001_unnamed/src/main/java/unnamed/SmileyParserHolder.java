package unnamed;

/**
 * Provide static instance of SmileyParser.
 */
class SmileyParserHolder {        
    /**
     * Created eagerly when this holder class is first loaded, using the application context.
     */
    public static SmileyParser instance = new SmileyParser(AppContext.context);
}
