package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_clarification_price_openings_template
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_clarification_price_openings_template")
@Tag(name = "purchase_clarification_price_openings_template对象", description = "招标大厅-澄清答疑-招标文件-投标函一览表")
public class PurchaseClarificationPriceOpeningsTemplate extends PurchaseTenderPriceOpeningsTemplate {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**澄清答疑Id*/
	@TableField(value = "clarification_id")
	@Schema(description = "澄清答疑Id")
	@SrmLength(max = 50)
	private String clarificationId;

}
