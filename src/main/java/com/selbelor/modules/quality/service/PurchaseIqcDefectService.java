package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;

import java.util.List;

/**
 * @Description: 采购IQC检验结果
 */
public interface PurchaseIqcDefectService extends IService<PurchaseIqcDefect> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseIqcDefect>
	 */
	public List<PurchaseIqcDefect> selectByMainId(String mainId);
}
