package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;

import java.util.List;

/**
 * @Description: 开票申请
 */
public interface BpContractApplyInvoicingService extends IService<BpContractApplyInvoicing> {

	/**
	 * 新增
	 * @param bpContractApplyInvoicing
	 */
	public void add(BpContractApplyInvoicing bpContractApplyInvoicing);
	
	/**
	 * 编辑
	 * @param bpContractApplyInvoicing
	 * @param invoiceInfos
	 * @param attachmentDTOList
	 */
	public void edit(BpContractApplyInvoicing bpContractApplyInvoicing,List<BpContractInvoiceInfo> invoiceInfos,List<PurchaseAttachmentDTO> attachmentDTOList);
	
	/**
	 * 删除
	 * @param id
	 */
	public void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void deleteBatch(List<String> idList);
	
	/**
	 * 撤回
	 * @param id
	 */
	public void withdraw(String id);

	/**
	 * 开票
	 * @param bpContractApplyInvoicing
	 * @param invoiceInfos
	 */
	BpContractApplyInvoicing onKeyInvoiced(BpContractApplyInvoicing bpContractApplyInvoicing, List<BpContractInvoiceInfo> invoiceInfos);

	/**
	 * 主动刷新接口
	 * @param bpInvoiceInfoId
	 * @return
	 */
	BpContractInvoiceInfo refreshNuonuoStatus(String bpInvoiceInfoId);

	/**
	 * 重开
	 * @param bpInvoiceInfoId
	 * @return
	 */
	BpContractInvoiceInfo reInvoice(String bpInvoiceInfoId);

	/**
	 * 请求退票
	 * @param bpApplyInvoiceId
	 */
	void returnInvoice(String bpApplyInvoiceId);

	/**
	 * 供应商确定退票
	 * @param bpApplyInvoiceId
	 *
	 */
	void configReturnInvoice(String bpApplyInvoiceId, String billCode);

	/**
	 * 供应商拒绝退票
	 * @param bpApplyInvoiceId
	 */
	void refuseReturnInvoice(String bpApplyInvoiceId);
}
