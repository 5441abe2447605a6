package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;

import java.util.List;

/**
 * @Description: 采购合同历史主表
 */
public interface PurchaseContractHeadHisService extends IService<PurchaseContractHeadHis> {

	/**
	 * 供应商执行合同保存信息
	 * @param purchaseContractHeadHis
	 * @param purchaseContractItemHisList
	 * @param purchaseContractContentItemHisList
	 * @param attachmentDTOList
	 */
	public void saveMain(PurchaseContractHeadHis purchaseContractHeadHis,
			List<PurchaseContractItemHis> purchaseContractItemHisList, List<PurchaseContractContentItemHis> purchaseContractContentItemHisList, List<PurchaseAttachmentDTO> attachmentDTOList);
	
	/**
	 * 供应商执行合同编辑
	 * @param purchaseContractHeadHis
	 * @param purchaseContractItemHisList
	 * @param purchaseContractContentItemHisList
	 * @param attachmentDTOList
	 */
	public void updateMain(PurchaseContractHeadHis purchaseContractHeadHis,
			List<PurchaseContractItemHis> purchaseContractItemHisList,List<PurchaseContractContentItemHis> purchaseContractContentItemHisList,List<PurchaseAttachmentDTO> attachmentDTOList);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	public void  delMain (String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void  delBatchMain (List<String> idList);
	
}
