package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.PurchaseIqcResultDetail;

import java.util.List;

/**
 * @Description: 采购IQC结果记录
 */
public interface PurchaseIqcResultDetailService extends IService<PurchaseIqcResultDetail> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseIqcResultDetail>
	 */
	public List<PurchaseIqcResultDetail> selectByMainId(String mainId);
}
