/*
 * Maps one row of purchase_performance_report_supplier, a supplier line tied to a report head
 * through headId, to a MyBatis-Plus entity whose columns are bound by the @TableField names.
 * Lombok's @Data produces the accessors, and with @Accessors(chain = true) its generated setters
 * return this so that calls can be chained. Most string columns carry an @SrmLength maximum, and
 * the status and grade columns carry a @Dict code naming the dictionary their stored values come
 * from. The itemList field is not a column and holds a value only when code sets it.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

@Data
@TableName("purchase_performance_report_supplier")
@ApiModel(value = "purchase_performance_report_supplier对象", description = "采购绩效报表-使用供应商")
@Accessors(chain = true)
public class PurchasePerformanceReportSupplier extends BaseEntity {

    /**
     * Kept fixed so the serialized form of this class, which extends BaseEntity, stays compatible
     * across rebuilds that don't change its fields.
     */
    private static final long serialVersionUID = 1L;

    /** 头表id */
	@ApiModelProperty(value = "头表id", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50,scopeTitle = "头表id", scopeI18key = "")
	private String headId;
	/** 供应商账号 */
	@ApiModelProperty(value = "供应商账号", position = 3)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50,scopeTitle = "供应商账号", scopeI18key = "i18n_title_supplierAccount")
	private String toElsAccount;
	/** 供应商ERP编码 */
	@ApiModelProperty(value = "供应商ERP编码", position = 4)
	@TableField(value = "supplier_code")
	@SrmLength(max = 100,scopeTitle = "供应商编码", scopeI18key = "i18n_field_toCompanyCode")
	private String supplierCode;
	/** 供应商名称 */
	@ApiModelProperty(value = "供应商名称", position = 5)
	@TableField(value = "supplier_name")
	@SrmLength(max = 100,scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
	private String supplierName;
	/** 供应商分类 */
	@ApiModelProperty(value = "供应商分类", position = 6)
	@TableField(value = "supplier_classify")
	@Dict(dicCode = "Supplier_class2")
	@SrmLength(max = 100,scopeTitle = "供应商分类", scopeI18key = "i18n_field_supplierClassify")
	private String supplierClassify;
	/** 供应商状态 */
	@ApiModelProperty(value = "供应商状态", position = 7)
	@TableField(value = "supplier_status")
	@Dict(dicCode = "srmSupplierStatus")
	@SrmLength(max = 100,scopeTitle = "供应商状态", scopeI18key = "i18n_field_supplierStatus")
	private String supplierStatus;
	/**
	 * Stored as a code from the performanceReportSendStatus dictionary, and the annotation
	 * describes two states, not sent and sent.
	 */
	@TableField(value = "send_status")
	@ApiModelProperty(value = "发送状态：未发送、已发送", position = 8)
	@Dict(dicCode = "performanceReportSendStatus")
	@SrmLength(max = 100,scopeTitle = "发送状态", scopeI18key = "")
	private String sendStatus;
	/**
	 * Holds the report's lifecycle state as a string code; the annotation lists new, scoring,
	 * scoring complete and voided as 0, 1, 2 and 3, so a supplier row whose scoring has finished
	 * would carry "2".
	 */
	@TableField(value = "report_status")
	@ApiModelProperty(value = "报表状态：新建、评分中、评分完成、已作废(0,1,2,3)", position = 7)
	@Dict(dicCode = "performanceReportStatus")
	@SrmLength(max = 100,scopeTitle = "报表状态", scopeI18key = "")
	private String reportStatus;
	/** 得分 */
	@ApiModelProperty(value = "得分", position = 8)
	@TableField(value = "score")
	@SrmLength(max = 12,scopeTitle = "得分", scopeI18key = "i18n_field_score")
	private BigDecimal score;
	/** 绩效等级 */
	@ApiModelProperty(value = "绩效等级", position = 9)
	@TableField(value = "grading_score")
	@Dict(dicCode = "performanceLevel")
	@SrmLength(max = 100,scopeTitle = "绩效等级", scopeI18key = "i18n_field_performanceRate")
	private String gradingScore;
	/** fbk1 */
	@ApiModelProperty(value = "fbk1", position = 10)
	@TableField(value = "fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1", scopeI18key = "")
	private String fbk1;
	/** fbk2 */
	@ApiModelProperty(value = "fbk2", position = 11)
	@TableField(value = "fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2", scopeI18key = "")
	private String fbk2;
	/** fbk3 */
	@ApiModelProperty(value = "fbk3", position = 12)
	@TableField(value = "fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3", scopeI18key = "")
	private String fbk3;
	/** fbk4 */
	@ApiModelProperty(value = "fbk4", position = 13)
	@TableField(value = "fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4", scopeI18key = "")
	private String fbk4;
	/** fbk5 */
	@ApiModelProperty(value = "fbk5", position = 14)
	@TableField(value = "fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5", scopeI18key = "")
	private String fbk5;
	/** fbk6 */
	@ApiModelProperty(value = "fbk6", position = 15)
	@TableField(value = "fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6", scopeI18key = "")
	private String fbk6;
	/** fbk7 */
	@ApiModelProperty(value = "fbk7", position = 16)
	@TableField(value = "fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7", scopeI18key = "")
	private String fbk7;
	/** fbk8 */
	@ApiModelProperty(value = "fbk8", position = 17)
	@TableField(value = "fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8", scopeI18key = "")
	private String fbk8;
	/** fbk9 */
	@ApiModelProperty(value = "fbk9", position = 18)
	@TableField(value = "fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9", scopeI18key = "")
	private String fbk9;
	/** fbk10 */
	@ApiModelProperty(value = "fbk10", position = 19)
	@TableField(value = "fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10", scopeI18key = "")
	private String fbk10;
	/** 扩展字段 */
	@ApiModelProperty(value = "扩展字段", position = 20)
	@TableField(value = "extend_field")
	@SrmLength(max = 1000,scopeTitle = "扩展字段", scopeI18key = "")
	private String extendField;


	/**
	 * exist = false stops MyBatis-Plus from reading or writing this field as a column, so a row
	 * loaded from the table has a null itemList until code sets it.
	 */
	@TableField(exist = false)
	private List<PurchasePerformanceReportItem> itemList;

	/**
	 * Because this setter is declared by hand, Lombok generates none here, and unlike the
	 * generated setters it returns void, so it must be called as its own statement rather than
	 * inside a setter chain.
	 */
	public void setItemList(List<PurchasePerformanceReportItem> itemList) {
		// Stores the caller's list reference as is, so later changes the caller makes to that list
		// show through this entity.
		this.itemList = itemList;
	}

}
