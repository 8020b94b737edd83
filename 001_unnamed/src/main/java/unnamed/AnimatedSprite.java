package unnamed;

//动画

public abstract class AnimatedSprite {

    //动画刷新
    public abstract boolean update();

    //绘制
    public abstract void draw(android.graphics.Canvas canvas, android.graphics.Paint paint);

    //动画宽度
    public abstract int getWidth();

    //动画高度
    public abstract int getHeight();
}
