package unnamed;

/**
 * 枚举类型：
 * 媒体类型
 */
public enum MediaType {
    UNKNOWN,//未知
    PTT,//语音
    PIC,//图片
    GRAFFIC,//涂鸦
    AVATA;//头像
}
