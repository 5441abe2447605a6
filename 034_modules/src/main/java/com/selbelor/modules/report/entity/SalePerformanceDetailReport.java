/*
 * MyBatis-Plus entity that maps one row of the sale_performance_detail_report table, with each
 * field tied to its column through @TableField. A row links a delivery notice line with its
 * receipt voucher data, the time, quantity and overall performance judgments, and the appeal and
 * reply steps that follow. Lombok @Data generates getters, setters, equals, hashCode and toString,
 * and @Accessors(chain = true) makes each setter return this so calls can be chained. Lombok's
 * equals and hashCode here compare only this class's fields, not those inherited from
 * BaseHeadEntity. Dates marked with @JsonFormat are written to JSON as yyyy-MM-dd HH:mm:ss in
 * GMT+8; participateQuantity has exist = false, so it travels with the object but is never read
 * from or written to the table.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_performance_detail_report
 */
@Data
@TableName("sale_performance_detail_report")
@ApiModel(value = "sale_performance_detail_report对象", description = "供应商绩效明细报表")
@Accessors(chain = true)
public class SalePerformanceDetailReport extends BaseHeadEntity {
    private static final long serialVersionUID = 1L;
    /**
     * relationId
     */
    @ApiModelProperty(value = "relationId", position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 送货通知单号
     */
    @ApiModelProperty(value = "送货通知单号", position = 3)
    @TableField("notice_number")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String noticeNumber;
    /**
     * 账户组
     */
    @ApiModelProperty(value = "账户组", position = 4)
    @TableField("account_group")
    @Dict(dicCode = "srmAccountGroup")
    @SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_field_accountGroup")
    private java.lang.String accountGroup;
    /**
     * 通知单行号
     */
    @ApiModelProperty(value = "通知单行号", position = 5)
    @TableField("notice_item_number")
    @SrmLength(max = 100)
    private java.lang.String noticeItemNumber;
    /**
     * 发货状态
     */
    @ApiModelProperty(value = "发货状态", position = 6)
    @TableField("delivery_status")
    @SrmLength(max = 100)
    private java.lang.String deliveryStatus;
    /**
     * 绩效基准日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "绩效基准日期", position = 7)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("performance_base_date")
    private java.util.Date performanceBaseDate;
    /**
     * 到场确认日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "到场确认日期", position = 8)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("arrive_date")
    private java.util.Date arriveDate;
    /**
     * 物料凭证号,多个凭证使用逗号隔开
     */
    @ApiModelProperty(value = "物料凭证号,多个凭证使用逗号隔开", position = 9)
    @TableField("voucher_number")
    @SrmLength(max = 1000)
    private java.lang.String voucherNumber;
    /**
     * 过账凭证日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "过账凭证日期", position = 10)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("post_date")
    private java.util.Date postDate;
    /**
     * 时间判定
     */
    @ApiModelProperty(value = "时间判定", position = 11)
    @TableField("time_deduce")
    @Dict(dicCode = "srmTimeDeduceResult")
    @SrmLength(max = 100)
    private java.lang.String timeDeduce;
    /**
     * 差异天数
     */
    @ApiModelProperty(value = "差异天数", position = 12)
    @TableField("dif_date")
    @SrmLength(max = 12, scopeTitle = "差异天数", scopeI18key = "i18n_field_difDate")
    private java.lang.Integer difDate;
    /**
     * 需求数量
     */
    @ApiModelProperty(value = "需求数量", position = 13)
    @TableField("quantity")
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_field_quantity")
    private java.math.BigDecimal quantity;
    /**
     * 采购单位
     */
    @ApiModelProperty(value = "采购单位", position = 14)
    @TableField("purchase_unit")
    @SrmLength(max = 100, scopeTitle = "采购单位", scopeI18key = "i18n_field_purchaseUnit")
    private java.lang.String purchaseUnit;
    /**
     * 收货数量
     */
    @ApiModelProperty(value = "收货数量", position = 15)
    @TableField("receice_quantity")
    @SrmLength(max = 12, scopeTitle = "收货数量", scopeI18key = "i18n_field_receiceQuantity")
    private java.math.BigDecimal receiceQuantity;
    /**
     * 数量判定
     */
    @ApiModelProperty(value = "数量判定，合格，不合格", position = 16)
    @TableField("quantity_deduce")
    @Dict(dicCode = "srmQuantityDeduceResult")
    @SrmLength(max = 100)
    private java.lang.String quantityDeduce;
    /**
     * 绩效判定
     */
    @ApiModelProperty(value = "绩效判定 合格，不合格", position = 17)
    @TableField("performance_deduce")
    @Dict(dicCode = "srmPerformanceDeduceResult")
    @SrmLength(max = 100)
    private java.lang.String performanceDeduce;
    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号", position = 18)
    @TableField("order_number")
    @SrmLength(max = 100)
    private java.lang.String orderNumber;
    /**
     * 订单行号
     */
    @ApiModelProperty(value = "订单行号", position = 19)
    @TableField("order_item_number")
    @SrmLength(max = 100)
    private java.lang.String orderItemNumber;
    /**
     * 采购负责人
     */
    @ApiModelProperty(value = "采购负责人", position = 20)
    @TableField("purchase_principal")
    @SrmLength(max = 100)
    private java.lang.String purchasePrincipal;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 21)
    @TableField("material_number")
    @SrmLength(max = 100)
    private java.lang.String materialNumber;

    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private java.lang.String materialId;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 22)
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;
    /**
     * JIT标识
     */
    @ApiModelProperty(value = "JIT标识", position = 23)
    @TableField("is_jit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String jit;
    /**
     * 库存地点
     */
    @ApiModelProperty(value = "库存地点", position = 24)
    @TableField("storage_location")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    @SrmLength(max = 100)
    private java.lang.String storageLocation;
    /**
     * 库存地点名称
     */
    @ApiModelProperty(value = "库存地点名称", position = 25)
    @TableField("storage_location_name")
    @SrmLength(max = 100)
    private java.lang.String storageLocationName;
    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 26)
    @TableField("factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dicText = "concat(org_code,'_',org_name)",dictTable = "purchase_organization_info")
    @SrmLength(max = 100)
    private java.lang.String factory;
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 27)
    @TableField("supplier_code")
    @SrmLength(max = 50)
    private java.lang.String supplierCode;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 28)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 29)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * 移动类型
     */
    @ApiModelProperty(value = "移动类型", position = 30)
    @TableField("mobile_type")
    @SrmLength(max = 100)
    private java.lang.String mobileType;
    /**
     * 借贷方向
     */
    @ApiModelProperty(value = "借贷方向", position = 31)
    @TableField("loan_direction")
    @SrmLength(max = 100)
    private java.lang.String loanDirection;
    /**
     * 参考凭证
     */
    @ApiModelProperty(value = "参考凭证", position = 32)
    @TableField("ref_voucher_number")
    @SrmLength(max = 100)
    private java.lang.String refVoucherNumber;
    /**
     * 供应商备注
     */
    @ApiModelProperty(value = "供应商备注", position = 33)
    @TableField("supplier_remark")
    @SrmLength(max = 1000, scopeTitle = "供应商备注", scopeI18key = "i18n_field_supplierRemark")
    private java.lang.String supplierRemark;
    /**
     * 采购备注
     */
    @ApiModelProperty(value = "采购备注", position = 34)
    @TableField("purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购备注", scopeI18key = "i18n_field_purchaseRemark")
    private java.lang.String purchaseRemark;
    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型", position = 35)
    @TableField("source_type")
    @Dict(dicCode = "srmPerformanceReportSourceType")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**
     * 来源ID
     */
    @ApiModelProperty(value = "来源ID", position = 36)
    @TableField("source_id")
    @SrmLength(max = 50)
    private java.lang.String sourceId;
    /**
     * 标识是否生成绩效
     */
    @ApiModelProperty(value = "标识是否生成绩效", position = 37)
    @TableField("is_performance")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String performance;
    /**
     * 申诉状态
     */
    @ApiModelProperty(value = "申诉状态", position = 38)
    @TableField("appeal_status")
    @Dict(dicCode = "srmRectificationAppealStatus")
    @SrmLength(max = 100)
    private java.lang.String appealStatus;
    /**
     * 申诉窗口
     */
    @ApiModelProperty(value = "申诉窗口", position = 39)
    @TableField("appeal_window")
    @SrmLength(max = 100, scopeTitle = "申诉窗口", scopeI18key = "i18n_field_appealWindow")
    private java.lang.String appealWindow;
    /**
     * 申诉截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "申诉截止时间", position = 40)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("appeal_dead_time")
    private java.util.Date appealDeadTime;
    /**
     * 答复窗口
     */
    @ApiModelProperty(value = "答复窗口", position = 41)
    @TableField("reply_window")
    @SrmLength(max = 100)
    private java.lang.String replyWindow;
    /**
     * 答复截止时间
     */
    @ApiModelProperty(value = "答复截止时间 ", position = 42)
    @TableField("reply_dead_time")
    private java.util.Date replyDeadTime;
    /**
     * 申诉时间
     */
    @ApiModelProperty(value = "申诉时间", position = 43)
    @TableField("appeal_time")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date appealTime;
    /**
     * 申诉理由
     */
    @TableField("appeal_reason")
    @ApiModelProperty(value = "申诉理由", position = 43)
    @SrmLength(max = 1000, scopeTitle = "申诉理由", scopeI18key = "i18n_field_appealReason")
    private java.lang.String appealReason;
    /**
     * 申诉人
     */
    @ApiModelProperty(value = "申诉人", position = 44)
    @TableField("appeal_user")
    @SrmLength(max = 100)
    private java.lang.String appealUser;
    /**
     * 批复人
     */
    @ApiModelProperty(value = "批复人", position = 45)
    @TableField("reply_user")
    @SrmLength(max = 100)
    private java.lang.String replyUser;
    /**
     * 批复完成时间
     */
    @ApiModelProperty(value = "批复完成时间", position = 46)
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("replay_finish_time")
    private java.util.Date replayFinishTime;
    /**
     * 批复结果
     */
    @ApiModelProperty(value = "批复结果", position = 47)
    @TableField("reply_result")
    @Dict(dicCode = "srmPerformanceReplyResult")
    @SrmLength(max = 100)
    private java.lang.String replyResult;
    /**
     * 批复意见
     */
    @ApiModelProperty(value = "批复意见", position = 48)
    @TableField("reply_option")
    @SrmLength(max = 1000, scopeTitle = "批复意见", scopeI18key = "i18n_field_replyOption")
    private java.lang.String replyOption;


    /**
     * 自动回复标识
     */
    @ApiModelProperty(value = "自动回复标识", position = 49)
    @TableField("is_auto_reply")
    @SrmLength(max = 100)
    private java.lang.String autoReply;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 38)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 39)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 40)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 41)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 42)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(required = false, value = "参与数量", position = 43)
    @SrmLength(max = 12, scopeTitle = "参与数量", scopeI18key = "i18n_field_participateQuantity")
    private java.lang.Integer participateQuantity;
}
