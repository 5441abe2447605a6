package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("purchase_contract_head")
@ApiModel(value = "purchase_contract_head对象", description = "采购合同头")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {
    @ApiModelProperty(value = "采购商名称", position = 2)
    @TableField("purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    @ApiModelProperty(value = "参与数量", position = 81)
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * Also transient like participateQuantity. Its label is the same as that one's but its Swagger
     * position is 80, so it is listed just before it. Any difference between the two lies in the
     * code that fills them, not here.
     */
    @ApiModelProperty(value = "参与数量", position = 80)
    @TableField(exist = false)
    private Integer participateSimpleQuantity;

    @ApiModelProperty(value = "业务账号", position = 3)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @ApiModelProperty(value = "关联id", position = 4)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    @ApiModelProperty(value = "合同单号", position = 4)
    @TableField("contract_number")
    @KeyWord
    @BusinessNumber
    @SrmLength(max = 100)
    private String contractNumber;

    @ApiModelProperty(value = "收款方ERP编码", position = 117)
    @TableField(value = "payee_erp_code")
    @SrmLength(max = 100)
    private String payeeErpCode;

    @ApiModelProperty(value = "收款方名称", position = 118)
    @TableField(value = "payee_name")
    @SrmLength(max = 100)
    private String payeeName;

    @ApiModelProperty(value = "收款方地址", position = 119)
    @TableField(value = "payee_address")
    @SrmLength(max = 100)
    private String payeeAddress;

    @ApiModelProperty(value = "收款方邮件", position = 120)
    @TableField(value = "payee_mail")
    @SrmLength(max = 100)
    private String payeeMail;

    @ApiModelProperty(value = "收款方联系电话", position = 121)
    @TableField(value = "payee_phone")
    @SrmLength(max = 100)
    private String payeePhone;

    @ApiModelProperty(value = "收款方银行开户行", position = 122)
    @TableField(value = "payee_bank_name")
    @SrmLength(max = 100)
    private String payeeBankName;

    @ApiModelProperty(value = "收款方银行账号", position = 123)
    @TableField(value = "payee_bank_account")
    @SrmLength(max = 50)
    private String payeeBankAccount;

    @ApiModelProperty(value = "收款人", position = 124)
    @TableField(value = "payee")
    @SrmLength(max = 100)
    private String payee;

    @ApiModelProperty(value = "付款方式", position = 125)
    @TableField(value = "payment_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private String paymentType;

    @ApiModelProperty(value = "付款条件", position = 126)
    @TableField(value = "payment_condition")
    @SrmLength(max = 100)
    private String paymentCondition;

    /**
     * Allows up to 1000 characters, ten times the usual 100-character cap on text fields in this
     * entity.
     */
    @ApiModelProperty(value = "合同退回备注", position = 78)
    @TableField(value = "refund_remark")
    @SrmLength(max = 1000)
    private String refundRemark;

    /**
     * Holds a yn dictionary code rather than a boolean, so checks should compare against the
     * dictionary values and not parse it as true or false.
     */
    @ApiModelProperty(value = "补录标识", position = 127)
    @TableField(value = "supplement")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String supplement;

    /**
     * Shares Swagger position 78 with refundRemark. Swagger positions in this class are not
     * unique, so documentation order between equal positions is not guaranteed.
     */
    @ApiModelProperty(value = "招标分包ID", position = 78)
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;


    /**
     * 本位币
     */
    @ApiModelProperty(value = "本位币", position = 22)
    @TableField(value = "local_currency")
    @Dict(dicCode = "srmCurrency")
    private String localCurrency;

    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率", position = 23)
    @TableField(value = "exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;

    /**
     * 基准单位
     */
    @ApiModelProperty(value = "基准单位", position = 4)
    @TableField(value = "standard_unit")
    @Dict(dicCode = "srmExchangeUnit")
    @SrmLength(max = 100, scopeTitle = "基准单位", scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;

    /**
     * 项目编号
     */
    @ApiModelProperty(value = "项目编号", position = 18)
    @TableField(value = "project_number")
    @SrmLength(max = 100, scopeTitle = "项目编号", scopeI18key = "i18n_field_projectNumber")
    private String projectNumber;

    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称", position = 6)
    @TableField(value = "project_name")
    @SrmLength(max = 100)
    private String projectName;

    /**
     * 资金来源
     */
    @ApiModelProperty(value = "资金来源", position = 48)
    @TableField(value = "fund_source")
    @SrmLength(max = 100)
    private String fundSource;

    /**
     * 成本中心
     */
    @ApiModelProperty(value = "成本中心", position = 13)
    @TableField(value = "cost_center")
    @SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
    private String costCenter;

    /**
     * Unlike costCenter above, its length scope sets a title but no i18n key.
     */
    @ApiModelProperty(value = "会计科目", position = 13)
    @TableField(value = "ledger_account")
    @SrmLength(max = 100, scopeTitle = "会计科目")
    private String ledgerAccount;

    /**
     * 国贸条件
     */
    @ApiModelProperty(value = "国贸条件", position = 89)
    @TableField(value = "international_trade_conditions")
    private String internationalTradeConditions;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 89)
    @TableField(value = "business_type")
    @Dict(dicCode = "contractBusinessType")
    private String businessType;
    /**
     * 合同性质
     */
    @ApiModelProperty(value = "合同性质", position = 89)
    @TableField(value = "nature_of_contract")
    @Dict(dicCode = "natureOfContract")
    private String natureOfContract;
    /**
     * 期限类型
     */
    @ApiModelProperty(value = "期限类型", position = 89)
    @TableField(value = "deadline_type")
    @Dict(dicCode = "deadlineType")
    private String deadlineType;
    /**
     * 协议负责一级部门
     */
    @ApiModelProperty(value = "协议负责一级部门", position = 89)
    @TableField(value = "responsible_primary_dept")
    private String responsiblePrimaryDept;
    /**
     * 协议负责二级级部门
     */
    @ApiModelProperty(value = "协议负责二级级部门", position = 89)
    @TableField(value = "responsible_secondary_dept")
    private String responsibleSecondaryDept;
    /**
     * 协议单位名称
     */
    @ApiModelProperty(value = "协议单位名称", position = 89)
    @TableField(value = "agreement_unit_name")
    private String agreementUnitName;
    /**
     * 合同中返利描述
     */
    @ApiModelProperty(value = "合同中返利描述", position = 89)
    @TableField(value = "rebate_policy")
    private String rebatePolicy;

    /**
     * The four signing fields share Swagger position 57, so their relative order in the docs
     * follows declaration order rather than position.
     */
    @ApiModelProperty(value = "签章状态", position = 57)
    @TableField(value = "sign_status")
    @SrmLength(max = 100)
    private String signStatus;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "签章日期", position = 57)
    @TableField(value = "sign_date")
    @SrmLength(max = 100)
    private Date signDate;
    @ApiModelProperty(value = "签章工号", position = 57)
    @TableField(value = "sign_work_no")
    @SrmLength(max = 100)
    private String signWorkNo;
    @ApiModelProperty(value = "签章姓名", position = 57)
    @TableField(value = "sign_name")
    @SrmLength(max = 100)
    private String signName;
    /**
     * 工商分类
     */
    @ApiModelProperty(value = "工商分类", position = 89)
    @TableField(value = "business_classification")
    @Dict(dicCode = "businessClassification")
    private String businessClassification;

    
    /**
     * 负责签订品类经理
     */
    @ApiModelProperty(value = "负责签订品类经理", example = "张三")
    @TableField(value = "responsible_manager")
    private String responsibleManager;

    /**
     * 承兑比例描述
     */
    @ApiModelProperty(value = "承兑比例描述", example = "50%")
    @TableField(value = "acceptance_ratio_description")
    private String acceptanceRatioDescription;

    /**
     * 退货条件
     */
    @ApiModelProperty(value = "退货条件", example = "无理由退货")
    @TableField(value = "return_conditions")
    @Dict(dicCode = "returnConditions")
    private String returnConditions;

    /**
     * 退货条件描述
     */
    @ApiModelProperty(value = "退货条件描述", example = "7天内可退")
    @TableField(value = "return_conditions_description")
    private String returnConditionsDescription;

    /**
     * 结算方式
     */
    @ApiModelProperty(value = "结算方式", example = "现金结算")
    @TableField(value = "settlement_method")
    @Dict(dicCode = "settlementMethod")
    private String settlementMethod;

    /**
     * 上年度付款方式
     */
    @ApiModelProperty(value = "上年度付款方式", example = "月结")
    @TableField(value = "last_year_payment_method")
    @Dict(dicCode = "paymentMethod")
    private String lastYearPaymentMethod;

    /**
     * 上年度承兑比例描述
     */
    @ApiModelProperty(value = "上年度承兑比例描述", example = "50%")
    @TableField(value = "last_year_acceptance_ratio_description")
    private String lastYearAcceptanceRatioDescription;

    /**
     * 上年度退货条件
     */
    @ApiModelProperty(value = "上年度退货条件", example = "无理由退货")
    @TableField(value = "last_year_return_conditions")
    @Dict(dicCode = "returnConditions")
    private String lastYearReturnConditions;

    /**
     * 上年度退货条件描述
     */
    @ApiModelProperty(value = "上年度退货条件描述", example = "7天内可退")
    @TableField(value = "last_year_return_conditions_description")
    private String lastYearReturnConditionsDescription;

    /**
     * 上年度结算方式
     */
    @ApiModelProperty(value = "上年度结算方式", example = "现金结算")
    @TableField(value = "last_year_settlement_method")
    @Dict(dicCode = "settlementMethod")
    private String lastYearSettlementMethod;

    /**
     * 结算方式是否优化
     */
    @ApiModelProperty(value = "结算方式是否优化", example = "0")
    @TableField(value = "is_settlement_optimized")
    @Dict(dicCode = "yn")
    private String settlementOptimized;

    /**
     * 发/退货省份
     */
    @ApiModelProperty(value = "发/退货省份", example = "广东省")
    @TableField(value = "send_return_province")
    private String sendReturnProvince;

    /**
     * 发/退货市区
     */
    @ApiModelProperty(value = "发/退货市区", example = "广州市")
    @TableField(value = "send_return_city")
    private String sendReturnCity;

    /**
     * 在途时间
     */
    @ApiModelProperty(value = "在途时间", example = "3天")
    @TableField(value = "in_transit_time")
    private String inTransitTime;

    /**
     * 是否执行统谈分采
     */
    @ApiModelProperty(value = "是否执行统谈分采", example = "0")
    @TableField(value = "is_unified_talk_separate_purchase")
    @Dict(dicCode = "yn")
    private String unifiedTalkSeparatePurchase;

    /**
     * 是否一级/二级
     */
    @ApiModelProperty(value = "是否一级/二级", example = "0")
    @TableField(value = "is_first_second_level")
    @Dict(dicCode = "firstSecondLevel")
    private String firstSecondLevel;

    /**
     * 铺底金额
     */
    @ApiModelProperty(value = "铺底金额", example = "10000.00")
    @TableField(value = "initial_amount")
    private BigDecimal initialAmount;

    /**
     * 实际铺底金额
     */
    @ApiModelProperty(value = "实际铺底金额", example = "5000.00")
    @TableField(value = "laid_amount")
    private BigDecimal laidAmount;

    /**
     * 铺底状态
     */
    @ApiModelProperty(value = "铺底状态", example = "已完成")
    @TableField(value = "initial_status")
    private String initialStatus;

    /**
     * 未铺住金额
     */
    @ApiModelProperty(value = "未铺住金额", example = "2000.00")
    @TableField(value = "occupied_amount")
    private BigDecimal occupiedAmount;

    /**
     * SAP铺底协议号
     */
    @ApiModelProperty(value = "SAP铺底协议号", example = "SA123456")
    @TableField(value = "sap_initial_agreement_no")
    private String sapInitialAgreementNo;

    /**
     * 应付账款
     */
    @ApiModelProperty(value = "应付账款", example = "3000.00")
    @TableField(value = "accounts_payable")
    private BigDecimal accountsPayable;

    /**
     * 库存成本额
     */
    @ApiModelProperty(value = "库存成本额", example = "10000.00")
    @TableField(value = "inventory_cost_amount")
    private BigDecimal inventoryCostAmount;

    /**
     * 供应商联系人
     */
    @ApiModelProperty(value = "供应商联系人", example = "张三")
    @TableField(value = "supplier_contact_person")
    private String supplierContactPerson;

    /**
     * 供应商人员及电话
     */
    @ApiModelProperty(value = "供应商人员及电话", example = "王五 13800138001")
    @TableField(value = "supplier_staff_and_phone")
    private String supplierStaffAndPhone;

    /**
     * 授权委托人及电话
     */
    @ApiModelProperty(value = "授权委托人及电话", example = "赵六 13800138002")
    @TableField(value = "authorized_delegate_and_phone")
    private String authorizedDelegateAndPhone;

    /**
     * 订/退货联系人电话
     */
    @ApiModelProperty(value = "订/退货联系人电话", example = "13800138003")
    @TableField(value = "order_return_contact_phone")
    private String orderReturnContactPhone;

    /**
     * 业务总监/总经理电话
     */
    @ApiModelProperty(value = "业务总监/总经理电话", example = "13800138004")
    @TableField(value = "business_director_general_manager_phone")
    private String businessDirectorGeneralManagerPhone;

    /**
     * 协议类型
     */
    @ApiModelProperty(value = "协议类型", position = 1)
    @TableField(value = "agreement_type")
    @Dict(dicCode = "protocolType")
    private String protocolType;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "支付时间", position = 2)
    @TableField(value = "payment_time")
    @Dict(dicCode = "payTime")
    private String paymentTime;

    /**
     * 票款状态
     */
    @ApiModelProperty(value = "票款状态", position = 4)
    @TableField(value = "ticket_status")
    @Dict(dicCode = "InvoiceStatus")
    private String ticketStatus;

    /**
     * 开票服务类型
     */
    @ApiModelProperty(value = "开票服务类型", position = 5)
    @TableField(value = "invoice_service_type")
    @Dict(dicCode = "InvoicingProject")
    private String invoiceServiceType;

    /**
     * 发票类型
     */
    @ApiModelProperty(value = "发票类型", position = 6)
    @TableField(value = "invoice_type")
    @Dict(dicCode = "srmRebateInvoiceType")
    private String invoiceType;

    /**
     * 授权委托书
     */
    @ApiModelProperty(value = "授权委托书", position = 7)
    @TableField(value = "authorization_letter")
    @Dict(dicCode = "yn")
    private String authorizationLetter;

    /**
     * 协议金额
     */
    @ApiModelProperty(value = "协议金额", position = 8)
    @TableField(value = "agreement_amount")
    private BigDecimal agreementAmount;

    /**
     * 已达金额
     */
    @ApiModelProperty(value = "已达金额", position = 9)
    @TableField(value = "reached_amount")
    private BigDecimal reachedAmount;

    /**
     * 未达金额
     */
    @ApiModelProperty(value = "未达金额", position = 10)
    @TableField(value = "unreached_amount")
    private BigDecimal unreachedAmount;


    /**
     * 是否首次
     */
    @ApiModelProperty(value = "是否首次", position = 1)
    @TableField(value = "is_first_time")
    @Dict(dicCode = "yn")
    private String firstTime;

    /**
     * 运输方式
     */
    @ApiModelProperty(value = "运输方式", position = 2)
    @TableField(value = "transport_mode")
    @Dict(dicCode = "modeOfTransport")
    private String transportMode;

    /**
     * 铺底类型
     */
    @ApiModelProperty(value = "铺底类型", position = 1)
    @TableField(value = "initial_type")
    private String initialType;

    /**
     * 预铺底金额
     */
    @ApiModelProperty(value = "预铺底金额", position = 2)
    @TableField(value = "forecast_initial_amount")
    private BigDecimal forecastInitialAmount;

    /**
     * 解铺底金额
     */
    @ApiModelProperty(value = "解铺底金额", position = 5)
    @TableField(value = "release_initial_amount")
    private BigDecimal releaseInitialAmount;
    /**
     * 解铺底次数
     */
    @ApiModelProperty(value = "解铺底次数", position = 6)
    @TableField(value = "release_initial_times")
    private BigDecimal releaseInitialTimes;
    /**
     * 未解铺金额
     */
    @ApiModelProperty(value = "未解铺金额", position = 7)
    @TableField(value = "unreleased_amount")
    private BigDecimal unreleasedAmount;
    /**
     * 应付暂估金额
     */
    @ApiModelProperty(value = "应付暂估金额", position = 8)
    @TableField(value = "accounts_payable_estimate")
    private BigDecimal accountsPayableEstimate;

    /**
     * 供应商签署时间
     */
    @ApiModelProperty(value = "供应商签署时间", position = 150)
    @TableField(value = "supplier_sign_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date supplierSignTime;

    /**
     * 存档人
     */
    @ApiModelProperty(value = "存档人", position = 151)
    @TableField(value = "archiver")
    @Dict(dicCode = "sub_account = '${archiver}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    @SrmLength(max = 100)
    private String archiver;


    /**
     * 对应采购员
     */
    @ApiModelProperty(value = "对应采购员", position = 152)
    @TableField(value = "corresponding_purchaser")
    @SrmLength(max = 100)
    private String correspondingPurchaser;

    /**
     * 解铺单号
     */
    @ApiModelProperty(value = "解铺单号", position = 5)
    @TableField(value = "release_initial_no")
    private String releaseInitialNo;

    /**
     * Only these plain getters exist in the class. No setters are shown, so fields are populated
     * through the persistence layer or the base entity's mechanisms.
     */
    public String getPurchaseName() {
        return purchaseName;
    }

    public Integer getParticipateQuantity() {
        return participateQuantity;
    }

    public Integer getParticipateSimpleQuantity() {
        return participateSimpleQuantity;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getContractNumber() {
        return contractNumber;
    }
}
