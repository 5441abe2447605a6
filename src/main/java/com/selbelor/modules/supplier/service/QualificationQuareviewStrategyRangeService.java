package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRange;

import java.util.List;

/**
 * @Description: 审查策略适用范围
 */
public interface QualificationQuareviewStrategyRangeService extends IService<QualificationQuareviewStrategyRange> {
	
	/**
	 * 通过主表id查询子表下的审查策略适用范围
	 * @param mainId
	 * @return
	 */
	public List<QualificationQuareviewStrategyRange> selectByMainId(String mainId);
}
