/*
 * Protobuf-style enum of encryption types in which each constant carries an index and a wire
 * number that are equal, running from 0 to 7. getNumber exposes the number for protobuf's EnumLite
 * contract, and forNumber turns a number read back into its constant.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * 加密类型
 */
public enum CryptType
        implements Internal.EnumLite {
    /**
     * <code>Crypt_None = 0;</code>
     *
     * <pre>
     ******** 非加密 ************
     * </pre>
     */
    Crypt_None(0, 0),
    /**
     * <code>Crypt_TEA_CONSTKEY = 1;</code>
     *
     * <pre>
     ********** Tea 加密 **************
     * </pre>
     */
    Crypt_TEA_CONSTKEY(1, 1),
    /**
     * <code>Crypt_TEA_SESSIONKEY = 2;</code>
     *
     * <pre>
     ******* 使用sessionkey的Tea加密  ********
     * </pre>
     */
    Crypt_TEA_SESSIONKEY(2, 2),
    /**
     * <code>Crypt_AES_CONSTKEY = 3;</code>
     *
     * <pre>
     ********** Aes 加密  **************
     * </pre>
     */
    Crypt_AES_CONSTKEY(3, 3),
    /**
     * <code>Crypt_AES_SESSIONKEY = 4;</code>
     *
     * <pre>
     ********** 使用sessionkey的Aes加密  **************
     * </pre>
     */
    Crypt_AES_SESSIONKEY(4, 4),
    /**
     * <code>Crypt_RSA_PUBKEY = 5;</code>
     *
     * <pre>
     ********** RSA公钥加密  **************
     * </pre>
     */
    Crypt_RSA_PUBKEY(5, 5),
    /**
     * <code>Crypt_PROTOCOLDEF = 6;</code>
     */
    Crypt_PROTOCOLDEF(6, 6),
    /**
     * <code>Crypt_RSA_BASEPUBKEY = 7;</code>
     *
     * <pre>
     ********** 非对称加密  **************
     * </pre>
     */
    Crypt_RSA_BASEPUBKEY(7, 7),
    /**
     * The semicolon ends the constant list; a new constant also needs a case in forNumber, or its
     * number will map to null.
     */
    ;

    @Override
    public final int getNumber() {
        return number;
    }

    /**
     * Maps 0 to 7 onto the matching constant and any other value to null, so callers must handle
     * unknown numbers. For example, 4 gives Crypt_AES_SESSIONKEY and 8 gives null.
     */
    public static CryptType forNumber(int value) {
        switch (value) {
            case 0:
                return Crypt_None;
            case 1:
                return Crypt_TEA_CONSTKEY;
            case 2:
                return Crypt_TEA_SESSIONKEY;
            case 3:
                return Crypt_AES_CONSTKEY;
            case 4:
                return Crypt_AES_SESSIONKEY;
            case 5:
                return Crypt_RSA_PUBKEY;
            case 6:
                return Crypt_PROTOCOLDEF;
            case 7:
                return Crypt_RSA_BASEPUBKEY;
            default:
                return null;
        }
    }

    private static Internal.EnumLiteMap internalMap = new CryptTypeMap();

    private final int index;
    private final int number;

    /**
     * The first argument is stored as index and the second as number; getNumber returns only the
     * second.
     */
    CryptType(int index, int number) {
        this.index = index;
        this.number = number;
    }

}
