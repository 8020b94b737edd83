package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap with a clockwise rotation of 0, 90, 180 or 270 degrees.
 */
public class RotatableBitmap
{

	private Bitmap bitmap;
	private int rotation;

	public RotatableBitmap( Bitmap b )
	{
		bitmap = b;
		rotation = 0;
	}

	/**
	 * Set rotation degree.
	 * 
	 * @param r
	 *            0, 90, 180, 270 - clockwise
	 */
	public void setRotation( int r )
	{
		rotation = r;
	}

	/**
	 * Get rotation degree.
	 * 
	 * @return 0, 90, 180, 270
	 */
	public int getRotation()
	{
		return rotation;
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public void setBitmap( Bitmap b )
	{
		bitmap = b;
	}

	/**
	 * Get matrix for rotation and translation in the final rotated bitmap
	 */
	public Matrix getRotationMatrix()
	{

		Matrix m = new Matrix();

		if ( rotation != 0 )
		{
			// translate the bitmap to the originCord
			m.preTranslate( -( bitmap.getWidth() / 2 ), -( bitmap.getHeight() / 2 ) );

			// rotate the bitmap
			m.postRotate( rotation );

			// translate the bitmap to the center of converted canvas
			m.postTranslate( getRotatedWidth() / 2, getRotatedHeight() / 2 );
		}

		return m;

	}

	/**
	 * It tells whether the bitmap is rotated 90 or 270 degree, which counts as
	 * sideways.
	 */
	public boolean isSideways(){

        // 90/90=1 and 270/90=3 are odd, so both count as sideways; 0 and 180 do not.
        return ( rotation / 90 ) % 2 != 0;

    }

	public int getRotatedWidth(){

		return isSideways() ? bitmap.getHeight() : bitmap.getWidth();

	}

	public int getRotatedHeight(){

		return isSideways() ? bitmap.getWidth() : bitmap.getHeight();

	}

}
