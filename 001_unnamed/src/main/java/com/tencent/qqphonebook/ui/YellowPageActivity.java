package com.tencent.qqphonebook.ui;

/**
 * 号簿快查页面
 */
public class YellowPageActivity extends BaseActivity
{
}
