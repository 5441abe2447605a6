/*
 * Holds one row of the purchase_rebate_calculation_sheet table for MyBatis-Plus, with each
 * persisted field naming its column through @TableField. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString. By Lombok's default, equals and hashCode compare only
 * the fields declared here, not those inherited from BaseEntity. Several String fields store a
 * code together with the dictionary name given in @Dict, and most carry a maximum length in
 * @SrmLength. Money and quantity values are BigDecimal, so decimal amounts keep their exact scale.
 * Three restriction or product codes come in pairs with a matching *_text column. beginDate and
 * endDate are written to JSON and read from request parameters as yyyy-MM-dd. Because JSON output
 * uses the GMT+8 zone, an instant at 20:00 UTC is shown as the next day's date.
 * participateQuantity is marked exist = false, so MyBatis-Plus leaves it out of generated SQL and
 * it lives only on the object.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rebate_calculation_sheet
 */
@Data
@TableName("purchase_rebate_calculation_sheet")
@Tag(name = "purchase_rebate_calculation_sheet对象", description = "采购返利计算单表")
public class PurchaseRebateCalculationSheet extends BaseEntity {
    /**
     * When instances go through Java serialization, this fixed value is used in place of one
     * computed from the class's members. As a result, adding or removing the fields below does not
     * by itself make previously serialized copies fail to load. Changing the number makes those
     * copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**relationId*/
    @Schema(description = "relationId")
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**供应商ELS号*/
    @Schema(description = "供应商ELS号")
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @Schema(description = "供应商ERP编码")
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**公司代码*/
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100)
    private String company;

    /**采购组织*/
    @Schema(description = "采购组织")
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购组*/
    @Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**返利单号*/
    @Schema(description = "返利单号")
    @TableField("rebate_number")
    @KeyWord
    @SrmLength(max = 100)
    private String rebateNumber;

    /**单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已归档 6-已作废)*/
    @Schema(description = "单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已归档 6-已作废)")
    @TableField("rebate_status")
    @Dict("srmCalculationSheetStatus")
    @SrmLength(max = 100)
    private String rebateStatus;

    /**返利规则*/
    @Schema(description = "返利规则")
    @TableField("rebate_rule")
    @SrmLength(max = 100)
    private String rebateRule;

    /**返利方向*/
    @Schema(description = "返利方向")
    @TableField("rebate_direction")
    @Dict("srmRebateDirection")
    @SrmLength(max = 100)
    private String rebateDirection;

    /**返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)*/
    @Schema(description = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)")
    @TableField("rebate_type")
    @Dict("srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;

    /**返利形式(0-冲抵货款, 1-收款, 2-实物)*/
    @Schema(description = "返利形式(0-冲抵货款, 1-收款, 2-实物)")
    @TableField("rebate_form")
    @Dict("srmRebateForm")
    @SrmLength(max = 100)
    private String rebateForm;

    /**未收金额*/
    @Schema(description = "未收金额")
    @TableField("outstanding_amount")
    @SrmLength(max = 12)
    private BigDecimal outstandingAmount;

    /**实收金额*/
    @Schema(description = "实收金额")
    @TableField("received_amount")
    @SrmLength(max = 12)
    private BigDecimal receivedAmount;

    /**确认金额*/
    @Schema(description = "确认金额")
    @TableField("confirm_amount")
    @SrmLength(max = 12)
    private BigDecimal confirmAmount;

    /**返利金额*/
    @Schema(description = "返利金额")
    @TableField("rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

    /**返利数量*/
    @Schema(description = "返利数量")
    @TableField("rebate_quantity")
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;

    /**计算结果(1未计算 2计算中 3计算失败 4计算成功)*/
    @Schema(description = "计算结果(1未计算 2计算中 3计算失败 4计算成功)")
    @TableField("calculate_result")
    @SrmLength(max = 100)
    @Dict("srmCalculateResult")
    private String calculateResult;

    /**币别*/
    @Schema(description = "币别")
    @TableField("currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**来源限制*/
    @TableField("source_restriction")
    @Schema(description = "来源限制")
    private String sourceRestriction;

    /**来源限制*/
    @TableField("source_restriction_text")
    @Schema(description = "来源限制")
    private String sourceRestrictionText;

    /**门店限制*/
    @TableField("store_restriction")
    @Schema(description = "门店限制")
    private String storeRestriction;

    /**门店限制*/
    @TableField("store_restriction_text")
    @Schema(description = "门店限制")
    private String storeRestrictionText;

    /**返利商品*/
    @TableField("rebate_product")
    @Schema(description = "返利商品")
    private String rebateProduct;

    /**返利商品*/
    @TableField("rebate_product_text")
    @Schema(description = "返利商品")
    private String rebateProductText;

    /**支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票*/
    @Schema(description = "支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票")
    @TableField("pay_type")
    @Dict("srmRebatePayType")
    @SrmLength(max = 100)
    private String payType;

    /**结算方名称*/
    @Schema(description = "结算方名称")
    @TableField("receiver_name")
    @SrmLength(max = 100)
    private String receiverName;

    /**单据开始日期*/
    @Schema(description = "单据开始日期")
    @TableField("begin_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date beginDate;

    /**单据结束日期*/
    @Schema(description = "单据结束日期")
    @TableField("end_date")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date endDate;

    /**采购负责人*/
    @Schema(description = "采购负责人")
    @TableField("purchase_principal")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**销售负责人*/
    @Schema(description = "销售负责人")
    @TableField("sale_principal")
    @SrmLength(max = 100)
    private String salePrincipal;

    /**是否协同*/
    @Schema(description = "是否协同")
    @TableField("is_teamwork")
    @Dict("srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String teamwork;

    /**是否审批*/
    @Schema(description = "是否审批")
    @TableField("is_audited")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批*/
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批")
    @TableField("audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**审批流程编号*/
    @Schema(description = "审批流程编号")
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**模板编号*/
    @Schema(description = "模板编号")
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @Schema(description = "模板版本")
    @TableField("template_version")
    @SrmLength(max = 11)
    private String templateVersion;

    /**模板账号*/
    @Schema(description = "模板账号")
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;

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

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**来源ID*/
    @Schema(description = "来源id")
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    /**来源类型*/
    @Schema(description = "来源类型")
    @TableField("source_type")
    @SrmLength(max = 100)
    private String sourceType;

    /**来源系统*/
    @Schema(description = "来源系统")
    @TableField("source_system")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**回写状态: 0未推送，1已推送，2推送失败，3无需推送*/
    @Schema(description = "回写状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField("return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**接口返回信息**/
    @Schema(description = "接口返回信息")
    @TableField("interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;

    /** 参与数量 **/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    /**拒绝原因*/
    @TableField("reject_reason")
    @Schema(description = "拒绝原因")
    private String rejectReason;
}
