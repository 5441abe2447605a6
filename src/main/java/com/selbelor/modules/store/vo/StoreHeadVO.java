/*
 * Extends the StoreHead entity with three lists, the shop's items, related topman items and topman
 * records, so one object carries a store header and its detail rows. Accessors are written by
 * hand, and @ToString(callSuper = true) adds the inherited StoreHead fields to the toString
 * output.
 */
package com.selbelor.modules.store.vo;

import com.selbelor.modules.store.entity.StoreHead;
import com.selbelor.modules.store.entity.StoreItem;
import com.selbelor.modules.store.entity.StoreTopmanItem;
import com.selbelor.modules.store.entity.StoreTopmanRecord;
import lombok.ToString;

import java.util.List;

/**
 * @Description: store_head
 */
@ToString(callSuper = true)
public class StoreHeadVO extends StoreHead {
	private static final long serialVersionUID = 1L;
    /** 小店商品List**/
    private List<StoreItem> storeItemList;
    /** 小店相关达人List**/
    private List<StoreTopmanItem> storeTopmanItemList;
    /** 小店相关达人记录List**/
    private List<StoreTopmanRecord> storeTopmanRecordList;

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show here;
     * null is accepted.
     */
    public void setStoreItemList(List<StoreItem> storeItemList) {
        this.storeItemList = storeItemList;
    }

    public void setStoreTopmanItemList(List<StoreTopmanItem> storeTopmanItemList) {
        this.storeTopmanItemList = storeTopmanItemList;
    }

    public void setStoreTopmanRecordList(List<StoreTopmanRecord> storeTopmanRecordList) {
        this.storeTopmanRecordList = storeTopmanRecordList;
    }


    public List<StoreItem> getStoreItemList() {
        return storeItemList;
    }

    public List<StoreTopmanItem> getStoreTopmanItemList() {
        return storeTopmanItemList;
    }

    public List<StoreTopmanRecord> getStoreTopmanRecordList() {
        return storeTopmanRecordList;
    }

    /**
     * Needed because declaring the list constructor removes the implicit no-argument one.
     */
    public StoreHeadVO(){}
    /**
     * Sets only the three lists; inherited StoreHead fields stay as StoreHead's no-argument
     * constructor leaves them.
     */
    public StoreHeadVO(List<StoreItem> storeItemList,List<StoreTopmanItem> storeTopmanItemList,List<StoreTopmanRecord> storeTopmanRecordList){
        this.storeItemList = storeItemList;
        this.storeTopmanItemList = storeTopmanItemList;
        this.storeTopmanRecordList = storeTopmanRecordList;
    }
}
