package com.tencent.qqphonebook.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import NORVANO.AccInfo;
import NORVANO.DevInf;
import NORVANO.PhotoItem;
import NORVANO.PhotoReq;
import NORVANO.PhotoSpec;
import QXIN.CSSendMsg;
import QXIN.EvilUser;
import QXIN.IdInfo;
import QXIN.MsgInfo;
import QXIN.SCGetEvilNumberRet;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Protocol structs through the JCE streams and a WUP packet, as the app sends and reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JceCodecTest {

    @Test
    public void imMessageRoundTripsWithNestedIdsAndAttributeMap() {
        HashMap<Integer, byte[]> attrs = new HashMap<>();
        attrs.put(3, new byte[]{1, 2, 3});
        attrs.put(70000, new byte[0]);
        MsgInfo info = new MsgInfo(1, 1234567890123L, 1700000000L, new IdInfo(42L, 1, "13800000000"),
                new IdInfo(0L, 2, "\u4f60\u597d"), 0L, -5, 300, attrs, 2);
        CSSendMsg req = new CSSendMsg();
        req.info = info;
        req.data = "hello".getBytes();

        CSSendMsg got = new CSSendMsg();
        got.readFrom(new JceInputStream(req.toByteArray()));

        assertEquals(info, got.info);
        assertNotSame(info, got.info);
        assertEquals("\u4f60\u597d", got.info.toId.id);
        assertEquals(-5, got.info.msgFlags);
        assertEquals(300, got.info.expireTimeLen);
        assertEquals(2, got.info.groupType);
        assertArrayEquals(new byte[]{1, 2, 3}, got.info.attrs.get(3));
        assertEquals(0, got.info.attrs.get(70000).length);
        assertArrayEquals("hello".getBytes(), got.data);

        StringBuilder text = new StringBuilder();
        got.display(text, 0);
        assertTrue(text.toString(), text.toString().contains("msgId: 1234567890123"));
    }

    @Test
    public void mapOfStructListsRoundTrips() {
        ArrayList<EvilUser> fraud = new ArrayList<>();
        fraud.add(new EvilUser("10086", 1));
        fraud.add(new EvilUser("95555", 3));
        Map<Integer, ArrayList<EvilUser>> evils = new HashMap<>();
        evils.put(7, fraud);
        evils.put(8, new ArrayList<EvilUser>());
        SCGetEvilNumberRet ret = new SCGetEvilNumberRet(2, new byte[]{9}, evils);

        SCGetEvilNumberRet got = new SCGetEvilNumberRet();
        got.readFrom(new JceInputStream(ret.toByteArray()));

        assertEquals(2, got.type);
        assertEquals(fraud, got.evils.get(7));
        assertTrue(got.evils.get(8).isEmpty());
    }

    @Test
    public void requestTravelsInUniPacketUnderItsName() {
        PhotoItem item = new PhotoItem("17", "d41d8cd98f00b204e9800998ecf8427e", "", "");
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(item);
        PhotoReq req = new PhotoReq();
        req.setUserInfo(new AccInfo(1, "13800000000", "key", "lc"));
        req.setDevInfo(new DevInf());
        PhotoSpec spec = new PhotoSpec();
        spec.setHeight((short) 640);
        spec.setWide((short) 640);
        req.setPhotoSpec(spec);
        req.setPhotoList(photos);
        req.setSyncType(213);

        UniPacket out = new UniPacket();
        out.setEncodeName("UTF-8");
        out.setRequestId(1);
        out.setServantName("norvano");
        out.setFuncName("photoReq");
        out.put("req", req);
        byte[] wire = out.encode();

        UniPacket in = new UniPacket();
        in.setEncodeName("UTF-8");
        in.decode(wire);
        assertEquals("norvano", in.getServantName());
        assertEquals("photoReq", in.getFuncName());
        assertEquals(1, in.getRequestId());
        PhotoReq got = (PhotoReq) in.get("req");
        assertEquals(213, got.syncType);
        assertEquals(640, got.photoSpec.height);
        assertEquals("13800000000", got.userInfo.acc);
        assertEquals(photos, got.photoList);
    }

    @Test
    public void missingRequiredTagFailsAndMissingOptionalKeepsDefault() {
        // Only tag 0 (type) is present: MsgInfo requires tags 0 to 5.
        MsgInfo partial = new MsgInfo();
        partial.type = 4;
        byte[] onlyType = new byte[]{0x00, 0x04};
        try {
            partial.readFrom(new JceInputStream(onlyType));
            fail("required tag 1 is missing");
        } catch (JceDecodeException expected) {
        }
        // PhotoSpec's size (tag 2) is optional: when absent the current value stays.
        JceOutputStream os = new JceOutputStream();
        os.write((short) 96, 0);
        os.write((short) 1000, 1);
        PhotoSpec got = new PhotoSpec();
        got.setSize(77);
        got.readFrom(new JceInputStream(os.toByteArray()));
        assertEquals(96, got.height);
        assertEquals(1000, got.wide);
        assertEquals(77, got.size);
    }
}
