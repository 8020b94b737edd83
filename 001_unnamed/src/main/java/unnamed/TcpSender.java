/*
 * TCP connection that sends length-prefixed, header-wrapped Qxin packets with retries and also
 * serves as the dormancy toggle. isEnabled records the dormancy start, sends a hello through the
 * HelloSender given at construction and returns true when the hello fails. setEnabled forwards the
 * dormancy-end flag to the registered listener.
 */
package unnamed;

public class TcpSender extends TcpConnection implements PlotToggle, RetryListener {
    private long dormancyStart;
    //休眠通知监听
    private DormancyListener listener;
    private boolean dormant;
    private HelloSender helloSender;

    public TcpSender(byte preamble, HelloSender sender, boolean logEnabled) {
        super(preamble, logEnabled);
        this.dormancyStart = 0;
        this.dormant = false;
        this.helloSender = sender;
    }

    public void setDormancyListener(DormancyListener listener) {
        this.listener = listener;
    }

    public void setDormancyStart(long dormancyStart) {
        this.dormancyStart = dormancyStart;
    }

    public boolean sendDataWithRetry(byte[] data, boolean useNewProtocol, int retryCount) {
        Logger.e("QxinTcpNetwork", "sendDataAsyncNew()", "useQXinNewProtocol", Boolean.valueOf(useNewProtocol), "retryCount", Integer.valueOf(retryCount));
        boolean sent = false;
        int i;
        // Stops at the first successful attempt; a retry count of 0 or less returns false without
        // sending.
        for(i = 0; i < retryCount; ++i) {
            sent = this.sendDataOnce(data, useNewProtocol);
            if(sent) {
                break;
            }
        }

        return sent;
    }

    private boolean sendDataOnce(byte[] data, boolean useNewProtocol) {
        boolean sent = false;
        Logger.e("QxinTcpNetwork", "sendDataAsyncNew()", "useQXinNewProtocol", Boolean.valueOf(useNewProtocol));
        try {
            // The length is prepended first, and the header is wrapped around that result.
            sent = this.sendData(StreamUtil.wrapWithHeader(StreamUtil.prependLength(data), useNewProtocol));
        }
        catch(TcpSendException e) {
            Logger.e("QxinTcpNetwork", "sendDataAsyncNew()", "SendNetworkException e", e.toString());
            // When allowed, the stored last packet is sent again, but that result is not assigned,
            // so this attempt still returns false and the outer loop may try again.
            if(this.canResend()) {
                this.sendData(this.lastPacket);
            }
        }
        catch(PlotException e) {
            Logger.e("QxinTcpNetwork", "sendDataAsyncNew()", "NetworkException e", e.toString());
        }

        return sent;
    }

    @Override
    public boolean sendData(byte[] data) throws PlotException {
        return super.sendData(data);
    }

    private void updateDormancyTime() {
        // Resets the start when it was never set or lies in the future, for example after the
        // clock moved back.
        if(this.dormancyStart <= 0 || this.dormancyStart > System.currentTimeMillis()) {
            this.dormancyStart = System.currentTimeMillis();
        }
    }

    @Override
    public boolean isEnabled() {
        boolean shouldNotify = false;
        Logger.e("QxinTcpNetwork", "onDormancyerShouldNotifyStart()");
        this.updateDormancyTime();
        assert this.helloSender != null : "null == mIHelloSender";

        // With assertions off, a null HelloSender is tolerated and no notification is requested.
        if(this.helloSender != null) {
            boolean helloSent = this.helloSender.isHelloSent();
            Logger.e("QxinTcpNetwork", "onDormancyerShouldNotifyStart()", "sendHelloSucc", Boolean.valueOf(helloSent));
            if(!helloSent) {
                shouldNotify = true;
            }
        }

        return shouldNotify;
    }

    @Override
    public void setEnabled(boolean dormancyEnd) {
        Logger.e("QxinTcpNetwork", "onDormancyerShouldStart()", "dormancyEnd", Boolean.valueOf(dormancyEnd));
        // Without a listener the flag is dropped.
        if(this.listener != null) {
            this.listener.onDormancyEnd(dormancyEnd);
        }
    }
}
