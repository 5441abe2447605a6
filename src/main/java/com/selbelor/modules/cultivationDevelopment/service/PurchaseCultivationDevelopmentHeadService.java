package com.selbelor.modules.cultivationDevelopment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentHead;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;

import java.util.List;

/**
 * @Description: 培养发展品类申请管理部
 */
public interface PurchaseCultivationDevelopmentHeadService extends IService<PurchaseCultivationDevelopmentHead> {

	/**
	 * 添加一对多
	 * @param purchaseCultivationDevelopmentHead
	 * @param purchaseCultivationDevelopmentItemList
	 */
	public void saveMain(PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead,List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList);
	
	/**
	 * 修改一对多
	 * @param purchaseCultivationDevelopmentHead
	 * @param purchaseCultivationDevelopmentItemList
	 */
	public void updateMain(PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead,List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	public void deleteMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);

	/**
	 * 自定义查询
	 *
	 * @param id
	 */
	public PurchaseCultivationDevelopmentHead selectOne(String id);
}
