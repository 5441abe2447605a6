/*
 * Service for SaleLpSolvePriceItem that extends MyBatis-Plus IService with a lookup of items by
 * mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.SaleLpSolvePriceItem;

import java.util.List;

public interface SaleLpSolvePriceItemService extends IService<SaleLpSolvePriceItem> {

	List<SaleLpSolvePriceItem> selectByMainId(String mainId);
}
