/*
 * Returns a supplier's tender-project record after document submission, adding a business account,
 * attachments, bid letters and evaluation attachment views to the inherited TenderProjectSupplier
 * fields.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 文件递交返回信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Tag(name="SaleTenderProjectDocumentSubmitInfoViewVO", description="文件递交返回信息")
public class SaleTenderProjectDocumentSubmitInfoViewVO extends TenderProjectSupplier {
	/**
	 * Only the attachment list below is given an empty list at creation; the bid letter and
	 * evaluation attachment lists stay null until set.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	private String busAccount;
	/**附件*/
	private List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
	/**投标函*/
	private List<SaleTenderBidLetterVo> tenderBidLetterVoList;
	/**评审附件集合*/
	private List<SaleTenderEvaluationAttachmentVo> saleTenderEvaluationAttachmentVoList;
}
