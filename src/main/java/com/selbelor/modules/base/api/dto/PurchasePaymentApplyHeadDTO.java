package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购付款申请单头表
 */

@Data
@Accessors(chain = true)
public class PurchasePaymentApplyHeadDTO extends BaseDTO {

    private String relationId;//关联付款申请单id

    private String orderNumber;//订单编号

    private String paymentApplyNumber;//业务单号

    private String toPaymentApplyNumber;//调账的业务单号

    private String toElsAccount;//三方账号

    private String supplierName;//供应商名称

    private String purchaseName;//采购方名称

    private String paymentApplyType;//业务单据类型

    private Date paymentApplyDate;//申请日期

    private String paymentApplyStatus;//付款申请状态

    private String company;//公司

    private String purchaseOrg;//采购组织

    private String receiverBankAccount;//收款行账户

    private String receiverBank;//收款行

    /**
     * Lombok derives the getter and setter names from this field name, so renaming it also renames
     * those accessors and any bean-based serialized property.
     */
    private String receiverBankBccountName;//收款账户名

    /*账号类型*/
    @Dict(dicCode = "bankAccountType")
    private String receiverBankAccountType;

    private String receiverBankProvince;//省份

    private String receiverBankCity;//城市

    private String currency;//币种

    private String standardCoin;//本位币

    /**
     * Amount fields use BigDecimal so that rates and money keep exact decimal values instead of
     * binary floating-point approximations.
     */
    private BigDecimal exchangeRate;//汇率

    private BigDecimal taxTotalAmount;//含税总价/发票金额(含税)

    private BigDecimal noTaxTotalAmount;//未税总价

    private BigDecimal paymentAmount;//付款金额

    /**
     * This field's name also fixes its generated accessor names; keep it as is unless every caller
     * and mapped payload changes with it.
     */
    private BigDecimal noTaxtPaymentAmount;//未税付款金额

    private BigDecimal taxAmount;//税额

    private String payWay;//付款方式

    private String paymentClause;//付款基准项

    private Date paymentBenchmarkDate;//付款基准日

    private String push;//推送

    private String peerSystemNumber;//收款单号

    private BigDecimal applyTaxAmount;//核减税额

    /**
     * The generated accessors carry this exact spelling, so callers depend on it.
     */
    private String stretegyCode;//单据策略编码

    private String auditStatus;//审核状态

    private String sendStatus;//推送状态

    private String flowId;//流程ID

    /**
     * The accessor names follow this spelling; a rename is a change to the DTO's contract.
     */
    private String submitAuditAcount;//提交审核人

    private String purchasePrincipal;//采购负责人

    private String salePrincipal;//供应商负责人

    private String purchaseRemark;//采购备注

    private String saleRemark;//供应商备注

    private String applyExplain;//申请说明

    private String templateNumber;//模板编号

    private String templateVersion;//模板版本

    private String templateAccount;//归属账号

    private String templateName;//模板名称

    /**
     * Extension fields are kept as one opaque string rather than typed members.
     */
    private String extendFields;//扩展字段集合

    private String fbk1;//自定义字段1

    private String fbk2;//自定义字段2

    private String fbk3;//自定义字段3

    private String fbk4;//自定义字段4

    private String fbk5;//自定义字段5

    private String fbk6;//自定义字段6

    private String fbk7;//自定义字段7

    private String fbk8;//自定义字段8

    private String fbk9;//自定义字段9

    private String fbk10;//自定义字段10

    private String fbk11;//自定义字段11

    private String fbk12;//自定义字段12

    private String fbk13;//自定义字段13

    private String fbk14;//自定义字段14

    private String fbk15;//自定义字段15

    private String fbk16;//自定义字段16

    private String fbk17;//自定义字段17

    private String fbk18;//自定义字段18

    private String fbk19;//自定义字段19

    private String fbk20;//自定义字段20

    private String fbk21;//自定义字段21

    private String fbk22;//自定义字段22

    private String fbk23;//自定义字段23

    private String fbk24;//自定义字段24

    private String fbk25;//自定义字段25

    private String fbk26;//自定义字段26

    private String fbk27;//自定义字段27

    private String fbk28;//自定义字段28

    private String fbk29;//自定义字段29

    private String fbk30;//自定义字段30

    private BigDecimal cumulativePayment;//累计已付款金额

    /**
     * Order amount detail travels as a raw JSON string, so this DTO does not check its content;
     * producers and consumers must agree on its shape.
     */
    private String orderAmountJson;//订单金额明细，orderAmountOfPayment
    /**
     * Holds the source JSON alongside the derived detail above, so both can be carried
     * independently.
     */
    private String orderAmountJsonSource;//订单金额明细来源paymentApplyOrderItems 源头json 数据

}
