package com.tencent.qqphonebook.ui.msg;

/**
 * Marker type of the compose screen's private constructors: helpers built by the screen take it as
 * a second argument (always null).
 */
public class CombineComposeAccessTag {
}
