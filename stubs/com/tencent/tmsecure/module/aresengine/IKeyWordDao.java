/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import java.util.ArrayList;
import java.util.List;

/** The blocked keywords; contains tells whether a message text holds one of them. */
public interface IKeyWordDao {
    boolean contains(String text);

    void setAll(List keywords);

    ArrayList getAll();
}
