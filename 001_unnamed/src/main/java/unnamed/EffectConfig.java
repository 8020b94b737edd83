package unnamed;

/**
 * 动画配置项
 * 
 */
public class EffectConfig {
    /**
     * Default arrays are shared by every instance that does not set its own, so writing into an
     * array returned by a getter changes the defaults for all configs.
     */
    final public static float[] DEFAULT_SCALE = new float[] {
            10f, 10f
    };
    final public static int[] DEFAULT_SIZE = new int[] {
            300, 500
    };
    final public static int[] ZERO_OFFSET = new int[] {
            0, 0
    };
    final public static int[] DEFAULT_DURATION = new int[] {
            1000, 1500
    };
    final public static int[] DEFAULT_DELAY = new int[] {
            0, 200
    };
    /**
     * Empty key finds no bitmap in EffectGroup, so static-image modes skip this config unless a
     * key is set.
     */
    private String key = "";
    /**
     * Type 7 makes EffectGroup build a single-frame FrameAnimation; type 5 selects a multi-frame
     * animation built from every bitmap.
     */
    private int type = 7;
    private int interpolator = 1;
    private int direction = 1;
    private int[] delayRange = DEFAULT_DELAY;
    private int[] durationRange = DEFAULT_DURATION;
    /**
     * Each range array is read as {min, max} and passed to GeometryUtil.randomInt; {1, 1} here
     * means exactly one sprite per config.
     */
    private int[] repeatCount = new int[] {
            1, 1
    };
    private float[] startScale = DEFAULT_SCALE;
    private float[] endScale = DEFAULT_SCALE;
    /**
     * offsetRange feeds the sprites' duration argument and speedRange their pause argument in
     * EffectGroup, despite the names.
     */
    private int[] offsetRange = DEFAULT_SIZE;
    private int[] speedRange = ZERO_OFFSET;

    /**
     * @return the initialScale
     */
    public float[] getStartScale() {
        return startScale;
    }

    /**
     * @param initialScale the initialScale to set
     */
    public void setStartScale(float[] initialScale) {
        this.startScale = initialScale;
    }

    /**
     * @return the finalScale
     */
    public float[] getEndScale() {
        return endScale;
    }

    /**
     * @param finalScale the finalScale to set
     */
    public void setEndScale(float[] finalScale) {
        this.endScale = finalScale;
    }

    /**
     * @return the delay
     */
    public int[] getDelayRange() {
        return delayRange;
    }

    /**
     * @param delay the delay to set
     */
    public void setDelayRange(int[] delay) {
        this.delayRange = delay;
    }

    /**
     * @return the duration
     */
    public int[] getDurationRange() {
        return durationRange;
    }

    /**
     * @param duration the duration to set
     */
    public void setDurationRange(int[] duration) {
        this.durationRange = duration;
    }

    /**
     * @return the offsetRange
     */
    public int[] getOffsetRange() {
        return offsetRange;
    }

    /**
     * @param offsetRange the offsetRange to set
     */
    public void setOffsetRange(int[] offsetRange) {
        this.offsetRange = offsetRange;
    }

    /**
     * @return the speedRange
     */
    public int[] getSpeedRange() {
        return speedRange;
    }

    /**
     * @param speedRange the speedRange to set
     */
    public void setSpeedRange(int[] speedRange) {
        this.speedRange = speedRange;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the interpolator
     */
    public int getInterpolator() {
        return interpolator;
    }

    /**
     * @param interpolator the interpolator to set
     */
    public void setInterpolator(int interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * @return the direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * @return the repeatCount
     */
    public int[] getRepeatCount() {
        return repeatCount;
    }

    /**
     * @param repeatCount the repeatCount to set
     */
    public void setRepeatCount(int[] repeatCount) {
        this.repeatCount = repeatCount;
    }
}
