/*
 * Remembers the code for why the connection was last rebuilt and turns it into a short Chinese
 * label for logs or reports. The code starts at -1, which reads as "other" until a reason is set.
 */
package unnamed;

public class ReconnectReason {
    final ConnectionManager manager;
    private int reason;

    public ReconnectReason(ConnectionManager manager) {
        this.manager = manager;
        this.reason = -1;
    }

    /**
     * While a login is in progress the new reason is ignored, so the code that started that login
     * stays recorded.
     */
    public void setReason(int reason) {
        if (manager.isLogining()) {
            return;
        }

        this.reason = reason;
    }

    public String getReasonText() {
        String result;
        // Codes 0 to 16 have labels, such as 10 for dormancy end and 11 for hello failure; -1 and
        // any code above 16 fall through to "other".
        switch (this.reason) {
            case 0: {
                result = "手机启动";
                break;
            }
            case 1: {
                result = "修改时间";
                break;
            }
            case 2: {
                result = "ip重定向";
                break;
            }
            case 3: {
                result = "回包重定向";
                break;
            }
            case 4: {
                result = "点亮屏幕";
                break;
            }
            case 5: {
                result = "进程序";
                break;
            }
            case 6: {
                result = "切换网络";
                break;
            }
            case 7: {
                result = "开关Q信";
                break;
            }
            case 8: {
                result = "用户点击上线";
                break;
            }
            case 9: {
                result = "使用Q信功能";
                break;
            }
            case 10: {
                result = "休眠结束";
                break;
            }
            case 11: {
                result = "hello失败";
                break;
            }
            case 12: {
                result = "文本失败";
                break;
            }
            case 13: {
                result = "流失败";
                break;
            }
            case 14: {
                result = "被踢下线";
                break;
            }
            case 15: {
                result = "svr要求";
                break;
            }
            case 16: {
                result = "syserrRelogin";
                break;
            }
            // Also reached for negative codes, including the initial -1.
            default: {
                result = "other";
            }
        }

        return result;
    }
}
