/*
 * Bundles a supplier's tender-project record, inherited from TenderProjectSupplier, with the data
 * added when documents are submitted: price openings, quoted material rows, evaluation attachments
 * and general attachments. Lombok generates accessors, both constructors and a toString that
 * includes the inherited fields.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderEvaluationAttachment;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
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
 * @Description: 文件递交添加信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Tag(name="SaleTenderProjectDocumentSubmitInfoVO", description="文件递交添加信息")
public class SaleTenderProjectDocumentSubmitInfoVO extends TenderProjectSupplier {
	/**
	 * Fixed serialization id. Each list below starts empty under the no-args constructor, so
	 * callers can add to it without a null check, while the all-args constructor stores whatever
	 * it is given, null included.
	 */
	private static final long serialVersionUID = 1L;

	/**报价开标*/
	private List<SaleTenderPriceOpenings> saleTenderPriceOpeningsList = new ArrayList<SaleTenderPriceOpenings>(0);
	/**报价物料数据*/
	private List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataList = new ArrayList<SaleQuoteMaterialDataVO>(0);
	/**评标附件*/
	private List<SaleTenderEvaluationAttachment> saleTenderEvaluationAttachmentList = new ArrayList<SaleTenderEvaluationAttachment>(0);
	/**附件*/
	private List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
}
