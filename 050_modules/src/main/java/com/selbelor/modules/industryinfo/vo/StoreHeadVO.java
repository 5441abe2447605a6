/*
 * Extends the store header with lists of store items, influencer items and influencer records, so
 * a store can be returned with its details. toString includes the header fields.
 */
package com.selbelor.modules.industryinfo.vo;

import com.selbelor.modules.industryinfo.entity.StoreHead;
import com.selbelor.modules.industryinfo.entity.StoreItem;
import com.selbelor.modules.industryinfo.entity.StoreTopmanItem;
import com.selbelor.modules.industryinfo.entity.StoreTopmanRecord;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Description: 店铺主档
 */
@Getter
@Setter
@ToString(callSuper = true)
public class StoreHeadVO extends StoreHead {

	private static final long serialVersionUID = 1L;

	private List<StoreItem> storeItemList;
	private List<StoreTopmanItem> storeTopmanItemList;
	private List<StoreTopmanRecord> storeTopmanRecordList;

	public StoreHeadVO() {
	}

	/**
	 * Only the lists are set here. The inherited header fields stay unset.
	 */
	public StoreHeadVO(List<StoreItem> storeItemList, List<StoreTopmanItem> storeTopmanItemList, List<StoreTopmanRecord> storeTopmanRecordList) {
		this.storeItemList = storeItemList;
		this.storeTopmanItemList = storeTopmanItemList;
		this.storeTopmanRecordList = storeTopmanRecordList;
	}
}
