package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;

import java.util.List;

/**
 * @Description: IQC检验
 */
public interface PurchaseIqcOperationService extends IService<PurchaseIqcOperation> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseIqcOperation>
	 */
	public List<PurchaseIqcOperation> selectByMainId(String mainId);
}
