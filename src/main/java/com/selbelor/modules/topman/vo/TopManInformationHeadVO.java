/*
 * Bundles an inherited head record with nine lists of its related detail rows (analysis data,
 * brand, category, goods, live, shop and video items) so they travel as one object. Lombok adds a
 * no-argument constructor, a toString that also prints the superclass fields, and a getter and
 * setter for each list. The explicit constructor fills all nine lists at once. Nothing here checks
 * or fills the lists, so any of them may be null.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.topman.entity.TopManAnalysisDataItem;
import com.selbelor.modules.topman.entity.TopManBrandAnalysisItem;
import com.selbelor.modules.topman.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.topman.entity.TopManGoodsItemList;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.topman.entity.TopManLiveItemList;
import com.selbelor.modules.topman.entity.TopManLiveItemMain;
import com.selbelor.modules.topman.entity.TopManShopItemList;
import com.selbelor.modules.topman.entity.TopManVideoItemList;
import com.selbelor.modules.topman.entity.TopManVideoItemMain;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * The no-argument constructor leaves every list null until its setter assigns it.
 */
@NoArgsConstructor
@ToString(callSuper = true)
public class TopManInformationHeadVO extends TopManInformationHead {
	
	private static final long serialVersionUID = 1L;

	@Setter
	@Getter
	private List<TopManAnalysisDataItem> topManAnalysisDataItemList;

	@Setter
	@Getter
	private List<TopManBrandAnalysisItem> topManBrandAnalysisItemList;

	@Setter
	@Getter
	private List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList;

	@Setter
	@Getter
	private List<TopManGoodsItemList> topManGoodsItemListList;

	@Setter
	@Getter
	private List<TopManLiveItemMain> topManLiveItemMainList;

	@Setter
	@Getter
	private List<TopManLiveItemList> topManLiveItemListList;

	@Setter
	@Getter
	private List<TopManShopItemList> topManShopItemListList;

	@Setter
	@Getter
	private List<TopManVideoItemMain> topManVideoItemMainList;

	@Setter
	@Getter
	private List<TopManVideoItemList> topManVideoItemListList;

	/**
	 * Stores each argument by reference in the field of the same name, so later changes to a
	 * passed list show through this object. None of the inherited head fields is set from these
	 * arguments.
	 */
	public TopManInformationHeadVO(List<TopManAnalysisDataItem> topManAnalysisDataItemList , List<TopManBrandAnalysisItem> topManBrandAnalysisItemList , List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList , List<TopManGoodsItemList> topManGoodsItemListList , List<TopManLiveItemMain> topManLiveItemMainList , List<TopManLiveItemList> topManLiveItemListList , List<TopManShopItemList> topManShopItemListList , List<TopManVideoItemMain> topManVideoItemMainList , List<TopManVideoItemList> topManVideoItemListList) {
		this.topManAnalysisDataItemList=topManAnalysisDataItemList;
		this.topManBrandAnalysisItemList=topManBrandAnalysisItemList;
		this.topManCategoryAnalysisItemList=topManCategoryAnalysisItemList;
		this.topManGoodsItemListList=topManGoodsItemListList;
		this.topManLiveItemMainList=topManLiveItemMainList;
		this.topManLiveItemListList=topManLiveItemListList;
		this.topManShopItemListList=topManShopItemListList;
		this.topManVideoItemMainList=topManVideoItemMainList;
		this.topManVideoItemListList=topManVideoItemListList;
	}
}
