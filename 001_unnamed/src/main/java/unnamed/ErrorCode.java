package unnamed;

import com.google.protobuf.Internal;

/**
 * 错误码 returned by the mm network channel: body decryption failed, RSA key or session key expired.
 */
public enum ErrorCode
        implements Internal.EnumLite {
    E_DECRYPT_FAIL(1),
    E_RSA_EXPIRE(2),
    E_SKEY_EXPIRE(3);

    private final int number;

    ErrorCode(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
