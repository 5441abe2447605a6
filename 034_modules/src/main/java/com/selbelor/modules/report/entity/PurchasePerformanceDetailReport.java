/*
 * Maps one row of the purchase performance detail report as a MyBatis-Plus entity bound to the
 * table purchase_performance_detail_report, with shared header columns inherited from
 * BaseHeadEntity. Each row ties a delivery notice line and a purchase order line to a material,
 * supplier, factory and storage location. It records required, arrival and posting dates and
 * quantities, and holds coded judgments on timing, quantity and overall performance. Another group
 * of columns tracks an appeal against that judgment and the reply to it, with windows, deadlines,
 * users and results. Lombok generates the accessors, Jackson and Spring format the dates, and
 * @Dict annotations name the dictionaries behind the coded columns.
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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("purchase_performance_detail_report")
@ApiModel(value="purchase_performance_detail_report对象", description="绩效明细报表")
public class PurchasePerformanceDetailReport extends BaseHeadEntity {
    
    /**
     * When an instance passes through Java serialization, this pins the stream version id to 1
     * instead of letting the runtime derive one from the class shape. Adding or removing fields
     * therefore does not by itself change the id.
     */
    private static final long serialVersionUID = 1L;
    
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 6)
    @SrmLength(max = 50)
    private String relationId;

    /**送货通知单号*/
	@ApiModelProperty(value = "送货通知单号", position = 2)
    @TableField(value = "notice_number")
    @KeyWord
    @SrmLength(max = 100)
	private String noticeNumber;
	
    /**通知单行号*/
	@ApiModelProperty(value = "通知单行号", position = 3)
    @TableField(value = "notice_item_number")
    @SrmLength(max = 100)
	private String noticeItemNumber;
	
    /**账户组*/
	@ApiModelProperty(value = "账户组", position = 3)
    @TableField(value = "account_group")
    @SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
	private String accountGroup;
	
    /**发货状态*/
	@ApiModelProperty(value = "发货状态", position = 4)
    @TableField(value = "delivery_status")
    @SrmLength(max = 100)
	private String deliveryStatus;
	
    /**需求日期*/
	@ApiModelProperty(value = "需求日期", position = 19)
    @TableField(value = "require_date")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	private Date requireDate;
	
    /**绩效基准日期*/
	@ApiModelProperty(value = "绩效基准日期", position = 5)
    @TableField(value = "performance_base_date")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	private Date performanceBaseDate;
	
    /**到场确认日期*/
	@ApiModelProperty(value = "到场确认日期", position = 6)
    @TableField(value = "arrive_date")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	private Date arriveDate;
	
    /**物料凭证号,多个凭证使用逗号隔开*/
	@ApiModelProperty(value = "物料凭证号,多个凭证使用逗号隔开", position = 7)
    @TableField(value = "voucher_number")
    @SrmLength(max = 1000)
	private String voucherNumber;
	
    /**过账凭证日期*/
	@ApiModelProperty(value = "过账凭证日期", position = 8)
    @TableField(value = "post_date")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date postDate;
	
    /**时间判定*/
	@ApiModelProperty(value = "时间判定", position = 9)
    @TableField(value = "time_deduce")
    @Dict(dicCode = "srmTimeDeduceResult")
    @SrmLength(max = 100, scopeTitle = "时间判定", scopeI18key = "i18n_field_timeDeduce")
	private String timeDeduce;
	
    /**差异天数*/
	@ApiModelProperty(value = "差异天数", position = 10)
    @TableField(value = "dif_date")
    @SrmLength(max = 12, scopeTitle = "差异天数", scopeI18key = "i18n_field_difDate")
	private Integer difDate;
	
    /**需求数量*/
	@ApiModelProperty(value = "需求数量", position = 11)
    @TableField(value = "quantity")
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_title_needCout")
	private BigDecimal quantity;

	/**需求数量*/
	@ApiModelProperty(value = "需求数量", position = 11)
	@TableField(value = "quantity_order")
	@SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_title_needCout")
	private BigDecimal quantityOrder;

	/**采购单位*/
    @ApiModelProperty(value = "采购单位", position = 11)
    @TableField(value = "purchase_unit")
    @SrmLength(max = 100, scopeTitle = "采购单位", scopeI18key = "i18n_field_purchaseUnit")
    private String purchaseUnit;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 11)
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
	
	/**收货数量*/
	@ApiModelProperty(value = "收货数量", position = 12)
    @TableField(value = "receice_quantity")
    @SrmLength(max = 12, scopeTitle = "收货数量", scopeI18key = "i18n_field_receiveQuantity")
	private BigDecimal receiceQuantity;
	
    /**数量判定*/
	@ApiModelProperty(value = "数量判定", position = 13)
    @TableField(value = "quantity_deduce")
    @Dict(dicCode = "srmQuantityDeduceResult")
    @SrmLength(max = 100)
	private String quantityDeduce;
	
    /**绩效判定*/
	@ApiModelProperty(value = "绩效判定", position = 14)
    @TableField(value = "performance_deduce")
    @Dict(dicCode = "srmPerformanceDeduceResult")
    @SrmLength(max = 100)
	private String performanceDeduce;
	
    /**订单号*/
	@ApiModelProperty(value = "订单号", position = 15)
    @TableField(value = "order_number")
    @KeyWord
    @SrmLength(max = 100)
	private String orderNumber;
	
    /**订单行号*/
	@ApiModelProperty(value = "订单行号", position = 16)
    @TableField(value = "order_item_number")
    @SrmLength(max = 100)
	private String orderItemNumber;
	
    /**采购负责人*/
	@ApiModelProperty(value = "采购负责人", position = 17)
    @TableField(value = "purchase_principal")
    @SrmLength(max = 100)
	private String purchasePrincipal;
	
    /**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 18)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
	private String materialNumber;
	
    /**物料唯一标识*/
	@TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;
	
    /**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 19)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
	private String materialDesc;
	
    /**JIT标识*/
	@ApiModelProperty(value = "JIT标识", position = 20)
    @TableField(value = "is_jit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String jit;
	
    /**库存地点*/
	@ApiModelProperty(value = "库存地点", position = 21)
    @TableField(value = "storage_location")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private String storageLocation;
	
    /**库存地点名称*/
	@ApiModelProperty(value = "库存地点名称", position = 22)
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
	private String storageLocationName;
	
    /**工厂*/
	@ApiModelProperty(value = "工厂", position = 22)
    @TableField(value = "factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private String factory;
	
    /**供应商编码*/
	@ApiModelProperty(value = "供应商编码", position = 23)
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
	private String supplierCode;
	
    /**供应商账号*/
	@ApiModelProperty(value = "供应商账号", position = 24)
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
	private String toElsAccount;
	
    /**移动类型*/
	@ApiModelProperty(value = "移动类型", position = 25)
    @TableField(value = "mobile_type")
    @SrmLength(max = 100)
	private String mobileType;
	
    /**借贷方向*/
	@ApiModelProperty(value = "借贷方向", position = 26)
    @TableField(value = "loan_direction")
    @SrmLength(max = 100)
	private String loanDirection;
	
    /**参考凭证*/
	@ApiModelProperty(value = "参考凭证", position = 27)
    @TableField(value = "ref_voucher_number")
    @SrmLength(max = 100)
	private String refVoucherNumber;
	
    /**来源类型*/
	@ApiModelProperty(value = "来源类型", position = 28)
    @TableField(value = "source_type")
    @Dict(dicCode = "srmPerformanceReportSourceType")
    @SrmLength(max = 100)
	private String sourceType;
	
    /**来源ID*/
	@ApiModelProperty(value = "来源ID", position = 28)
    @TableField(value = "source_id")
    @SrmLength(max = 50)
	private String sourceId;
	
    /**是否被提取绩效*/
	@ApiModelProperty(value = "是否被提取绩效", position = 28)
    @TableField(value = "is_performance")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String isPerformance;
	
    /**供应商备注*/
	@ApiModelProperty(value = "供应商备注", position = 28)
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000, scopeTitle = "供应商备注", scopeI18key = "i18n_field_supRemark")
	private String supplierRemark;
	
    /**采购备注*/
	@ApiModelProperty(value = "采购备注", position = 29)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购备注", scopeI18key = "i18n_title_purchaseRemarks")
	private String purchaseRemark;

	/**申诉状态*/
	@ApiModelProperty(value = "申诉状态", position = 38)
	@TableField(value = "appeal_status")
	@Dict(dicCode = "srmRectificationAppealStatus")
	@SrmLength(max = 100)
	private String appealStatus;

	/**参与数量*/
	@ApiModelProperty(value = "参与数量", position = 25)
	@TableField(exist = false)
	@SrmLength(max = 12, scopeTitle = "参与数量", scopeI18key = "i18n_field_participateQuantity")
	private Integer participateQuantity;

	/**参与数量*/
	@ApiModelProperty(value = "参与数量", position = 25)
	@TableField(exist = false)
	@SrmLength(max = 12, scopeTitle = "参与数量", scopeI18key = "i18n_field_participateQuantity")
	private Integer participateQuantity1;

	@TableField(value = "appeal_reason")
	@ApiModelProperty(value = "申诉理由", position = 43)
	@SrmLength(max = 1000,scopeTitle = "申诉理由",scopeI18key = "i18n_field_appealReason")
	private String appealReason;

	/**申诉窗口*/
	@ApiModelProperty(value = "申诉窗口", position = 39)
	@TableField(value = "appeal_window")
	@SrmLength(max = 100,scopeTitle = "申诉窗口", scopeI18key = "i18n_field_appealWindow")
	private String appealWindow;

	/**申诉截止时间*/
	@ApiModelProperty(value = "申诉截止时间", position = 40)
	@TableField(value = "appeal_dead_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date appealDeadTime;

	/**答复窗口*/
	@ApiModelProperty(value = "答复窗口", position = 41)
	@TableField(value = "reply_window")
	@SrmLength(max = 100,scopeTitle = "答复窗口", scopeI18key = "i18n_field_replyWindow")
	private String replyWindow;

	/**答复截止时间 */
	@ApiModelProperty(value = "答复截止时间 ", position = 42)
	@TableField(value = "reply_dead_time")
	private Date replyDeadTime;

	/**申诉时间*/
	@ApiModelProperty(value = "申诉时间", position = 43)
	@TableField(value = "appeal_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date appealTime;

	/**申诉人*/
	@ApiModelProperty(value = "申诉人", position = 44)
	@TableField(value = "appeal_user")
	@SrmLength(max = 100)
	private String appealUser;

	/**批复人*/
	@ApiModelProperty(value = "批复人", position = 45)
	@TableField(value = "reply_user")
	@SrmLength(max = 100)
	private String replyUser;

	/**批复完成时间*/
	@ApiModelProperty(value = "批复完成时间", position = 46)
	@TableField(value = "replay_finish_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date replayFinishTime;

	/**批复结果*/
	@ApiModelProperty(value = "批复结果", position = 47)
	@TableField(value = "reply_result")
	@Dict(dicCode = "srmPerformanceReplyResult")
	@SrmLength(max = 100)
	private String replyResult;

	/**批复意见*/
	@ApiModelProperty(value = "批复意见", position = 48)
	@TableField(value = "reply_option")
	@SrmLength(max = 1000,scopeTitle = "批复意见", scopeI18key = "i18n_field_replyOption")
	private String replyOption;

	/**自动回复标识*/
	@ApiModelProperty(value = "自动回复标识", position = 49)
	@TableField(value = "is_auto_reply")
	@SrmLength(max = 100)
	private String autoReply;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 30)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 31)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 32)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 33)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 34)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
}
