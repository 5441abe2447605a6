/*
 * Maps one row of the sale_performance_detail_report table through MyBatis-Plus. Each row is a
 * supplier performance detail: a delivery notice line tied to its order line, material, plant,
 * storage location and supplier. It also holds dates and quantities, the time, quantity and
 * overall judgement codes, and the appeal and reply fields. Lombok generates the accessors, and
 * equals/hashCode use only the fields declared here, not those of BaseHeadEntity. Every Date field
 * is written by Jackson as "yyyy-MM-dd HH:mm:ss" in GMT+8.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商绩效明细报表
 */
@Data
@TableName("sale_performance_detail_report")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_performance_detail_report对象", description = "供应商绩效明细报表")
public class SalePerformanceDetailReport extends BaseHeadEntity {

	/**
	 * Fixes the Java serialization version, so adding or removing fields does not by itself change
	 * it.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * A 50-character id string, the same limit used for sourceId, materialId and the supplier
	 * identifiers.
	 */
	@Schema(description = "relationId")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private java.lang.String relationId;
	@Schema(description = "送货通知单号")
	@TableField(value = "notice_number")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String noticeNumber;
	@Schema(description = "账户组")
	@TableField(value = "account_group")
	@Dict("srmAccountGroup")
	@SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_field_accountGroup")
	private java.lang.String accountGroup;
	@Schema(description = "通知单行号")
	@TableField(value = "notice_item_number")
	@SrmLength(max = 100)
	private java.lang.String noticeItemNumber;
	@Schema(description = "发货状态")
	@TableField(value = "delivery_status")
	@SrmLength(max = 100)
	private String deliveryStatus;
	/**
	 * Jackson formats this value in GMT+8, while Spring binds request parameters with the same
	 * pattern but takes no zone from this annotation.
	 */
	@Schema(description = "绩效基准日期")
	@TableField(value = "performance_base_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date performanceBaseDate;
	@Schema(description = "到场确认日期")
	@TableField(value = "arrive_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date arriveDate;
	/**
	 * Several voucher numbers share this one string, separated by commas, so the 1000-character
	 * limit applies to the whole list rather than to each voucher.
	 */
	@Schema(description = "物料凭证号,多个凭证使用逗号隔开")
	@TableField(value = "voucher_number")
	@SrmLength(max = 1000)
	private String voucherNumber;
	@Schema(description = "过账凭证日期")
	@TableField(value = "post_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date postDate;
	@Schema(description = "时间判定")
	@TableField(value = "time_deduce")
	@Dict("srmTimeDeduceResult")
	@SrmLength(max = 100)
	private String timeDeduce;
	/**
	 * An Integer, so the difference is kept in whole days.
	 */
	@Schema(description = "差异天数")
	@TableField(value = "dif_date")
	@SrmLength(max = 12, scopeTitle = "差异天数", scopeI18key = "i18n_field_difDate")
	private Integer difDate;
	/**
	 * Quantities use BigDecimal so fractional amounts keep exact decimal values, and they are
	 * compared against receiceQuantity in the same purchaseUnit.
	 */
	@Schema(description = "需求数量")
	@TableField(value = "quantity")
	@SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_field_quantity")
	private BigDecimal quantity;
	@Schema(description = "采购单位")
	@TableField(value = "purchase_unit")
	@SrmLength(max = 100, scopeTitle = "采购单位", scopeI18key = "i18n_field_purchaseUnit")
	private String purchaseUnit;
	/**
	 * The column is named receice_quantity and the field matches it; the explicit mapping ties the
	 * two, so renaming one alone breaks reads and writes.
	 */
	@Schema(description = "收货数量")
	@TableField(value = "receice_quantity")
	@SrmLength(max = 12, scopeTitle = "收货数量", scopeI18key = "i18n_field_receiceQuantity")
	private BigDecimal receiceQuantity;
	/**
	 * Holds a code from srmQuantityDeduceResult; performanceDeduce below holds the overall result
	 * from its own dictionary.
	 */
	@Schema(description = "数量判定，合格，不合格")
	@TableField(value = "quantity_deduce")
	@Dict("srmQuantityDeduceResult")
	@SrmLength(max = 100)
	private String quantityDeduce;
	@Schema(description = "绩效判定 合格，不合格")
	@TableField(value = "performance_deduce")
	@Dict("srmPerformanceDeduceResult")
	@SrmLength(max = 100)
	private String performanceDeduce;
	@Schema(description = "订单号")
	@TableField(value = "order_number")
	@SrmLength(max = 100)
	private String orderNumber;
	@Schema(description = "订单行号")
	@TableField(value = "order_item_number")
	@SrmLength(max = 100)
	private String orderItemNumber;
	@Schema(description = "采购负责人")
	@TableField(value = "purchase_principal")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	@Schema(description = "物料编码")
	@TableField(value = "material_number")
	@SrmLength(max = 100)
	private String materialNumber;
	@Schema(description = "物料唯一标识")
	@TableField(value = "material_id")
	@SrmLength(max = 50)
	private String materialId;
	@Schema(description = "物料描述")
	@TableField(value = "material_desc")
	@SrmLength(max = 1000)
	private String materialDesc;
	@Schema(description = "JIT标识")
	@TableField(value = "is_jit")
	@Dict("yn")
	@SrmLength(max = 100)
	private String jit;
	@Schema(description = "库存地点")
	@TableField(value = "storage_location")
	@SrmLength(max = 100)
	private String storageLocation;
	@Schema(description = "库存地点名称")
	@TableField(value = "storage_location_name")
	@SrmLength(max = 100)
	private String storageLocationName;
	@Schema(description = "工厂")
	@TableField(value = "factory")
	@SrmLength(max = 100)
	private String factory;
	@Schema(description = "供应商编码")
	@TableField(value = "supplier_code")
	@SrmLength(max = 50)
	private String supplierCode;
	/**
	 * A separate account identifier for the supplier, kept apart from supplierCode and
	 * supplierName.
	 */
	@Schema(description = "供应商账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	@Schema(description = "供应商名称")
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	@Schema(description = "移动类型")
	@TableField(value = "mobile_type")
	@SrmLength(max = 100)
	private String mobileType;
	@Schema(description = "借贷方向")
	@TableField(value = "loan_direction")
	@SrmLength(max = 100)
	private String loanDirection;
	@Schema(description = "参考凭证")
	@TableField(value = "ref_voucher_number")
	@SrmLength(max = 100)
	private String refVoucherNumber;
	@Schema(description = "供应商备注")
	@TableField(value = "supplier_remark")
	@SrmLength(max = 1000, scopeTitle = "供应商备注", scopeI18key = "i18n_field_supplierRemark")
	private String supplierRemark;
	@Schema(description = "采购备注")
	@TableField(value = "purchase_remark")
	@SrmLength(max = 1000, scopeTitle = "采购备注", scopeI18key = "i18n_field_purchaseRemark")
	private String purchaseRemark;
	/**
	 * sourceType and sourceId together point at the record this row was built from; sourceType is
	 * a dictionary code and sourceId is a 50-character id.
	 */
	@Schema(description = "来源类型")
	@TableField(value = "source_type")
	@Dict("srmPerformanceReportSourceType")
	@SrmLength(max = 100)
	private String sourceType;
	@Schema(description = "来源ID")
	@TableField(value = "source_id")
	@SrmLength(max = 50)
	private String sourceId;
	/**
	 * A yn dictionary flag, stored as a String rather than a boolean.
	 */
	@Schema(description = "标识是否生成绩效")
	@TableField(value = "is_performance")
	@Dict("yn")
	@SrmLength(max = 100)
	private String performance;
	/**
	 * This field and the ones down to autoReply hold the appeal workflow: status, windows and
	 * deadlines, who appealed and who replied, with timestamps, result and opinion.
	 */
	@Schema(description = "申诉状态")
	@TableField(value = "appeal_status")
	@Dict("srmRectificationAppealStatus")
	@SrmLength(max = 100)
	private String appealStatus;

	/**
	 * The window is kept as free text of up to 100 characters, separate from the computed
	 * appealDeadTime below.
	 */
	@Schema(description = "申诉窗口")
	@TableField(value = "appeal_window")
	@SrmLength(max = 100, scopeTitle = "申诉窗口", scopeI18key = "i18n_field_appealWindow")
	private String appealWindow;
	@Schema(description = "申诉截止时间")
	@TableField(value = "appeal_dead_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date appealDeadTime;
	@Schema(description = "答复窗口")
	@TableField(value = "reply_window")
	@SrmLength(max = 100)
	private String replyWindow;
	@Schema(description = "答复截止时间 ")
	@TableField(value = "reply_dead_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date replyDeadTime;
	@Schema(description = "申诉时间")
	@TableField(value = "appeal_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date appealTime;
	@TableField(value = "appeal_reason")
	@Schema(description = "申诉理由")
	@SrmLength(max = 1000, scopeTitle = "申诉理由", scopeI18key = "i18n_field_appealReason")
	private String appealReason;
	@Schema(description = "申诉人")
	@TableField(value = "appeal_user")
	@SrmLength(max = 100)
	private String appealUser;
	@Schema(description = "批复人")
	@TableField(value = "reply_user")
	@SrmLength(max = 100)
	private String replyUser;
	/**
	 * The column is replay_finish_time and the field matches it, so both must change together.
	 */
	@Schema(description = "批复完成时间")
	@TableField(value = "replay_finish_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date replayFinishTime;
	@Schema(description = "批复结果")
	@TableField(value = "reply_result")
	@Dict("srmPerformanceReplyResult")
	@SrmLength(max = 100)
	private String replyResult;
	@Schema(description = "批复意见")
	@TableField(value = "reply_option")
	@SrmLength(max = 1000, scopeTitle = "批复意见", scopeI18key = "i18n_field_replyOption")
	private String replyOption;
	@Schema(description = "自动回复标识")
	@TableField(value = "is_auto_reply")
	@SrmLength(max = 100)
	private String autoReply;
	/**
	 * fbk1 to fbk5 are five same-shaped string columns of up to 100 characters, with no dictionary
	 * or date format attached.
	 */
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * exist = false keeps this field out of the MyBatis-Plus table mapping, so it is never
	 * inserted or updated and only holds a value that is set in code or filled in by a query.
	 */
	@TableField(exist = false)
	@SrmLength(max = 12, scopeTitle = "参与数量", scopeI18key = "i18n_field_participateQuantity")
	private Integer participateQuantity;
}
