/*
 * Holds one bitmap of a FrameAnimation with its display time in milliseconds. The frame counts as
 * expired once that many milliseconds have passed since resetTimer last stamped it.
 */
package unnamed;

import android.graphics.Bitmap;

class AnimationFrame {
    //图片
    Bitmap bitmap;
    //周期
    int duration;
    //上次切换时间
    long lastSwitchTime;
    //属于某一个FrameAnimation
    final FrameAnimation owner;

    AnimationFrame(FrameAnimation owner, Bitmap bitmap, int duration) {
        super();
        this.owner = owner;
        this.bitmap = bitmap;
        this.duration = duration;
    }

    //当前帧时长是否已到
    boolean isFrameExpired() {
        return (System.currentTimeMillis() - this.lastSwitchTime) >= this.duration;
    }

    //重置帧时间
    void resetTimer() {
        this.lastSwitchTime = System.currentTimeMillis();
    }
}
