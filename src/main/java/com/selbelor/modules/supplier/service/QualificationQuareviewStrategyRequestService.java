package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRequest;

import java.util.List;

/**
 * @Description: 适用准入申请类型
 */
public interface QualificationQuareviewStrategyRequestService extends IService<QualificationQuareviewStrategyRequest> {
	
	/**
	 * 通过主表id查询子表下的适用准入申请类型
	 * @param mainId
	 * @return
	 */
	public List<QualificationQuareviewStrategyRequest> selectByMainId(String mainId);

}
