package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 开票申请表
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BpContractApplyInvoicingVO extends BpContractApplyInvoicing {

	/**
	 * 明细
	 */
    private List<BpContractInvoiceInfo> bpContractInvoiceInfos;

	/**
	 * 附件信息集合
	 */
	private List<PurchaseAttachmentDTO> attachmentDTOS;
}
