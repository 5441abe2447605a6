/*
 * Maps one row of the purchase_performance_report_supplier table through MyBatis-Plus, holding one
 * supplier's entry on a purchase performance report: its account, codes, classification, send and
 * report status, score, grade, ten generic fbk text columns and an extension field. Rows tie to
 * their parent record only through the headId string. The SrmLength annotations put a maximum
 * length on each value. The Dict annotations name a dictionary for the stored codes. Lombok's
 * @Data generates the accessors for the mapped columns, while the item list beside them is not
 * stored in this table and travels with the object only in memory.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * @Description: purchase_performance_report_supplier对象
 */
@Data
@Tag(name="purchase_performance_report_supplier对象", description="采购绩效报表-使用供应商")
@TableName("purchase_performance_report_supplier")
public class PurchasePerformanceReportSupplier extends BaseEntity{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
   
	/**头表id*/
    @Schema(description = "头表id")
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "头表id", scopeI18key = "")
	private String headId;
	/**供应商账号*/
	@Schema(description = "供应商账号")
	@TableField("to_els_account")
	@SrmLength(max = 50, scopeTitle = "供应商账号", scopeI18key = "i18n_title_supplierAccount")
	private String toElsAccount;
	/**供应商ERP编码*/
	@Schema(description = "供应商ERP编码")
	@TableField("supplier_code")
	@SrmLength(max = 100, scopeTitle = "供应商编码", scopeI18key = "i18n_field_toCompanyCode")
	private String supplierCode;
    /**供应商名称*/
	@Schema(description = "供应商名称")
	@TableField("supplier_name")
	@SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
	private String supplierName;
	/**供应商分类*/
	@Schema(description = "供应商分类")
	@TableField("supplier_classify")
	@Dict("Supplier_class2")
	@SrmLength(max = 100, scopeTitle = "供应商分类", scopeI18key ="i18n_field_supplierClassify")
	private String supplierClassify;
	/**供应商状态*/
	@Schema(description = "供应商状态")
	@TableField("supplier_status")
	@Dict("srmSupplierStatus")
	@SrmLength(max = 100, scopeTitle = "供应商状态", scopeI18key ="i18n_field_supplierStatus")
	private String supplierStatus;
	/**
	 * 发送状态：未发送、已发送
	 */
	@TableField("send_status")
	@Schema(description = "发送状态：未发送、已发送")
	@Dict("performanceReportSendStatus")
	@SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "")
	private String sendStatus;
	/**
	 * 0、1、2、3：新建、评分中、评分完成、已作废
	 */
	@TableField("report_status")
	@Schema(description = "报表状态：新建、评分中、评分完成、已作废(0,1,2,3)")
	@Dict("performanceReportStatus")
	@SrmLength(max = 100, scopeTitle = "报表状态", scopeI18key = "")
	private String reportStatus;
	/**
	 * 得分
	 */
	@Schema(description = "得分")
	@TableField("score")
	@SrmLength(max = 12, scopeTitle = "得分", scopeI18key ="i18n_field_score")
	private BigDecimal score;
    /**
     * 绩效等级
     */
    @Schema(description = "绩效等级")
    @TableField("grading_score")
    @Dict("performanceLevel")
    @SrmLength(max = 100, scopeTitle = "绩效等级", scopeI18key ="i18n_field_performanceRate")
    private String gradingScore;
	/**
	 * fbk1
	 */
	@Schema(description = "fbk1")
	@TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
	private String fbk1;
	/**
	 * fbk2
	 */
	@Schema(description = "fbk2")
	@TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
	private String fbk2;
	/**
	 * fbk3
	 */
	@Schema(description = "fbk3")
	@TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
	private String fbk3;
	/**
	 * fbk4
	 */
	@Schema(description = "fbk4")
	@TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
	private String fbk4;
	/**
	 * fbk5
	 */
	@Schema(description = "fbk5")
	@TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
	private String fbk5;
	/**
	 * fbk6
	 */
	@Schema(description = "fbk6")
	@TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
	private String fbk6;
	/**
	 * fbk7
	 */
	@Schema(description = "fbk7")
	@TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
	private String fbk7;
	/**
	 * fbk8
	 */
	@Schema(description = "fbk8")
	@TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
	private String fbk8;
	/**
	 * fbk9
	 */
	@Schema(description = "fbk9")
	@TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
	private String fbk9;
	/**
	 * fbk10
	 */
	@Schema(description = "fbk10")
	@TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
	private String fbk10;
	/**
	 * 扩展字段
	 */
	@Schema(description = "扩展字段")
	@TableField("extend_field")
	@SrmLength(max = 1000, scopeTitle = "扩展字段", scopeI18key = "")
	private String extendField;

	/**
	 * Because exist is false, MyBatis-Plus leaves this field out of the SQL it generates for
	 * inserts, updates and selects. Saving the entity never persists the items, and an entity read
	 * through those generated queries carries null here until other code loads and sets the list.
	 */
	@TableField(exist = false)
	private List<PurchasePerformanceReportItem> itemList ;

	public List<PurchasePerformanceReportItem> getItemList() {
		// Returns null when nothing was ever set, so callers that iterate must check for null
		// first. An empty list and a missing list are not the same here.
		return itemList;
	}

	/**
	 * Lombok generates no setter for itemList because this one is declared. The method keeps no
	 * copy, and any later additions or removals the caller makes to the passed list show up
	 * through getItemList.
	 */
	public void setItemList(List<PurchasePerformanceReportItem> itemList) {
		// Passing null clears the association in memory only. Because the field is not a column,
		// no database row changes on set, and the item rows must be saved through their own
		// mapping.
		this.itemList = itemList;
	}
}
