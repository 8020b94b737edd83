/*
 * Reads graffiti data through AnalyzeTool and ZipTool. The header helpers return the type or
 * version byte, and readFileBytes loads a file's bytes. The size helpers unzip those bytes, decode
 * them as a UniPacket and read the drawing width and height from its "data" entry. Every
 * AnalyzeTool call is wrapped so that a failure prints a stack trace and yields 0 or null.
 */
package unnamed;

import Graffiti.TotalGraffitiData;

import com.brarevio.tool.AnalyzeTool;
import com.brarevio.tool.ZipTool;
import com.qq.jce.wup.UniPacket;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class GraffitiDecoder {
    /**
     * A failure also returns 0, so callers cannot tell it apart from a real type 0; readVersion
     * behaves the same way.
     */
    public static byte readType(byte[] data) {
        byte type = (byte) 0;
        try {
            return AnalyzeTool.getType(data);
        } catch (Exception e) {
            e.printStackTrace();
            return type;
        }
    }

    public static byte readVersion(byte[] data) {
        byte version = (byte) 0;
        try {
            return AnalyzeTool.getVersion(data);
        } catch (Exception e) {
            e.printStackTrace();
            return version;
        }
    }

    public static byte[] readFileBytes(String file) {
        byte[] dataByteArr = null;
        try {
            return AnalyzeTool.FileTransformToData(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return dataByteArr;
        } catch (IOException e) {
            e.printStackTrace();
            return dataByteArr;
        } catch (Exception e) {
            e.printStackTrace();
            return dataByteArr;
        }
    }

    public static void readDrawSize(String file, AtomicReference width, AtomicReference height) {
        // readFileBytes can return null, and that value goes on to ZipTool without a check.
        parseDrawSize(readFileBytes(file), width, height);
    }

    /**
     * Width and height are set only when the "data" entry decodes to type 2; otherwise both
     * references keep whatever the caller put in them. Exceptions from unzipping or decoding are
     * not caught here.
     */
    public static void parseDrawSize(byte[] data, AtomicReference width, AtomicReference height) {
        UniPacket material = new UniPacket();
        material.decode(ZipTool.unZipArray(data));
        TotalGraffitiData graffiti = (TotalGraffitiData) material.get("data");
        if (graffiti != null && graffiti.getType() == 2) {
            width.set(graffiti.getDrawdata().width);
            height.set(graffiti.getDrawdata().height);
        }
    }
}
