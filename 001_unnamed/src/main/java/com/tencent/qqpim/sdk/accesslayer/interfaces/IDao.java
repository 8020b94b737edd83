package com.tencent.qqpim.sdk.accesslayer.interfaces;

import java.util.List;

import unnamed.ContactCursorReader;
import unnamed.FilterType;

/**
 * 【功能】    同步数据源接口: one kind of local data (contacts, SMS, call log, bookmarks, private
 * messages) that a sync run reads and writes, its entries named by id.
 */
public interface IDao {

    /** Result of a write to the data source. */
    public enum ENUM_IDaoReturnValue {
        ACTION_SUCCEED, ACTION_FAILED, ENTITY_NOT_FOUND
    }

    /** Adds the entity read from its field lines; its new id, or null when it could not be added. */
    public abstract String add(ContactCursorReader entity);

    public abstract ENUM_IDaoReturnValue delete(String id);

    public abstract List getAllEntityId(String[] conditions, boolean isPhonebookMode);

    public abstract boolean isExisted(String id);

    public abstract int queryNumber();

    /** The entity with that id, its field lines read as the filter says; null when there is none. */
    public abstract ContactCursorReader query(String id, FilterType filter);
}
