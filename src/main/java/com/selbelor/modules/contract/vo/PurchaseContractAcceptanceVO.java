/*
 * Extends the acceptance record with an attachment list so both travel as one object; Lombok's
 * all-args constructor takes only that list.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
* @Description: 合同下物料的验收单VO类
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseContractAcceptanceVO extends PurchaseContractAcceptance {

	/**
	 * Static, so Lombok leaves it out of accessors and constructors.
	 */
	private static final long serialVersionUID = 1L;

	/**
    * 从表：合同下附件
    */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

}
