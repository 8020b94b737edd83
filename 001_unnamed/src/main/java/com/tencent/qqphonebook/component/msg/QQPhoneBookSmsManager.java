package com.tencent.qqphonebook.component.msg;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class QQPhoneBookSmsManager
{
}
