package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;
import com.selbelor.modules.contract.vo.PurchaseContractTemplateHeadVO;

import java.util.List;

/**
 * @Description: 合同模板
 */
public interface PurchaseContractTemplateHeadService extends IService<PurchaseContractTemplateHead> {

	/**
	 * 添加合同模板
	 * @param purchaseContractTemplateHead
	 * @param purchaseContractTemplateItemList
	 */
	public void saveMain(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList);
	
	/**
	 * 修改合同模板
	 * @param purchaseContractTemplateHead
	 * @param purchaseContractTemplateItemList
	 */
	public void updateMain(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList);

	/**
	 * 删除合同模板
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 作废合同模板
	 * @param id
	 */
	public void cancel(String id);

	/**
	 * 复制合同模板
	 * @param templateHead
	 */
	void copy(PurchaseContractTemplateHeadVO templateHead);

	/**
	 * 批量删除合同模板
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

	/**
	 * 修改合同模板版本号
	 *
	 * @param purchaseContractTemplateHead
	 */
    void upgradeVersion(PurchaseContractTemplateHead purchaseContractTemplateHead);
}
