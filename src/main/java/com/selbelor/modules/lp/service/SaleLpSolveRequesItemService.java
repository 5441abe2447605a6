/*
 * Service for SaleLpSolveRequesItem that extends MyBatis-Plus IService with a lookup of items by
 * mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.SaleLpSolveRequesItem;

import java.util.List;

public interface SaleLpSolveRequesItemService extends IService<SaleLpSolveRequesItem> {

	List<SaleLpSolveRequesItem> selectByMainId(String mainId);
}
