/*
 * Service for SaleLpSolveResultItem that extends MyBatis-Plus IService with a lookup of items by
 * mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.SaleLpSolveResultItem;

import java.util.List;

public interface SaleLpSolveResultItemService extends IService<SaleLpSolveResultItem> {

	List<SaleLpSolveResultItem> selectByMainId(String mainId);
}
