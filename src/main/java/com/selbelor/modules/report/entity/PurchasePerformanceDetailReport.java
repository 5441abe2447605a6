/*
 * Maps one row of the purchase_performance_detail_report table through MyBatis-Plus. Each row ties
 * together a delivery notice line, a purchase order line, material and supplier identifiers, and
 * goods-receipt voucher data. It also holds time, quantity and performance judgements, along with
 * the supplier-appeal and buyer-reply fields and their deadlines. Lombok generates the accessors,
 * so the type holds data only and has no behaviour of its own. The two participateQuantity fields
 * are marked exist = false, so they travel in the object and in JSON but are not read from or
 * written to the table. On JSON output, requireDate is formatted as a date only, while the other
 * Date fields include the time, all rendered in GMT+8.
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
 * Because equals and hashCode use callSuper = false, they compare only the fields declared in this
 * class and ignore everything inherited from BaseHeadEntity. As a result, two rows whose inherited
 * fields differ but whose fields here all match count as equal. That matters if instances are put
 * in sets or used as map keys. The non-persisted participateQuantity fields do take part in
 * equality. The quantity and quantityOrder fields carry the same description and i18n key but map
 * to separate columns, so keep their column names straight when editing either one.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_performance_detail_report")
@Tag(name = "purchase_performance_detail_report对象", description = "绩效明细报表")
public class PurchasePerformanceDetailReport extends BaseHeadEntity {
    /**
     * Fixed serialization version. Leave it as it is unless you deliberately want to break
     * compatibility with previously serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**送货通知单号*/
    @Schema(description = "送货通知单号")
    @TableField("notice_number")
    @KeyWord()
    @SrmLength(max = 100)
    private String noticeNumber;
    /**通知单行号*/
    @Schema(description = "通知单行号")
    @TableField("notice_item_number")
    @SrmLength(max = 100)
    private String noticeItemNumber;
    /**账户组*/
    @Schema(description = "账户组")
    @TableField("account_group")
    @SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
    private String accountGroup;
    /**发货状态*/
    @Schema(description = "发货状态")
    @TableField("delivery_status")
    @SrmLength(max = 100)
    private String deliveryStatus;
    /**需求日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("require_date")
    @Schema(description = "需求日期")
    private Date requireDate;
    /**绩效基准日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "绩效基准日期")
    @TableField("performance_base_date")
    private Date performanceBaseDate;
    /**到场确认日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "到场确认日期")
    @TableField("arrive_date")
    private Date arriveDate;
    /**物料凭证号,多个凭证使用逗号隔开*/
    @Schema(description = "物料凭证号,多个凭证使用逗号隔开")
    @TableField("voucher_number")
    @SrmLength(max = 1000)
    private String voucherNumber;
    /**过账凭证日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "过账凭证日期")
    @TableField("post_date")
    private Date postDate;
    /**时间判定*/
    @Schema(description = "时间判定")
    @TableField("time_deduce")
    @Dict("srmTimeDeduceResult")
    @SrmLength(max = 100, scopeTitle = "时间判定", scopeI18key = "i18n_field_timeDeduce")
    private String timeDeduce;
    /**差异天数*/
    @Schema(description = "差异天数")
    @TableField("dif_date")
    @SrmLength(max = 12, scopeTitle = "差异天数", scopeI18key = "i18n_field_difDate")
    private Integer difDate;
    /**需求数量*/
    @Schema(description = "需求数量")
    @TableField("quantity")
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_title_needCout")
    private BigDecimal quantity;
    /**需求数量*/
    @Schema(description = "需求数量")
    @TableField("quantity_order")
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_title_needCout")
    private BigDecimal quantityOrder;
    /**采购单位*/
    @Schema(description = "采购单位")
    @TableField("purchase_unit")
    @SrmLength(max = 100, scopeTitle = "采购单位", scopeI18key = "i18n_field_purchaseUnit")
    private String purchaseUnit;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @KeyWord()
    @SrmLength(max = 100)
    private String supplierName;
    /**收货数量*/
    @Schema(description = "收货数量")
    @TableField("receice_quantity")
    @SrmLength(max = 12, scopeTitle = "收货数量", scopeI18key = "i18n_field_receiveQuantity")
    private BigDecimal receiceQuantity;
    /**数量判定*/
    @Schema(description = "数量判定")
    @TableField("quantity_deduce")
    @Dict("srmQuantityDeduceResult")
    @SrmLength(max = 100)
    private String quantityDeduce;
    /**绩效判定*/
    @Schema(description = "绩效判定")
    @TableField("performance_deduce")
    @Dict("srmPerformanceDeduceResult")
    @SrmLength(max = 100)
    private String performanceDeduce;
    /**订单号*/
    @Schema(description = "订单号")
    @TableField("order_number")
    @KeyWord()
    @SrmLength(max = 100)
    private String orderNumber;
    /**订单行号*/
    @Schema(description = "订单行号")
    @TableField("order_item_number")
    @SrmLength(max = 100)
    private String orderItemNumber;
    /**采购负责人*/
    @Schema(description = "采购负责人")
    @TableField("purchase_principal")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**物料编码*/
    @Schema(description = "物料编码")
    @TableField("material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料唯一标识*/
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;
    /**物料描述*/
    @Schema(description = "物料描述")
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**JIT标识*/
    @Schema(description = "JIT标识")
    @TableField("is_jit")
    @Dict("yn")
    @SrmLength(max = 100)
    private String jit;
    /**库存地点*/
    @Schema(description = "库存地点")
    @TableField("storage_location")
    @SrmLength(max = 100)
    private String storageLocation;
    /**库存地点名称*/
    @Schema(description = "库存地点名称")
    @TableField("storage_location_name")
    @SrmLength(max = 100)
    private String storageLocationName;
    /**工厂*/
    @Schema(description = "工厂")
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;
    /**供应商编码*/
    @Schema(description = "供应商编码")
    @TableField("supplier_code")
    @SrmLength(max = 50)
    private String supplierCode;
    /**供应商账号*/
    @Schema(description = "供应商账号")
    @TableField("to_els_account")
    @KeyWord()
    @SrmLength(max = 50)
    private String toElsAccount;
    /**移动类型*/
    @Schema(description = "移动类型")
    @TableField("mobile_type")
    @SrmLength(max = 100)
    private String mobileType;
    /**借贷方向*/
    @Schema(description = "借贷方向")
    @TableField("loan_direction")
    @SrmLength(max = 100)
    private String loanDirection;
    /**参考凭证*/
    @Schema(description = "参考凭证")
    @TableField("ref_voucher_number")
    @SrmLength(max = 100)
    private String refVoucherNumber;
    /**来源类型*/
    @Schema(description = "来源类型")
    @TableField("source_type")
    @Dict("srmPerformanceReportSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源ID*/
    @Schema(description = "来源ID")
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;
    /**是否被提取绩效*/
    @Schema(description = "是否被提取绩效")
    @TableField("is_performance")
    @Dict("yn")
    @SrmLength(max = 100)
    private String isPerformance;

    /**供应商备注*/
    @Schema(description = "供应商备注")
    @TableField("supplier_remark")
    @SrmLength(max = 1000, scopeTitle = "供应商备注", scopeI18key = "i18n_field_supRemark")
    private String supplierRemark;
    /**采购备注*/
    @Schema(description = "采购备注")
    @TableField("purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购备注", scopeI18key = "i18n_title_purchaseRemarks")
    private String purchaseRemark;
    /**申诉状态*/
    @Schema(description = "申诉状态")
    @TableField("appeal_status")
    @Dict("srmRectificationAppealStatus")
    @SrmLength(max = 100)
    private String appealStatus;
    /**参与数量*/
    @Schema(description = "参与数量")
    @TableField(exist = false)
    @SrmLength(max = 12, scopeTitle = "参与数量", scopeI18key = "i18n_field_participateQuantity")
    private Integer participateQuantity;
    /**参与数量*/
    @Schema(description = "参与数量")
    @TableField(exist = false)
    @SrmLength(max = 12, scopeTitle = "参与数量", scopeI18key = "i18n_field_participateQuantity")
    private Integer participateQuantity1;
    /**申诉理由*/
    @Schema(description = "申诉理由")
    @TableField("appeal_reason")
    @SrmLength(max = 1000, scopeTitle = "申诉理由", scopeI18key = "i18n_field_appealReason")
    private String appealReason;
    /**申诉窗口*/
    @Schema(description = "申诉窗口")
    @TableField("appeal_window")
    @SrmLength(max = 100, scopeTitle = "申诉窗口", scopeI18key = "i18n_field_appealWindow")
    private String appealWindow;
    /**申诉截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "申诉截止时间")
    @TableField("appeal_dead_time")
    private Date appealDeadTime;
    /**答复窗口*/
    @Schema(description = "答复窗口")
    @TableField("reply_window")
    @SrmLength(max = 100, scopeTitle = "答复窗口", scopeI18key = "i18n_field_replyWindow")
    private String replyWindow;

    /**答复截止时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "答复截止时间 ")
    @TableField("reply_dead_time")
    private Date replyDeadTime;
    /**申诉时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "申诉时间")
    @TableField("appeal_time")
    private Date appealTime;
    /**申诉人*/
    @Schema(description = "申诉人")
    @TableField("appeal_user")
    @SrmLength(max = 100)
    private String appealUser;
    /**批复人*/
    @Schema(description = "批复人")
    @TableField("reply_user")
    @SrmLength(max = 100)
    private String replyUser;
    /**批复完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "批复完成时间")
    @TableField("replay_finish_time")
    private Date replayFinishTime;
    /**批复结果*/
    @Schema(description = "批复结果")
    @TableField("reply_result")
    @Dict("srmPerformanceReplyResult")
    @SrmLength(max = 100)
    private String replyResult;
    /**批复意见*/
    @Schema(description = "批复意见")
    @TableField("reply_option")
    @SrmLength(max = 1000, scopeTitle = "批复意见", scopeI18key = "i18n_field_replyOption")
    private String replyOption;
    /**自动回复标识*/
    @Schema(description = "自动回复标识")
    @TableField("is_auto_reply")
    @SrmLength(max = 100)
    private String autoReply;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
}
