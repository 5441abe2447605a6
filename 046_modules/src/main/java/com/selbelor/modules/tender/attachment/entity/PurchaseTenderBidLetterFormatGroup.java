/*
 * Maps one row of the purchase_tender_bid_letter_format_group table through MyBatis-Plus, with
 * each field bound to its column by @TableField and the common header columns inherited from
 * BaseHeadEntity. A row is tied to its context by three string ids: the subpackage, the tender
 * project and the tender file head. The quote type, quote method and quote column source are
 * stored as short code strings, and each is tagged with its own @Dict code so the codes listed in
 * its comment can be matched to labels. Ten spare columns, fbk1 to fbk10, carry no fixed meaning.
 * @SrmLength sets a maximum of 50 on the three id fields and 100 on every other field. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_bid_letter_format_group
 */
@Data
@TableName("purchase_tender_bid_letter_format_group")
@Tag(name = "purchase_tender_bid_letter_format_group对象", description = "招标大厅-招标文件-投标函头信息")
public class PurchaseTenderBidLetterFormatGroup extends BaseHeadEntity {

	/**
	 * Pins the serialization version at 1L so the JVM does not compute one from the class shape.
	 * If it were computed, adding or removing a field would change it, and previously serialized
	 * copies would then fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 分包Id
	 */
	@Schema(description = "分包Id")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private java.lang.String subpackageId;
	/**
	 * 招标项目Id
	 */
	@Schema(description = "招标项目Id")
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private java.lang.String tenderProjectId;
	/**
	 * 招标文件头Id
	 */
	@TableField(value = "head_id")
	@Schema(description = "招标文件头Id")
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**
	 * 报价类型：0-总项报价，1-分项报价
	 */
	@Schema(description = "报价类型：0-总项报价，1-分项报价")
	@TableField(value = "quote_type")
    @Dict("tenderQuoteType")
	@SrmLength(max = 100)
	private java.lang.String quoteType;
	/**
	 * 报价方式：0-金额，1-费率，2-优惠率
	 */
	@Schema(description = "报价方式：0-金额，1-费率，2-优惠率")
	@TableField(value = "quotations")
    @Dict("tenderQuotations")
	@SrmLength(max = 100)
	private java.lang.String quotations;
	/**
	 * 报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价
	 */
	@Schema(description = "报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价")
	@TableField(value = "quote_column_source")
    @Dict("tenderQuoteColumnSource")
	@SrmLength(max = 100)
	private java.lang.String quoteColumnSource;
	/**
	 * 备用字段1
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**
	 * 备用字段2
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**
	 * 备用字段3
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**
	 * 备用字段4
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**
	 * 备用字段5
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**
	 * 备用字段6
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**
	 * 备用字段7
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**
	 * 备用字段8
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**
	 * 备用字段9
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**
	 * 备用字段10
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

}
