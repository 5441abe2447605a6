package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;

import java.util.List;

/**
 * @Description: 合同模板历史记录
 */
public interface PurchaseContractTemplateHeadHisService extends IService<PurchaseContractTemplateHeadHis> {

	/**
	 * 添加合同模板历史记录
	 * @param purchaseContractTemplateHeadHis
	 * @param purchaseContractTemplateItemHisList
	 */
	public void saveMain(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList);
	
	/**
	 * 修改合同模板历史记录
	 * @param purchaseContractTemplateHeadHis
	 * @param purchaseContractTemplateItemHisList
	 */
	public void updateMain(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList);
	
	/**
	 * 删除合同模板历史记录
	 * @param id
	 */
	public void delMain(String id);
	
	/**
	 * 批量删除合同模板历史记录
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);
	
}
