package com.selbelor.modules.notice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.notice.entity.PurchaseNoticeTemplate;

import java.util.List;

/**
 * @Description: 采购公告模板配置
 */
public interface PurchaseNoticeTemplateService extends IService<PurchaseNoticeTemplate> {

	/**
	 * 添加数据
	 * 
	 * @param purchaseNoticeTemplate
	 */
	public void savePurchaseNoticeTemplate(PurchaseNoticeTemplate purchaseNoticeTemplate);

	/**
	 * 修改数据
	 * 
	 * @param purchaseNoticeTemplate
	 */
	public void updatePurchaseNoticeTemplate(PurchaseNoticeTemplate purchaseNoticeTemplate);

	/**
	 * 删除数据
	 * 
	 * @param id
	 */
	public void delPurchaseNoticeTemplate(String id);

	/**
	 * 批量删除数据
	 * 
	 * @param idList
	 */
	public void delBatchPurchaseNoticeTemplate(List<String> idList);

}
