/*
 * Holds one row of the supplier_master_custom_1 table, which MyBatis-Plus maps field by field
 * through @TableField, with Lombok generating accessors, equals, hashCode and toString. A row ties
 * back to a supplier master record through headId and toElsAccount, with itemNumber as its line
 * key. It carries thirty generic string columns, each capped at 100 characters by @SrmLength, plus
 * typed supplier settings such as blacklist and freeze flags with their date ranges. The flags are
 * strings limited to 10 characters. The four dates are written as yyyy-MM-dd by both Jackson and
 * fastjson, so any time of day is lost in JSON. supplierCode has exist = false, so MyBatis-Plus
 * never reads or writes it.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

/**
 * supplier_master的扩展字段表
 *
 */
@Data
@TableName("supplier_master_custom_1")
@Tag(name="supplier_master_custom_1对象", description="自定义列表1")
public class SupplierMasterCustom1  extends BaseEntity {

	/**
	 * Fixing the Java serialization version at 1L stops the JVM from deriving one from the class
	 * shape. Adding or removing columns on this wide entity therefore does not by itself change
	 * the version, and data serialized before such a change is not rejected for a version
	 * mismatch. Field values that no longer match may still deserialize as null or be dropped.
	 * Change this value only when old serialized instances must stop loading.
	 */
	private static final long serialVersionUID = 1L;
    
    /**供应商主数据对应id*/
	@TableField("head_id")
	@Schema(description = "供应商主数据对应id")
	@SrmLength(max = 50)
	private String headId;

    /**采购Els账号*/
	@TableField("to_els_account")
	@Schema(description = "采购Els账号")
	@SrmLength(max = 50)
	private String toElsAccount;

	/** 行号 */
	@TableField("item_number")
	@Schema(description = "行号")
	@SrmLength(max = 100)
	private String itemNumber;

	/**备用字段*/
	@TableField("fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@TableField("fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@TableField("fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@TableField("fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@TableField("fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@TableField("fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@TableField("fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@TableField("fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@TableField("fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@TableField("fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;

	/**备用字段*/
	@TableField("fbk11")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk11;

	/**备用字段*/
	@TableField("fbk12")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk12;

	/**备用字段*/
	@TableField("fbk13")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk13;
	/**备用字段*/
	@TableField("fbk14")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk14;
	/**备用字段*/
	@TableField("fbk15")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk15;
	/**备用字段*/
	@TableField("fbk16")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk16;
	/**备用字段*/
	@TableField("fbk17")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk17;
	/**备用字段*/
	@TableField("fbk18")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk18;
	/**备用字段*/
	@TableField("fbk19")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk19;
	/**备用字段*/
	@TableField("fbk20")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk20;

	/**备用字段*/
	@TableField("fbk21")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk21;

	/**备用字段*/
	@TableField("fbk22")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk22;

	/**备用字段*/
	@TableField("fbk23")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk23;
	/**备用字段*/
	@TableField("fbk24")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk24;
	/**备用字段*/
	@TableField("fbk25")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk25;
	/**备用字段*/
	@TableField("fbk26")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk26;
	/**备用字段*/
	@TableField("fbk27")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk27;
	/**备用字段*/
	@TableField("fbk28")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk28;
	/**备用字段*/
	@TableField("fbk29")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk29;
	/**备用字段*/
	@TableField("fbk30")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk30;

	/** 供应商编码（导入时带入，写入 partner） */
	@TableField(exist = false)
	@Schema(description = "供应商编码")
	private String supplierCode;

	/** 业务伙伴编码（SAP） */
	@TableField("partner")
	@Schema(description = "业务伙伴编码")
	private String partner;

	/** 是否黑名单 */
	@TableField("is_blacklist")
	@Schema(description = "是否黑名单")
	@SrmLength(max = 10)
	private String blacklist;

	/** 是否冻结 */
	@TableField("is_frozen")
	@Schema(description = "是否冻结")
	@SrmLength(max = 10)
	private String frozen;

	/** 黑名单生效日期 */
	@TableField("effective_date")
	@Schema(description = "黑名单生效日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date effectiveDate;

	/** 黑名单失效日期 */
	@TableField("expiry_date")
	@Schema(description = "黑名单失效日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date expiryDate;

	/** 冻结生效日期 */
	@TableField("frozen_effective_date")
	@Schema(description = "冻结生效日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date frozenEffectiveDate;

	/** 冻结失效日期 */
	@TableField("frozen_expiry_date")
	@Schema(description = "冻结失效日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date frozenExpiryDate;

	/** 送货模式 */
	@TableField("delivery_mode")
	@Schema(description = "送货模式")
	private String deliveryMode;

	/** 是否JIT */
	@TableField("jit")
	@Schema(description = "是否JIT")
	private String jit;

	/** 是否预测 */
	@TableField("forecast")
	@Schema(description = "是否预测")
	private String forecast;

	/**冻结标识*/
	@TableField("sperr")
	@Schema(description = "冻结标识")
	private String sperr;

	/**发货说明*/
	@TableField("delivery_cycle")
	@Schema(description = "发货说明")
	private String deliveryCycle;

	/**生产提前期（天）*/
	@TableField("lead_time")
	@Schema(description = "生产提前期（天）")
	private String leadTime;

	/**预付标识*/
	@TableField("oad_sign")
	@Schema(description = "预付标识")
	private String oadSign;

	/**预付天数*/
	@TableField("advance_period")
	@Schema(description = "预付天数")
	private String advancePeriod;

	/**自动开票*/
	@TableField("mindk")
	@Schema(description = "自动开票")
	private String mindk;

	/**货币*/
	@TableField("currency")
	@Schema(description = "货币")
	private String currency;

	/**税码*/
	@TableField("tax_code")
	@Schema(description = "税码")
	private String taxCode;

	/**月结*/
	@TableField("monthly_statement")
	@Schema(description = "月结")
	private String monthlyStatement;

	/**原供应商编码*/
	@TableField("original_supplier_code")
	@Schema(description = "原供应商编码")
	private String originalSupplierCode;

	/**已通过资质审查(1:是)*/
	@TableField("has_approved")
	@Schema(description = "已通过资质审查(1:是)")
	private String hasApproved;
}
