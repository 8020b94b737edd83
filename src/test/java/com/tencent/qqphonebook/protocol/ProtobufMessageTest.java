package com.tencent.qqphonebook.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CmdType;
import unnamed.DeviceInfoMessage;
import unnamed.PayloadMessageBuilder;
import unnamed.PersonInfoBuilder;
import unnamed.PlotMessage;
import unnamed.RequestHeaderBuilder;
import unnamed.RequestHeader;
import unnamed.ResponsePackage;
import unnamed.ResponsePackageBuilder;

/** The protobuf messages of the device report and the long-link package, written and parsed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtobufMessageTest {

    @Test
    public void deviceReportWithNestedDeviceInfoRoundTrips() throws Exception {
        PayloadMessageBuilder info = DeviceInfoMessage.newBuilder();
        info.setImei("860000000000001");
        info.setScreenWidth(480);
        info.setDualSim(-1);
        PersonInfoBuilder report = PlotMessage.newBuilder();
        report.setCount(2);
        report.setName("860000000000001");
        report.setSubInfo(info.buildChecked());
        report.setFlags(0);

        PersonInfoBuilder parsed = PlotMessage.newBuilder();
        parsed.mergeFrom(report.buildChecked().toByteArray());
        PlotMessage got = parsed.buildChecked();

        assertEquals(2, got.getCount());
        assertEquals("860000000000001", got.getName());
        assertTrue(got.hasTimeout());
        assertFalse(got.hasUrl());
        assertEquals(480, got.getConfig().getScreenWidth());
        assertEquals(-1, got.getConfig().getDualSim());
        assertFalse(got.getConfig().hasImsi());
    }

    @Test
    public void longLinkPackageCarriesHeaderAndBody() throws Exception {
        RequestHeaderBuilder header = RequestHeader.newBuilder();
        header.setCmdType(CmdType.Cmd_CSSyncReq.getNumber());
        header.setCompressType(1);
        header.setOriginalLength(300);
        header.setDeviceKey("device-key");
        ResponsePackageBuilder pkg = ResponsePackage.newBuilder();
        pkg.setInfo(header.buildChecked());
        pkg.setExtra(ByteString.copyFromUtf8("body"));

        ResponsePackage got = ResponsePackage.parseFrom(pkg.buildChecked().toByteArray());

        assertEquals(CmdType.Cmd_CSSyncReq.getNumber(), got.getInfo().getCmdType());
        assertEquals(1, got.getInfo().getCompressType());
        assertEquals(300, got.getInfo().getOriginalLength());
        assertEquals("device-key", got.getInfo().getDeviceKey());
        assertEquals("body", got.getExtra().toStringUtf8());
    }
}
