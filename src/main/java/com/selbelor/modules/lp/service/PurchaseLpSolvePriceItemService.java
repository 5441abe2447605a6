/*
 * Service for PurchaseLpSolvePriceItem that extends the MyBatis-Plus IService with a lookup of
 * items by mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.PurchaseLpSolvePriceItem;

import java.util.List;

public interface PurchaseLpSolvePriceItemService extends IService<PurchaseLpSolvePriceItem> {

	List<PurchaseLpSolvePriceItem> selectByMainId(String mainId);
}
