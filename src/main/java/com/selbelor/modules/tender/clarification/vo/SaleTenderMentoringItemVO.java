package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @Description: 陪标附件信息
 */
@Data
public class SaleTenderMentoringItemVO extends SaleTenderMentoringItem {
	/**供应商投标附件*/
	@Valid
	private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();
}
