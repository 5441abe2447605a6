package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseIqcResultSum;

import java.util.List;

/**
 * @Description: 采购IQC检验类型
 */
public interface PurchaseIqcResultSumService extends IService<PurchaseIqcResultSum> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseIqcResultSum>
	 */
	public List<PurchaseIqcResultSum> selectByMainId(String mainId);
}
