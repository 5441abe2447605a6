/*
 * Declares the strategy item child-table service on top of the MyBatis-Plus IService, adding a
 * read and a delete that both key on the parent head id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;

import java.util.List;

/**
 * @Description: 物料分类策略项
 */
public interface MaterialClassificationStrategyService extends IService<MaterialClassificationStrategy> {
	
	/**
	 * 通过主表id查询子表下的策略项
	 * @param mainId
	 * @return
	 */
	public List<MaterialClassificationStrategy> selectByMainId(String mainId);

    void deleteByMainId(String id);
}
