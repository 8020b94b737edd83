// Stand-in for the Mms app's com.android.mms.model.LayoutModel: the region layout of a slideshow,
// which a composed message part keeps beside its slides.
package com.android.mms.model;

public class LayoutModel extends Model {
}
