/*
 * Maps one row of the purchase_tender_bid_letter_format_group table through MyBatis-Plus, holding
 * bid-letter header settings for a tender subpackage under a tender file head. Quote type,
 * quotation method and quote column source are stored as string codes, with meanings given in each
 * field's comment, and ten spare columns are kept as fbk1 to fbk10. Lombok generates accessors
 * whose setters return this so they can be chained. Its equals and hashCode compare only the
 * fields declared here, leaving out BaseHeadEntity's, so two rows with different inherited values
 * can still be equal. @SrmLength caps the id fields at 50 characters and all others at 100.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 投标函信息表
 */
@Data
@TableName("purchase_tender_bid_letter_format_group")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_bid_letter_format_group对象", description = "招标大厅-招标文件-投标函头信息")
public class PurchaseTenderBidLetterFormatGroup extends BaseHeadEntity {
	
	/**
	 * This fixed serialVersionUID stays the same when fields are added or removed, so Java
	 * serialization does not reject data written by an earlier layout of the class. Changing the
	 * value would make every previously serialized instance fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 2)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 3)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
	private String tenderProjectId;

    /**招标文件头Id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "招标文件头Id", position = 2)
    @SrmLength(max = 50)
    private String headId;
	/**报价类型：0-总项报价，1-分项报价*/
	@ApiModelProperty(value = "报价类型：0-总项报价，1-分项报价", position = 4)
    @TableField(value = "quote_type")
    @Dict(dicCode = "tenderQuoteType")
    @SrmLength(max = 100)
	private String quoteType;
	/**报价方式：0-金额，1-费率，2-优惠率*/
	@ApiModelProperty(value = "报价方式：0-金额，1-费率，2-优惠率", position = 5)
    @TableField(value = "quotations")
    @Dict(dicCode = "tenderQuotations")
    @SrmLength(max = 100)
	private String quotations;
	/**报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价*/
	@ApiModelProperty(value = "报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价", position = 5)
    @TableField(value = "quote_column_source")
    @Dict(dicCode = "tenderQuoteColumnSource")
    @SrmLength(max = 100)
	private String quoteColumnSource;
	/**备用1*/
	@ApiModelProperty(value = "备用字段", position = 6)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**备用2*/
	@ApiModelProperty(value = "备用字段", position = 7)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**备用3*/
	@ApiModelProperty(value = "备用字段", position = 8)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**备用4*/
	@ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**备用5*/
	@ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**备用6*/
	@ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**备用7*/
	@ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**备用8*/
	@ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**备用9*/
	@ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**备用10*/
	@ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;
}
