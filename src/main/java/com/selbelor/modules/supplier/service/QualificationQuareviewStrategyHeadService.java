package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyHead;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRange;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRequest;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategySupplier;

import java.util.List;

/**
 * @Description: 准入审查策略表头
 */
public interface QualificationQuareviewStrategyHeadService extends IService<QualificationQuareviewStrategyHead> {

	/**
	 * 添加一对多
	 *
	 * @param qualificationQuareviewStrategyHead
	 * @param qualificationQuareviewStrategyRangeList
	 * @param qualificationQuareviewStrategyRequestList
	 * @param qualificationQuareviewStrategySupplierList
	 */
	public void saveMain(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead,
			List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList,
			List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList,
			List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList);
	
	/**
	 * 修改一对多
	 *
	 * @param qualificationQuareviewStrategyHead
	 * @param qualificationQuareviewStrategyRangeList
	 * @param qualificationQuareviewStrategyRequestList
	 * @param qualificationQuareviewStrategySupplierList
	 */
	public void updateMain(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead,
			List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList,
			List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList,
			List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList);

	/**
	 * 发布
	 *
	 * @param qualificationQuareviewStrategyHead
	 * @param qualificationQuareviewStrategyRangeList
	 * @param qualificationQuareviewStrategyRequestList
	 * @param qualificationQuareviewStrategySupplierList
	 */
	public void publish(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead,
						List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList,
						List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList,
						List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList);

	/**
	 * 删除一对多
	 */
	public void delMain(String id);
	
	/**
	 * 失效
	 */
	public void invalid(String id);
	
	/**
	 * 批量删除一对多
	 */
	public void delBatchMain(List<String> idList);
	
}
