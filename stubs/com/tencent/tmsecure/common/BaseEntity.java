package com.tencent.tmsecure.common;

/**
 * Stand-in for the security SDK's root entity type (outside code): the base of its data records.
 */
public class BaseEntity {
}
