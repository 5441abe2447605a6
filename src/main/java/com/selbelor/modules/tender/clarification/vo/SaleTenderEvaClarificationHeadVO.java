/*
 * Adds the purchaser account, the purchaser's clarification item VOs and an attachment list to the
 * clarification-head entity. Only the attachment list is pre-initialised; the item list stays null
 * until it is set. The Lombok all-args constructor covers just these three fields.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 拟澄清函
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleTenderEvaClarificationHeadVO extends SaleTenderEvaClarificationHead {

	/**
	 * Explicit serialization version id, kept constant so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**采购商账号*/
    private String busAccount;
	/**采购商拟澄清函明细*/
	private List<SaleTenderEvaClarificationItemVO> purchaseTenderEvaClarificationItemList;
	/**采购商澄清函附件*/
	List<SaleAttachmentDTO> attachmentList = new ArrayList<>();
}
