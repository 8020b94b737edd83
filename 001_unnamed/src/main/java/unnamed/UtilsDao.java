package unnamed;

/**
 * Implementations are created by class name and need a public constructor taking a Context.
 */
public interface UtilsDao {
	/**
	 * 整理数据, 具体是整理啥, 由customer来判断
	 * 
	 * @param str
	 *            原始数据
	 * @return 整理后的数据
	 */
	String process(String str);
}
