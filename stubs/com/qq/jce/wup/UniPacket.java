// Stand-in for the outside WUP library's com.qq.jce.wup.UniPacket (not available from any
// registry): a request or response packet that carries the servant and function it calls, a
// request id and the named values of UniAttribute. encode() writes a 4-byte big-endian total
// length, then a JCE record: 1 version, 2 packet type, 3 message type, 4 request id,
// 5 servant name, 6 function name, 7 the encoded values, 8 timeout, 9 context, 10 status.
package com.qq.jce.wup;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class UniPacket extends UniAttribute {
    private static final short VERSION = 3;
    private int requestId;
    private String servantName = "";
    private String funcName = "";

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public String getServantName() {
        return servantName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncName() {
        return funcName;
    }

    @Override
    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(VERSION, 1);
        os.write((byte) 0, 2);
        os.write(0, 3);
        os.write(requestId, 4);
        os.write(servantName, 5);
        os.write(funcName, 6);
        os.write(super.encode(), 7);
        os.write(0, 8);
        os.write(new HashMap<String, String>(), 9);
        os.write(new HashMap<String, String>(), 10);
        byte[] body = os.toByteArray();
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    @Override
    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length < 4 || ByteBuffer.wrap(buffer).getInt() != buffer.length) {
            throw new JceDecodeException("bad packet length");
        }
        byte[] body = new byte[buffer.length - 4];
        System.arraycopy(buffer, 4, body, 0, body.length);
        JceInputStream is = new JceInputStream(body);
        is.setServerEncoding(encodeName);
        short version = is.read((short) 0, 1, true);
        if (version != VERSION) {
            throw new JceDecodeException("unsupported packet version " + version);
        }
        requestId = is.read(0, 4, true);
        servantName = is.readString(5, true);
        funcName = is.readString(6, true);
        super.decode(is.read(new byte[0], 7, true));
    }

}
