/*
 * Extends the goods header with seven child lists: goods items, plus item and record lists for
 * influencers, videos and lives. One object can therefore return a goods header together with all
 * its details. Lombok generates the accessors, and toString includes the inherited header fields.
 */
package com.selbelor.modules.industryinfo.vo;

import com.selbelor.modules.industryinfo.entity.GoodsHead;
import com.selbelor.modules.industryinfo.entity.GoodsItem;
import com.selbelor.modules.industryinfo.entity.GoodsLiveItem;
import com.selbelor.modules.industryinfo.entity.GoodsLiveRecord;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanItem;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;
import com.selbelor.modules.industryinfo.entity.GoodsVideoItem;
import com.selbelor.modules.industryinfo.entity.GoodsVideoRecord;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Description: 商品明细
 */
@Getter
@Setter
@ToString(callSuper = true)
public class GoodsHeadVO extends GoodsHead {

	private static final long serialVersionUID = 1L;

	private List<GoodsItem> goodsItemList;
	private List<GoodsTopmanItem> goodsTopmanItemList;
	private List<GoodsTopmanRecord> goodsTopmanRecordList;
	private List<GoodsVideoItem> goodsVideoItemList;
	private List<GoodsVideoRecord> goodsVideoRecordList;
	private List<GoodsLiveItem> goodsLiveItemList;
	private List<GoodsLiveRecord> goodsLiveRecordList;

	public GoodsHeadVO() {
	}

	/**
	 * Sets only the seven lists. Inherited header fields stay unset and must be filled through the
	 * setters.
	 */
	public GoodsHeadVO(List<GoodsItem> goodsItemList, List<GoodsTopmanItem> goodsTopmanItemList, List<GoodsTopmanRecord> goodsTopmanRecordList, List<GoodsVideoItem> goodsVideoItemList, List<GoodsVideoRecord> goodsVideoRecordList, List<GoodsLiveItem> goodsLiveItemList, List<GoodsLiveRecord> goodsLiveRecordList) {
		this.goodsItemList = goodsItemList;
		this.goodsTopmanItemList = goodsTopmanItemList;
		this.goodsTopmanRecordList = goodsTopmanRecordList;
		this.goodsVideoItemList = goodsVideoItemList;
		this.goodsVideoRecordList = goodsVideoRecordList;
		this.goodsLiveItemList = goodsLiveItemList;
		this.goodsLiveRecordList = goodsLiveRecordList;
	}
}
