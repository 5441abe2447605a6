/*
 * Declares stock occupancy operations: occupying and releasing quantities from lists of occupancy
 * records, and refreshing stock from a set of cache keys.
 */
package com.selbelor.modules.extend.api.mainData.service;

import com.selbelor.modules.extend.api.mainData.dto.StockOccupancyRecordDTO;

import java.util.List;
import java.util.Set;

/**
 * 商品服务占用库存服务
 */
public interface StockOccupancyRpcService {

    void occupyQuantity(List<StockOccupancyRecordDTO> occupyRecord);

    void releaseQuantity(List<StockOccupancyRecordDTO> releaseRecord);

    /**
     * 刷新库存
     * @param cacheKeys
     */
    void refreshQuantity(Set<String> cacheKeys);

}
