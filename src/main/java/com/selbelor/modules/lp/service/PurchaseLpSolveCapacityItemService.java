/*
 * Service for PurchaseLpSolveCapacityItem that extends the MyBatis-Plus IService with a lookup of
 * items by mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.PurchaseLpSolveCapacityItem;

import java.util.List;

public interface PurchaseLpSolveCapacityItemService extends IService<PurchaseLpSolveCapacityItem> {

	List<PurchaseLpSolveCapacityItem> selectByMainId(String mainId);
}
