/*
 * Declares access to StoreItem statistics rows, tied to a store head by head id.
 * StoreHeadServiceImpl reads one row per head with the time selector "30", and filters heads by
 * the head ids of items that match a query.
 */
package com.selbelor.modules.store.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreItem;

import java.util.List;

/**
 * @Description: 店铺分析
 */
public interface StoreItemService extends IService<StoreItem> {
    List<StoreItem> selectByMainId(String mainId);

    /**
     * 列表查询
     *
     * @param queryDTO
     * @return
     */
    List<StoreItem> queryList(StoreHeadQueryDTO queryDTO);

    /**
     * 查询
     *
     * @param headId
     * @return
     */
    StoreItem queryStoreItem(String headId, String timeSelect);

    void deleteByMainId(String id);

    void deleteBatch(List<String> idList);
}
