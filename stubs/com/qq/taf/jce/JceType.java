// Part of the stand-in for the outside JCE library (com.qq.taf.jce): the type codes of the
// tagged binary encoding that JceOutputStream writes and JceInputStream reads.
package com.qq.taf.jce;

final class JceType {
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    static final int STRING1 = 6;
    static final int STRING4 = 7;
    static final int MAP = 8;
    static final int LIST = 9;
    static final int STRUCT_BEGIN = 10;
    static final int STRUCT_END = 11;
    static final int ZERO = 12;
    static final int BYTES = 13;

    private JceType() {
    }
}
