package com.tencent.qqphonebook.ui.msg;

/**
 * Holds no members; the id type lives in IdModel$Id.
 */
public class IdModel {
}
