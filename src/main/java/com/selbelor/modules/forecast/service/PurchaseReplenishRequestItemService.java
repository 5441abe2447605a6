/*
 * Service contract for PurchaseReplenishRequestItem rows, adding lookup and delete by a parent id
 * string to the generic IService operations.
 */
package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;

import java.util.List;

public interface PurchaseReplenishRequestItemService extends IService<PurchaseReplenishRequestItem> {

    List<PurchaseReplenishRequestItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
