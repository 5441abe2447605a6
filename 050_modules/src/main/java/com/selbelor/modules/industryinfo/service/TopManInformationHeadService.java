package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManAnalysisDataItem;
import com.selbelor.modules.industryinfo.entity.TopManBrandAnalysisItem;
import com.selbelor.modules.industryinfo.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.industryinfo.entity.TopManGoodsItemList;
import com.selbelor.modules.industryinfo.entity.TopManInformationHead;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemList;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemMain;
import com.selbelor.modules.industryinfo.entity.TopManShopItemList;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemList;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemMain;

import java.util.List;

/**
 * @Description: 账号信息
 */
public interface TopManInformationHeadService extends IService<TopManInformationHead> {

	/**
	 * @Description: 添加主表下所有数据
	 * @param topManInformationHead
	 * @param topManBrandAnalysisItemList
	 * @param topManCategoryAnalysisItemList
	 * @param topManAnalysisDataItemList
	 */
	public void saveMain(TopManInformationHead topManInformationHead,
                         List<TopManAnalysisDataItem> topManAnalysisDataItemList, List<TopManBrandAnalysisItem> topManBrandAnalysisItemList, List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList
, List<TopManGoodsItemList> topManGoodsItemListList, List<TopManLiveItemMain> topManLiveItemMainList, List<TopManLiveItemList> topManLiveItemListList, List<TopManShopItemList> topManShopItemListList, List<TopManVideoItemMain> topManVideoItemMainList, List<TopManVideoItemList> topManVideoItemListList) ;

	/**
	 * @Description: 修改主表下所有数据
	 * @param topManInformationHead
	 * @param topManBrandAnalysisItemList
	 * @param topManCategoryAnalysisItemList
	 * @param topManAnalysisDataItemList
	 */
	public void updateMain(TopManInformationHead topManInformationHead,
                           List<TopManAnalysisDataItem> topManAnalysisDataItemList, List<TopManBrandAnalysisItem> topManBrandAnalysisItemList, List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList,
                           List<TopManGoodsItemList> topManGoodsItemListList, List<TopManLiveItemMain> topManLiveItemMainList, List<TopManLiveItemList> topManLiveItemListList, List<TopManShopItemList> topManShopItemListList, List<TopManVideoItemMain> topManVideoItemMainList, List<TopManVideoItemList> topManVideoItemListList);
	
	/**
	 * @Description: 删除主表下所有数据
	 * @param id
	 */
	public void deleteMain (String id);

	/**
	 * @Description: 批量删除数据
	 * @param idList
	 */
	public void deleteBatchMain (List<String> idList);

}
