package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.ProCommissionHead;

import java.util.List;

/**
 * @Description: pro_commission_head
 */
public interface ProCommissionHeadService extends IService<ProCommissionHead> {

	/**
	 * 添加一对多
	 * @param proCommissionHead
	 */
	void add(ProCommissionHead proCommissionHead);
	
	/**
	 * 修改一对多
	 * @param proCommissionHead
	 */
	void edit(ProCommissionHead proCommissionHead);

	/**
	 * 删除一对多
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除一对多
	 * @param ids
	 */
	void deleteBatch(List<String> ids);

	/**
	 * 统计商品
	 * @param supId
	 * @param priceUnit
	 */
	void statistics(String supId, String priceUnit);
}
