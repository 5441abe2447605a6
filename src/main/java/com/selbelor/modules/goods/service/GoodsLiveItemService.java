/*
 * Declares the service for GoodsLiveItem rows, with lookup by main id and a filtered list.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsLiveItem;

import java.util.List;

/**
 * @Description: els_goods_live_item_list
 */
public interface GoodsLiveItemService extends IService<GoodsLiveItem> {

    List<GoodsLiveItem> selectByMainId(String mainId);

    /**
     * Narrows the rows of one main id with the conditions in GoodsItemQueryDTO.
     */
    List<GoodsLiveItem> videoList(String mainId, GoodsItemQueryDTO queryVo);

}
