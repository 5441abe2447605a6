package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_clarification_quote_material
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_clarification_quote_material")
@Tag(name = "purchase_clarification_quote_material对象", description = "招标大厅-澄清答疑-采购报价物料")
public class PurchaseClarificationQuoteMaterial extends PurchaseTenderQuoteMaterial {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**澄清答疑Id*/
	@TableField(value = "clarification_id")
	@Schema(description = "澄清答疑Id")
	@SrmLength(max = 50)
	private String clarificationId;

}
