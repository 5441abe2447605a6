/*
 * Carries one tender margin payment for display or submission, reusing every field of the margin
 * item entity and adding the business account, subpackage name, tender project name and number,
 * plus a nested attachment list. Lombok supplies the accessors, both constructors and a toString
 * that includes the inherited fields.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 招标保证金缴纳
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleTenderProjectMarginItemVO extends SaleTenderProjectMarginItem {
	/**
	 * Pinning this value keeps the serialized form stable when fields change; the generated
	 * all-args constructor takes only this class's fields, and passing null there replaces the
	 * empty attachment list.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
    @Schema(description = "业务账号")
    private String busAccount;
    /**分包名称*/
    @Schema(description = "分包名称")
    private String subpackageName;
    /**招标项目名称*/
    @Schema(description = "招标项目名称")
    private String tenderProjectName;
    /**招标项目编号*/
    @Schema(description = "招标项目编号")
    private String tenderProjectNumber;
	/** 附件列表 */
	@Valid
	private List<SaleAttachmentDTO> attachmentDTOList = new ArrayList<>();
}
