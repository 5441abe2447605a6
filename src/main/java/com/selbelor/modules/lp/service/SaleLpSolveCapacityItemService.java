/*
 * Service for SaleLpSolveCapacityItem that extends the MyBatis-Plus IService with a lookup of
 * items by mainId.
 */
package com.selbelor.modules.lp.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.lp.entity.SaleLpSolveCapacityItem;

import java.util.List;

public interface SaleLpSolveCapacityItemService extends IService<SaleLpSolveCapacityItem> {

	List<SaleLpSolveCapacityItem> selectByMainId(String mainId);
}
