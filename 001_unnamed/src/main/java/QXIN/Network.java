/*
 * Enumerates four network kinds as singleton constants, each with an int value and a name. convert
 * maps an int or a name back to its constant by linear search. An unmatched input returns null, or
 * throws AssertionError when assertions are enabled.
 */
package QXIN;

public final class Network{
	 public static final int _Net_DFT = 0; 
	 public static final int _Net_WIFI = 1; 
	 public static final int _Net_2G = 2; 
	 public static final int _Net_3G = 3; 
	 /**
	  * Must stay above the constants, because static initializers run in source order and each
	  * constructor stores itself into this array at its index.
	  */
	 private static Network[] __values = new Network[4];
	 public static final Network Net_DFT = new Network(0,_Net_DFT,"Net_DFT");
	 public static final Network Net_WIFI = new Network(1,_Net_WIFI,"Net_WIFI");
	 public static final Network Net_2G = new Network(2,_Net_2G,"Net_2G");
	 public static final Network Net_3G = new Network(3,_Net_3G,"Net_3G");
	 public int value() {
		 return this.value;
	 }
	 public static Network convert(int value) {
		 for (int i = 0; i < __values.length; i++) {
			 if (__values[i].value() == value) {
				 return __values[i];
			 }
		 }
		 assert (false);
		 return null;
	 }
	 public static Network convert(String name) {
		 for (int i = 0; i < __values.length; i++) {
			 if (__values[i].toString().equals(name)) {
				 return __values[i];
			 }
		 }
		 assert (false);
		 return null;
	 }
	 private Network(int index, int value, String name) {
		 __name = name;
		 this.value = value;
		 __values[index] = this;
	 }
	 public String toString() {
		 return __name;
	 }
	 private int value;
	 private String __name = new String();;
}
