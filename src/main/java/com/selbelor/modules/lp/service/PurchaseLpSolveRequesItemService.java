/*
 * Service for PurchaseLpSolveRequesItem that extends the MyBatis-Plus IService with a lookup of
 * items by mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.PurchaseLpSolveRequesItem;

import java.util.List;

public interface PurchaseLpSolveRequesItemService extends IService<PurchaseLpSolveRequesItem> {

	List<PurchaseLpSolveRequesItem> selectByMainId(String mainId);
}
