/*
 * Maps one row of the purchase_award_opinion table through MyBatis-Plus: an award opinion text, an
 * attachment path, a remark, ten generic fbk columns, an extend field and an item number, tied to
 * a head record by headId. Lombok @Data generates the accessors, and @EqualsAndHashCode(callSuper
 * = false) makes equality and hashing ignore every field inherited from BaseHeadEntity. Each
 * string field carries an @SrmLength maximum.
 */
package com.selbelor.modules.inquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@TableName("purchase_award_opinion")
@Tag(name = "purchase_award_opinion对象", description = "授标意见")
@EqualsAndHashCode(callSuper = false)
public class PurchaseAwardOpinion extends BaseHeadEntity {
	
	/**
	 * A fixed version id keeps serialized instances compatible across builds as long as it is not
	 * changed.
	 */
	private static final long serialVersionUID = 1L;
	
	/**头表id*/
	@TableField(value = "head_id")
	@Schema(description = "头表id")
	@SrmLength(max = 50)
	private String headId;
	/**授标意见*/
	@TableField(value = "award_opinion")
	@Schema(description = "授标意见")	
	@SrmLength(max = 100,scopeTitle = "授标意见",scopeI18key = "i18n_field_lBII_2ed15c51")
	private String awardOpinion;
	/**附件*/
	@TableField(value = "file_path")
	@Schema(description = "附件")
	@SrmLength(max = 100)
	private String filePath;
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
	/**询价单行号*/
	@TableField(value = "item_number")
	@Schema(description = "询价单行号")
	@SrmLength(max = 100)
	private String itemNumber;
}
