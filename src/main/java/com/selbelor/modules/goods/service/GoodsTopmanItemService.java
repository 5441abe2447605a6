/*
 * Declares the service for GoodsTopmanItem rows, with lookup by main id, statistics over
 * GoodsTopmanRecord lists and a DTO-driven query.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsTopmanItem;
import com.selbelor.modules.goods.entity.GoodsTopmanRecord;

import java.util.List;

/**
 * @Description: els_goods_topman_item_list
 */
public interface GoodsTopmanItemService extends IService<GoodsTopmanItem> {

    List<GoodsTopmanItem> selectByMainId(String mainId);

    /**
     * 统计
     * @param records
     * @param queryVo
     * @return
     */
    List<GoodsTopmanRecord> statisticsList(List<GoodsTopmanRecord> records, GoodsTopmanItemQueryDTO queryVo);

    /**
     * 查询
     * @param queryVo
     * @return
     */
    List<GoodsTopmanItem> queryList(GoodsTopmanItemQueryDTO queryVo);

}
