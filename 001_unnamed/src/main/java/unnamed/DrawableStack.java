package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A background of several layers of which one is drawn at a time; selectLayer picks it. A null
 * layer draws nothing.
 */
public class DrawableStack extends Drawable {

	private final Drawable[] layers;
	private int selected = 0;

	public DrawableStack(Drawable[] layers) {
		this.layers = layers;
	}

	public void selectLayer(int index) {
		if (index >= 0 && index < layers.length && index != selected) {
			selected = index;
			invalidateSelf();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Drawable d = layers[selected];
		if (d != null) {
			d.setBounds(getBounds());
			d.draw(canvas);
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		for (Drawable d : layers) {
			if (d != null) {
				d.setBounds(bounds);
			}
		}
	}

	@Override
	public void setAlpha(int alpha) {
		for (Drawable d : layers) {
			if (d != null) {
				d.setAlpha(alpha);
			}
		}
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		for (Drawable d : layers) {
			if (d != null) {
				d.setColorFilter(filter);
			}
		}
	}

	@Override
	public int getOpacity() {
		Drawable d = layers[selected];
		return d == null ? PixelFormat.TRANSPARENT : d.getOpacity();
	}
}
