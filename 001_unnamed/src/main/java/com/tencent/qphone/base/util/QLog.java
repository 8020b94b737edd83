package com.tencent.qphone.base.util;

import unnamed.Logger;

/**
 * The log facade under the name this package uses; all members are Logger's.
 */
public class QLog extends Logger {
}
