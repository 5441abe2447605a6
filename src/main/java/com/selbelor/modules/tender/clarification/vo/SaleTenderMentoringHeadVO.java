/*
 * Extends a mentoring head with a buyer account, mentoring items and attachments. @Valid makes
 * bean validation check each item, and through it that item's own attachments, as well as each
 * head attachment. The item list starts null while the attachment list starts empty, and the
 * all-args constructor sets only these three fields.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 陪标信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleTenderMentoringHeadVO extends SaleTenderMentoringHead {
	
	/**
	 * Set explicitly, so the serialization version is not derived from the class structure.
	 */
	private static final long serialVersionUID = 1L;

	/**采购商账号*/
	private String busAccount;

	/**陪标明细*/
	@Valid
	private List<SaleTenderMentoringItemVO> purchaseTenderMentoringItemList;

	/**采购商陪标附件*/
	@Valid
	List<SaleAttachmentDTO> attachmentList = new ArrayList<>();
	
}
