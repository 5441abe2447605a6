package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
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

import java.util.List;

/**
 * Service of the talent heads (mcn_topMan_information_head) with their analysis, goods, shop, live
 * and video rows.
 */
public interface TopManInformationHeadService extends IService<TopManInformationHead> {

    /**
     * Saves a head with all its child rows. The lists hold, in this order, the head's analysis,
     * brand, category, goods, live summary, live, shop, video summary and video rows.
     */
    void saveMain(TopManInformationHead topManInformationHead, List<TopManAnalysisDataItem> topManAnalysisDataItemList, List<TopManBrandAnalysisItem> topManBrandAnalysisItemList, List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList, List<TopManGoodsItemList> topManGoodsItemListList, List<TopManLiveItemMain> topManLiveItemMainList, List<TopManLiveItemList> topManLiveItemListList, List<TopManShopItemList> topManShopItemListList, List<TopManVideoItemMain> topManVideoItemMainList, List<TopManVideoItemList> topManVideoItemListList);

    /**
     * Updates a head and takes the given lists as its child rows. The lists come in the same order
     * as in saveMain.
     */
    void updateMain(TopManInformationHead topManInformationHead, List<TopManAnalysisDataItem> topManAnalysisDataItemList, List<TopManBrandAnalysisItem> topManBrandAnalysisItemList, List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList, List<TopManGoodsItemList> topManGoodsItemListList, List<TopManLiveItemMain> topManLiveItemMainList, List<TopManLiveItemList> topManLiveItemListList, List<TopManShopItemList> topManShopItemListList, List<TopManVideoItemMain> topManVideoItemMainList, List<TopManVideoItemList> topManVideoItemListList);

    /**
     * Deletes the head with this id together with its child rows.
     */
    void deleteMain(String id);

    /**
     * Deletes every head in the list together with its child rows.
     */
    void deleteBatchMain(List<String> idList);
}
