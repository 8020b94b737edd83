/*
 * Turns a list of EffectConfig entries and a map of named bitmaps into MovingSprite children of
 * this group, all built once in the constructor. For each config, buildEffects draws a random
 * repeat count. For each repeat it draws a delay and a duration, creates a sprite chosen by the
 * config's type, and picks start and end points just outside the group's bounds from the config's
 * direction. It then chooses an Android interpolator from the config's code and adds a
 * MovingSprite that wraps these values. For type 5, a frame sequence shared by every such sprite
 * is built from all bitmaps in the map before the loop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.Set;

public class EffectGroup extends GroupNode {
    /**
     * Holds EffectConfig entries. Each entry is read by index, and the first one decides whether
     * the frame sequence is built.
     */
    private java.util.List configs;
    /**
     * Maps a config key to its Bitmap. For type 5, every value becomes a frame.
     */
    private java.util.Map bitmapMap;
    private android.graphics.Paint paint;

    //FrameAnimation需要如下两个数据
    private Bitmap[] bitmaps;
    /**
     * One duration per frame, kept parallel to bitmaps and passed with it to each type 5
     * FrameAnimation.
     */
    private int[] frameDurations;

    /**
     * buildEffects runs last because it reads bitmapMap, configs and paint, and all three must be
     * assigned first.
     */
    public EffectGroup(int left, int top, int width, int height, java.util.Map bitmapMap, java.util.List configs, android.graphics.Paint paint) {
        super(left, top, width, height, 0, 0);
        this.bitmapMap = bitmapMap;
        this.configs = configs;
        this.paint = new Paint();

        this.buildEffects();
    }

    /**
     * The first config is read before the loop, so configs must hold at least one entry. If that
     * entry is type 5 and the bitmap map is empty, the method returns without adding any child.
     */
    private void buildEffects() {
        //帧动画：BEGIN
        if (((EffectConfig) this.configs.get(0)).getType() == 5) {
            // Frames follow whatever order the map's key set iterates in, so that order decides
            // the frame order.
            Set keys = this.bitmapMap.keySet();
            if (keys != null && keys.size() > 0) {
                bitmaps = new Bitmap[keys.size()];
                int index = 0;
                for (Object key : keys) {
                    bitmaps[index] = (Bitmap) this.bitmapMap.get(key);
                    index++;
                }

                // Every frame gets 100 ms. For example, 8 bitmaps make a loop of about 800 ms when
                // update is called often enough.
                this.frameDurations = new int[bitmaps.length];
                //全部为100ms
                for (int i = 0; i < this.frameDurations.length; i++) {
                    frameDurations[i] = 100;
                }
            } else {
                //没有数据
                return;
            }
        }
        //帧动画：END

        for (int type = 0; type < this.configs.size(); type++) {
            EffectConfig effectConfig = (EffectConfig) this.configs.get(type);
            //图片
            String key = effectConfig.getKey();
            //类型
            int mode = effectConfig.getType();
            //插值器
            int interpolationMode = effectConfig.getInterpolator();
            //方向
            int direction = effectConfig.getDirection();
            //次数
            int[] repeatRange = effectConfig.getRepeatCount();
            // Sets the number of sprites built from this config. A result of 0 or less adds
            // nothing for the config.
            int repeat = GeometryUtil.randomInt(repeatRange[0], repeatRange[1]);

            // Each pass builds an independent sprite with its own delay, duration and path, so
            // copies of one config start and move at different times.
            for (int k = 0; k < repeat; k++) {
                //延迟
                int[] delayRange = effectConfig.getDelayRange();
                //时长
                int[] durationRange = effectConfig.getDurationRange();
                int delay = GeometryUtil.randomInt(delayRange[0], delayRange[1]);
                int duration = GeometryUtil.randomInt(durationRange[0], durationRange[1]);

                //创建动画对象
                AnimatedSprite sprite = null;

                // Type 5 sprites share the bitmaps and frameDurations arrays. Those arrays are
                // filled only when the first config is type 5.
                if (mode == 5) {
                    sprite = new FrameAnimation(bitmaps, frameDurations);
                } else {
                    //静态图片
                    Bitmap bitmap = (Bitmap) this.bitmapMap.get(key);
                    // A key with no bitmap in the map gives no sprite for this pass. The continue
                    // also skips the path and interpolator work.
                    if (bitmap == null) {
                        continue;
                    }

                    // The start-scale and end-scale ranges are reused differently by sprite type:
                    // degrees per update for type 1, the maximum angle for types 2 and 6, and the
                    // scale bounds for type 3.
                    float initialScaleMin = ((EffectConfig) this.configs.get(type)).getStartScale()[0];
                    float initialScaleMax = ((EffectConfig) this.configs.get(type)).getStartScale()[1];
                    float finalScaleMin = ((EffectConfig) this.configs.get(type)).getEndScale()[0];
                    float finalScaleMax = ((EffectConfig) this.configs.get(type)).getEndScale()[1];
                    int[] offsetRange = ((EffectConfig) this.configs.get(type)).getOffsetRange();
                    int[] speedRange = ((EffectConfig) this.configs.get(type)).getSpeedRange();
                    // These two random values go to ScalingSprite and OscillatingRotationSprite as
                    // the cycle duration and the pause after it, in that order. With EffectConfig
                    // defaults, the duration comes from the 300 to 500 range.
                    int pauseTime = GeometryUtil.randomInt(offsetRange[0], offsetRange[1]);
                    int rotateSpeed = GeometryUtil.randomInt(speedRange[0], speedRange[1]);

                    //生成动画实例
                    switch (mode) {
                        case 1:
                            // For SpinningSprite the random start scale becomes the degrees added
                            // per update, not a scale.
                            sprite = new SpinningSprite(bitmap, GeometryUtil.randomFloat(initialScaleMin, initialScaleMax));
                            break;

                        case 3:
                            sprite = new ScalingSprite(bitmap,
                                    GeometryUtil.randomFloat(initialScaleMin, initialScaleMax), GeometryUtil.randomFloat(finalScaleMin,
                                            finalScaleMax), pauseTime, rotateSpeed);
                            break;

                        case 4:
                            sprite = new FadingSprite(bitmap, GeometryUtil.randomFloat(initialScaleMin, initialScaleMax), GeometryUtil
                                    .randomFloat(finalScaleMin, finalScaleMax), pauseTime, rotateSpeed);
                            break;

                        // Types 2 and 6 both rotate the bitmap about its centre by up to the
                        // random angle. Type 2 passes reverse as true, so it jumps between that
                        // angle and 0 instead of sweeping.
                        case 2:
                            sprite = new OscillatingRotationSprite(bitmap, GeometryUtil.randomFloat(initialScaleMin, initialScaleMax), true,
                                    pauseTime, rotateSpeed);
                            break;

                        case 6:
                            sprite = new OscillatingRotationSprite(bitmap, GeometryUtil.randomFloat(initialScaleMin, initialScaleMax), false,
                                    pauseTime, rotateSpeed);
                            break;

                        // Type 7 is the EffectConfig default. It draws the bitmap unchanged as a
                        // single-frame FrameAnimation, so only the MovingSprite path animates it.
                        case 7:
                            sprite = new FrameAnimation(bitmap);
                            break;

                        default:
                            //默认旋转动画
                            sprite = new SpinningSprite(bitmap, GeometryUtil.randomFloat(initialScaleMin, initialScaleMax));
                            break;
                    }
                }

                //储存动画开始和结束坐标
                int startX = 0;
                int startY = 0;
                int endX = 0;
                int endY = 0;

                // These sizes come from the plain bitmap, or from the first frame, and ignore any
                // scaling or rotation the sprite applies when drawn.
                int spriteW = sprite.getWidth();
                int spriteH = sprite.getHeight();

                //计算开始和结束坐标
                switch (direction) {
                    // In a straight vertical fall, x stays at a random column that keeps the whole
                    // sprite within the width. y runs from one sprite height above the top to one
                    // sprite height below the bottom. Example: width 480, height 800 and a 60 by
                    // 60 sprite give x in 0 to 420 and y from -60 to 860.
                    case 1://从上到下
                        startX = GeometryUtil.randomInt(0, this.width - spriteW);
                        startY = 0 - spriteH;
                        endX = startX;
                        endY = height + spriteH;
                        break;

                    case 2://从下到上
                        startX = GeometryUtil.randomInt(0, this.width - spriteW);
                        startY = height + spriteH;
                        endX = startX;
                        endY = 0 - spriteH;
                        break;

                    // Horizontal paths mirror the vertical ones. They use a random row that keeps
                    // the sprite within the height and run from one sprite width beyond one side
                    // to one sprite width beyond the other.
                    case 3://从左到右
                        startX = 0 - spriteW;
                        startY = GeometryUtil.randomInt(0, this.height - spriteH);
                        endX = width + spriteW;
                        endY = startY;
                        break;

                    case 4://从右到左
                        startX = width + spriteW;
                        startY = GeometryUtil.randomInt(0, this.height - spriteH);
                        endX = 0 - spriteW;
                        endY = startY;
                        break;

                    // Diagonal paths start and end in a band one to four sprite sizes outside a
                    // corner, because << 2 multiplies by 4. Example: a 40 by 40 sprite in a 480 by
                    // 800 group starts with x and y in -160 to -40 and ends with x in 480 to 640
                    // and y in 800 to 960.
                    case 5://从左上到右下
                        startX = GeometryUtil.randomInt(0 - (spriteW << 2), 0 - spriteW);
                        startY = GeometryUtil.randomInt(0 - (spriteH << 2), 0 - spriteH);
                        endX = GeometryUtil.randomInt(width, width + (spriteW << 2));
                        endY = GeometryUtil.randomInt(height, height + (spriteH << 2));
                        break;

                    case 6://从右下到左上
                        startX = GeometryUtil.randomInt(width, width + (spriteW << 2));
                        startY = GeometryUtil.randomInt(height, height + (spriteH << 2));
                        endX = GeometryUtil.randomInt(0 - (spriteW << 2), 0 - spriteW);
                        endY = GeometryUtil.randomInt(0 - (spriteH << 2), 0 - spriteH);
                        break;

                    case 7://从右上到左下
                        startX = GeometryUtil.randomInt(width, width + (spriteW << 2));
                        startY = GeometryUtil.randomInt(0 - (spriteH << 2), 0 - spriteH);
                        endX = GeometryUtil.randomInt(0 - (spriteW << 2), 0 - spriteW);
                        endY = GeometryUtil.randomInt(height, height + (spriteH << 2));
                        break;

                    case 8://从左下到右上
                        startX = GeometryUtil.randomInt(0 - (spriteW << 2), 0 - spriteW);
                        startY = GeometryUtil.randomInt(height, height + (spriteH << 2));
                        endX = GeometryUtil.randomInt(width, width + (spriteW << 2));
                        endY = GeometryUtil.randomInt(0 - (spriteH << 2), 0 - spriteH);
                        break;

                    // Any direction outside 1 to 8 takes the same path as case 1.
                    default://默认从上到下
                        startX = GeometryUtil.randomInt(0, this.width - spriteW);
                        startY = 0 - spriteH;
                        endX = startX;
                        endY = height + spriteH;
                        break;
                }

                BaseInterpolator animationInterpolator = null;

                //创建插值器
                switch (interpolationMode) {
                    case 1://匀速
                        animationInterpolator = new LinearInterpolator();
                        break;

                    case 2://加速
                        animationInterpolator = new AccelerateInterpolator();
                        break;

                    case 3://减速
                        animationInterpolator = new DecelerateInterpolator();
                        break;

                    case 4://先加速再减速
                        animationInterpolator = new AccelerateDecelerateInterpolator();
                        break;

                    case 5://超出最终位置还在运动，直到超出一定距离后停止回到最终位置
                        animationInterpolator = new OvershootInterpolator();
                        break;

                    case 6://动画体在最后运行的时候有一个弹球的效果
                        animationInterpolator = new BounceInterpolator();
                        break;

                    case 7://动画循环播放特定的次数，速率改变沿着正弦曲线
                        // The argument 5 sets the number of sine cycles over the animation.
                        animationInterpolator = new CycleInterpolator(5);
                        break;

                    // Backs up first, then overshoots the end and settles back onto it.
                    case 8:
                        animationInterpolator = new AnticipateOvershootInterpolator();
                        break;

                    // Backs up first, then moves forward to the end without overshooting.
                    case 9:
                        animationInterpolator = new AnticipateInterpolator();
                        break;

                    // Unknown codes give linear motion, the same as code 1.
                    default:
                        animationInterpolator = new LinearInterpolator();
                        break;
                }

                //创建运动动画节点，并添加到父节点
                this.addChild(new MovingSprite(sprite, startX, startY, this.width, this.height, endX, endY,
                        animationInterpolator, delay, duration, this.paint));
            }
        }
    }
}
