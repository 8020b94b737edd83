package unnamed;

import BELNONOR.ChannelInfo;

import com.qq.jce.wup.UniPacket;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the channel (partner id) once; after the server answers 200 it stores what was sent, so
 * sendOperatingData sends it again only when the channel or the access key changes.
 */
class ChannelReportThread extends Thread {
    final ReportCollector collector;
    final ChannelInfo info;

    ChannelReportThread(ReportCollector collector, ChannelInfo info) {
        super("ChannelReportThread");
        this.collector = collector;
        this.info = info;
    }

    @Override
    public void run() {
        UniPacket uniPacket = new UniPacket();
        uniPacket.setEncodeName("UTF-8");
        uniPacket.setRequestId(1);
        uniPacket.setServantName("report");
        uniPacket.setFuncName("reportChannel");
        uniPacket.put("channel", info);
        AtomicInteger responseCode = new AtomicInteger();
        SyncSdkContext.sendRequest(CipherUtil.teaEncrypt(uniPacket.encode()), ConfigFactory.getJsyncBaseUrl(), responseCode);
        if (responseCode.get() == 200) {
            ConfigStore channelStore = ConfigManager.getInstance().getChannelConfig();
            channelStore.putBoolean("hrc", true);
            channelStore.putString("channel", info.id);
            channelStore.putString("chlc", AppServerConfig.getAccessKey());
        }
    }
}
