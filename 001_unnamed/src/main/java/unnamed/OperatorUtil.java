/*
 * Classifies an operator code by its prefix into 0, 1 or 2, and returns -1 for null or any
 * unmatched code; for example, a code starting 46002 gives 0.
 */
package unnamed;

public class OperatorUtil {

	public static int getOperatorType(String operatorCode) {
		if (operatorCode != null) {
			if (operatorCode.startsWith("46000") || operatorCode.startsWith("46002")) {
				return 0; // 移动
			} else if (operatorCode.startsWith("46001")) {
				return 1; // 联通
			} else if (operatorCode.startsWith("46003")) {
				return 2; // 电信
			}
		}
		return -1;
	}
}
