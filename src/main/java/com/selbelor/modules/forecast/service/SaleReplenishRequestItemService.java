/*
 * Service contract for SaleReplenishRequestItem rows, adding lookup and delete by a parent id
 * string to the generic IService operations.
 */
package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestItem;

import java.util.List;

public interface SaleReplenishRequestItemService extends IService<SaleReplenishRequestItem> {

    List<SaleReplenishRequestItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
