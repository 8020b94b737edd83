/*
 * Runs a 16-round TEA block cipher on 8-byte blocks with a 16-byte key, chained so that each block
 * depends on those before it. Random padding makes equal plaintexts encrypt differently. encrypt
 * writes a header byte whose low three bits hold the pad count, then the pad bytes, two more
 * random bytes, the data and seven zeros, so the length is a multiple of 8. decrypt undoes the
 * chaining, reads the pad count back and checks the zeros. All progress lives in fields, so one
 * instance must not run two operations at once.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class TeaCipher {
    /**
     * Encrypt-side working block: filled byte by byte, then mixed with the previous ciphertext and
     * enciphered by flushBlock.
     */
    private byte[] inBlock;
    private byte[] key;
    /**
     * Result buffer: encrypt sizes it to pad + len + 10, decrypt to the recovered data length.
     */
    private byte[] outBuf;
    /**
     * On encrypt, the previous block as it stood just before enciphering, starting as zeros. On
     * decrypt, the current deciphered block, still to be XORed with the previous ciphertext.
     */
    private byte[] prevBlock;
    private SecureRandom random = new SecureRandom();
    /**
     * Start of the previous ciphertext block: in outBuf on encrypt, in the input relative to
     * offset on decrypt.
     */
    private int prevPos;
    /**
     * Position inside the current 8-byte block; reaching 8 triggers flushBlock or
     * fillDecryptBlock.
     */
    private int blockPos;

    private boolean firstBlock = true;
    /**
     * Input bytes decrypt has consumed, including the current block; fillDecryptBlock stops once
     * this reaches len.
     */
    private int processed;

    private int round;
    /**
     * Next write position in outBuf on encrypt; on decrypt, the position of the next ciphertext
     * block to read.
     */
    private int outPos;

    /**
     * Reads up to 8 bytes big-endian into an unsigned value. Callers here always pass 4, so the
     * fold on the last line leaves the value unchanged: bytes 80 00 00 01 give 2147483649, not a
     * negative number.
     */
    public static long bytesToLong(byte[] bytes, int offset, int len) {
        long result = 0;

        if (len > 8) {
            len = offset + 8;
        } else {
            len = offset + len;
        }

        for (int b = offset; b < len; b++) {
            result = (result << 8) | (bytes[b] & 0xFF);
        }

        return (result >>> 32) | (0xFFFFFFFFL & result);
    }

    public byte[] decrypt(byte[] inputByteArray, int offset, int len, byte[] key) {
        // Starts as a zero block reached through the same index as the input. Bytes of the first
        // block are thus XORed with zeros, matching the zero prevBlock on the encrypt side. After
        // the first refill it points at the input, so later bytes XOR with the previous
        // ciphertext.
        byte[] outputByteArray = new byte[8 + offset];
        this.prevPos = 0;
        this.outPos = 0;
        this.key = key;

        byte[] tmpIn = null;

        if (len % 8 != 0 || len < 16) {
            return null;
        }

        this.prevBlock = decipherBlockAt(inputByteArray, offset);
        this.blockPos = this.prevBlock[0] & 7;
        // Length minus header, pad, the two salt bytes and the seven zeros. A 16-byte input whose
        // header says 7 pad bytes gives -1 and returns null; one that says 6 gives an empty
        // result.
        int count = (len - this.blockPos) - 10;
        if (count < 0) {
            return null;
        }
        for (int i = offset; i < outputByteArray.length; i++) {
            outputByteArray[i] = 0;
        }

        this.outBuf = new byte[count];
        this.prevPos = 0;
        this.outPos = 8;
        this.processed = 8;
        this.blockPos++;

        // Skips the two salt bytes. prevPos can stay 0 because the salt can at most spill from the
        // first block into the second, whose predecessor starts at 0.
        this.round = 1;
        while (this.round <= 2) {
            if (this.blockPos < 8) {
                this.blockPos++;
                this.round++;
            }
            if (this.blockPos == 8) {
                if (fillDecryptBlock(inputByteArray, offset, len)) {
                    tmpIn = inputByteArray;
                    outputByteArray = tmpIn;
                } else {
                    return null;
                }
            }
        }

        int dest = 0;

        while (count != 0) {
            if (this.blockPos < 8) {
                this.outBuf[dest] = (byte) (this.prevBlock[this.blockPos] ^ (outputByteArray[(this.prevPos + offset) + this.blockPos]));
                dest++;
                count--;
                this.blockPos++;
            }
            if (this.blockPos == 8) {
                // prevPos points at the block just finished, which is the ciphertext that the next
                // block's deciphered bytes must be XORed with.
                this.prevPos = this.outPos - 8;
                if (fillDecryptBlock(inputByteArray, offset, len)) {
                    tmpIn = inputByteArray;
                    outputByteArray = tmpIn;
                } else {
                    return null;
                }
            }
        }


        // The seven zeros always fill positions 1 to 7 of the last block. The refill reached after
        // the final check therefore reads nothing and returns true, because processed already
        // equals len.
        this.round = 1;
        while (this.round < 8) {
            if (this.blockPos < 8) {
                if ((this.prevBlock[this.blockPos] ^ (outputByteArray[(this.prevPos + offset) + this.blockPos])) != 0) {
                    return null;
                }
                this.blockPos++;
            }
            if (this.blockPos == 8) {
                this.prevPos = this.outPos;
                if (fillDecryptBlock(inputByteArray, offset, len)) {
                    tmpIn = inputByteArray;
                    outputByteArray = tmpIn;
                } else {
                    return null;
                }
            }

            this.round++;
        }
        return this.outBuf;
    }

    public byte[] decrypt(byte[] inputByteArray, byte[] key) {
        return decrypt(inputByteArray, 0, inputByteArray.length, key);
    }

    public byte[] encrypt(byte[] inputByteArray, int offset, int len, byte[] key) {
        this.inBlock = new byte[8];
        this.prevBlock = new byte[8];
        this.blockPos = 1;
        this.round = 0;
        this.prevPos = 0;
        this.outPos = 0;
        this.key = key;
        this.firstBlock = true;
        // Pads so that pad + len + 10 is a multiple of 8: len 5 gives 7, so one pad byte and 16
        // output bytes; len 6 needs no pad; len 0 needs 6.
        this.blockPos = (len + 10) % 8;
        if (this.blockPos != 0) {
            this.blockPos = 8 - this.blockPos;
        }
        this.outBuf = new byte[(this.blockPos + len) + 10];
        // Keeps five random high bits and stores the pad count (0 to 7) in the low three bits,
        // which decrypt reads back with & 7.
        this.inBlock[0] = (byte) ((nextRandomByte() & 248) | this.blockPos);
        for (int i = 1; i <= this.blockPos; i++) {
            this.inBlock[i] = (byte) (nextRandomByte() & 255);
        }
        this.blockPos++;
        for (int i = 0; i < 8; i++) {
            this.prevBlock[i] = (byte) 0;
        }
        this.round = 1;

        // Adds the two salt bytes. With 7 pad bytes the header block is already full, so it is
        // flushed before the salt starts a new block.
        while (this.round <= 2) {
            if (this.blockPos < 8) {
                this.blockPos++;
                this.inBlock[this.blockPos - 1] = (byte) (nextRandomByte() & 255);
                this.round++;
            }
            if (this.blockPos == 8) {
                flushBlock();
            }
        }

        int src = offset;

        // Copies input bytes one at a time into inBlock, from the caller's offset on, flushing
        // each full block; offset only carries the next read position.
        while (len > 0) {
            if (this.blockPos < 8) {
                byte[] block = this.inBlock;
                int pos = this.blockPos;
                this.blockPos = pos + 1;
                offset = src + 1;
                block[pos] = inputByteArray[src];
                len--;
            } else {
                offset = src;
            }
            if (this.blockPos == 8) {
                flushBlock();
                src = offset;
            } else {
                src = offset;
            }
        }

        this.round = 1;

        // Appends seven zero bytes. The layout puts the last one at position 7, so the final flush
        // happens here and the buffer comes out exactly full.
        while (this.round <= 7) {
            if (this.blockPos < 8) {
                this.blockPos++;
                this.inBlock[this.blockPos - 1] = 0;
                this.round++;
            }
            if (this.blockPos == 8) {
                flushBlock();
            }

        }

        return this.outBuf;
    }

    public byte[] encrypt(byte[] inputByteArray, byte[] key) {
        return encrypt(inputByteArray, 0, inputByteArray.length, key);
    }

    /**
     * Masks every sum to 32 bits to emulate unsigned 32-bit arithmetic, then writes the two words
     * big-endian through DataOutputStream.
     */
    private byte[] encipherBlock(byte[] inputByteArray) {
        int i = 16;
        try {
            long v0 = bytesToLong(inputByteArray, 0, 4);
            long v1 = bytesToLong(inputByteArray, 4, 4);

            long k0 = bytesToLong(this.key, 0, 4);
            long k1 = bytesToLong(this.key, 4, 4);
            long k2 = bytesToLong(this.key, 8, 4);
            long k3 = bytesToLong(this.key, 12, 4);

            long sum = 0;
            long delta = 0x9E3779B9L;

            while (true) {
                int remaining = i - 1;
                if (i <= 0) {
                    break;
                }
                sum = (sum + delta) & 0xFFFFFFFFL;
                v0 = (v0 + ((((v1 << 4) + k0) ^ (v1 + sum)) ^ ((v1 >>> 5) + k1))) & 0xFFFFFFFFL;
                v1 = (v1 + ((((v0 << 4) + k2) ^ (v0 + sum)) ^ ((v0 >>> 5) + k3))) & 0xFFFFFFFFL;

                i = remaining;
            }


            ByteArrayOutputStream outbytes = new ByteArrayOutputStream(8);
            DataOutputStream data = new DataOutputStream(outbytes);
            data.writeInt((int) v0);
            data.writeInt((int) v1);
            data.close();

            return outbytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private byte[] decipherBlockAt(byte[] inputByteArray, int offset) {
        int i = 16;
        try {
            long v0 = bytesToLong(inputByteArray, offset, 4);
            long v1 = bytesToLong(inputByteArray, offset + 4, 4);

            long k0 = bytesToLong(this.key, 0, 4);
            long k1 = bytesToLong(this.key, 4, 4);
            long k2 = bytesToLong(this.key, 8, 4);
            long k3 = bytesToLong(this.key, 12, 4);

            // sum after 16 encryption rounds
            long sum = 0xE3779B90L;
            long delta = 0x9E3779B9L;

            while (true) {
                int remaining = i - 1;
                if (i <= 0) {
                    break;
                }

                v1 = (v1 - ((((v0 << 4) + k2) ^ (v0 + sum)) ^ ((v0 >>> 5) + k3))) & 0xFFFFFFFFL;
                v0 = (v0 - ((((v1 << 4) + k0) ^ (v1 + sum)) ^ ((v1 >>> 5) + k1))) & 0xFFFFFFFFL;
                sum = (sum - delta) & 0xFFFFFFFFL;

                i = remaining;
            }

            ByteArrayOutputStream outbytes = new ByteArrayOutputStream(8);
            DataOutputStream data = new DataOutputStream(outbytes);

            data.writeInt((int) v0);
            data.writeInt((int) v1);
            data.close();

            return outbytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private byte[] decipherBlock(byte[] inputByteArray) {
        return decipherBlockAt(inputByteArray, 0);
    }

    /**
     * Mixes inBlock with the previous ciphertext (zeros for the first block) and enciphers it. The
     * result is XORed with the previous pre-encipher block, and the mixed inBlock is saved as the
     * new prevBlock. The next block thus depends on both earlier values, and decrypt undoes these
     * steps in reverse.
     */
    private void flushBlock() {
        this.blockPos = 0;

        while (this.blockPos < 8) {
            if (this.firstBlock) {
                this.inBlock[this.blockPos] = (byte) (this.inBlock[this.blockPos] ^ this.prevBlock[this.blockPos]);
            } else {
                this.inBlock[this.blockPos] = (byte) (this.inBlock[this.blockPos] ^ this.outBuf[this.prevPos + this.blockPos]);
            }
            this.blockPos++;
        }

        byte[] ret = encipherBlock(this.inBlock);
        System.arraycopy(ret, 0, this.outBuf, this.outPos, 8);
        this.blockPos = 0;
        while (this.blockPos < 8) {
            int i = this.outPos + this.blockPos;
            this.outBuf[i] = (byte) (this.outBuf[i] ^ this.prevBlock[this.blockPos]);
            this.blockPos++;
        }
        System.arraycopy(this.inBlock, 0, this.prevBlock, 0, 8);
        this.prevPos = this.outPos;
        this.outPos += 8;
        this.blockPos = 0;
        this.firstBlock = false;
    }

    /**
     * XORs the next ciphertext block into prevBlock and deciphers it, giving that block's
     * pre-encipher value. It returns true without a new block once processed reaches len, and
     * false only if deciphering fails.
     */
    private boolean fillDecryptBlock(byte[] input, int offset, int len) {
        this.blockPos = 0;
        do {
            if (this.blockPos >= 8) {
                this.prevBlock = decipherBlock(this.prevBlock);
                if (this.prevBlock == null) {
                    return false;
                }
                this.processed += 8;
                this.outPos += 8;
                this.blockPos = 0;
                return true;
            }
            if ((this.processed + this.blockPos) >= len) {
                return true;
            }
            this.prevBlock[this.blockPos] = (byte) (this.prevBlock[this.blockPos] ^ input[(this.outPos + offset) + this.blockPos]);
            this.blockPos++;
        } while (true);
    }

    /**
     * Returns a full random int; callers keep only the bits they need by masking.
     */
    private int nextRandomByte() {
        return this.random.nextInt();
    }
}
