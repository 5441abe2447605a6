/*
 * Service for PurchaseLpSolveResultItem that extends the MyBatis-Plus IService with a lookup of
 * items by mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.PurchaseLpSolveResultItem;

import java.util.List;

public interface PurchaseLpSolveResultItemService extends IService<PurchaseLpSolveResultItem> {

	List<PurchaseLpSolveResultItem> selectByMainId(String mainId);
}
