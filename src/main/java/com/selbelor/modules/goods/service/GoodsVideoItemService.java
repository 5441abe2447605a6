/*
 * Declares the service for GoodsVideoItem rows, with lookup by main id and a filtered list.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsVideoItem;

import java.util.List;

/**
 * @Description: 商品视频达人
 */
public interface GoodsVideoItemService extends IService<GoodsVideoItem> {

    List<GoodsVideoItem> selectByMainId(String mainId);

    /**
     * Narrows one main id's rows with a GoodsItemQueryDTO.
     */
    List<GoodsVideoItem> videoList(String mainId, GoodsItemQueryDTO queryVo);

}
