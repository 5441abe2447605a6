package com.selbelor.modules.esign.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.format.annotation.DateTimeFormat;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class EsignPurchaseContractItemVO extends PurchaseContractItemDTO {

    /**
     * Fixed serialization id. Because it is set by hand rather than computed from the class shape,
     * adding or removing fields keeps it the same, so an object serialized under an older field
     * layout still reads back: fields it lacks stay null and extra ones are dropped. It must be
     * changed by hand if a layout change should make older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;


    /**询比价单号*/
    private  String enquiryNumber;

    /**询比价行号*/
    private String e_itemNumber;

    /**询价方*/
    private String purchaseName;

    /**被询价企业**/
    private String toElsAccount;

    /**被询价供应商编码**/
    private String supplierCode;

    /**被询价供应商名称**/
    private String supplierName;

    /**是否需要协同**/
    @Dict(dicCode = "srmSupplierCoordinationWay")
    private String needCoordination;

    /**状态**/
    @Dict(dicCode = "srmEnquiryStatus")
    private String e_itemStatus;

    /**审批状态*/
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**审批流ID*/
    private String flowId;

    /**业务类型编码*/
    private String workFlowType;

    /**销售物料编码****/
    private String saleMaterialNumber;

    /**物料描述****/
    private String materialName;

    /**物料组编码****/
    private String cateCode;

    /**物料组名称****/
    private String cateName;

    /**交货日期****/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date deliveryDate;

    /**请购数量****/
    private BigDecimal requireQuantity;

    /**采购单位: purchaseUnit of PurchaseContractItemDTO****/

    /**预算价格****/
    private BigDecimal budgetPrice;

    /**是否需要报价**/
    @Dict(dicCode = "yn")
    private String quotePrice;

    /**询价方式**/
	@Dict(dicCode = "srmQuotePriceWay")
	private String quotePriceWay;

    /**阶梯价格**/
	private String ladderPriceJson;

    /**附加费用**/
	private String costFormJson;


    /**生效日期****/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date effectiveDate;

    /**有效期至****/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date expiryDate;

    /**供应商id****/
    private String supplierId;

    /**供应配额****/
    private BigDecimal quotaScale;

    /**配额数量****/
    private BigDecimal quotaQuantity;

    /**是否反悔****/
    private String regretFlag;

    /**是否已定价****/
    private String pricedFlag;
    
    /**是否完成多次轮询价**/
    private String quoteFlag;

    /**报价截至时间****/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quoteEndTime;

    /**首次报价时间****/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quoteTime;

    /**定价次数****/
    private Integer quoteCount;

    /**供应商发送状态****/
    @Dict(dicCode = "srmSendStatus")
    private String e_sendStatus;

    /**议价备注****/
    private String bargainRemark;

    /**定价时间****/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date pricedTime;

    /**自定义字段1****/
    private String e_fbk1;

    /**自定义字段2****/
    private String e_fbk2;

    /**自定义字段3****/
    private String e_fbk3;

    /**自定义字段4****/
    private String e_fbk4;

    /**自定义字段5****/
    private String e_fbk5;

    /**自定义字段6****/
    private String e_fbk6;

    /**自定义字段7****/
    private String e_fbk7;

    /**自定义字段8****/
    private String e_fbk8;

    /**自定义字段9****/
    private String e_fbk9;

    /**自定义字段10****/
    private String e_fbk10;

    /**自定义字段11****/
    private String e_fbk11;

    /**自定义字段12****/
    private String e_fbk12;

    /**自定义字段13****/
    private String e_fbk13;

    /**自定义字段14****/
    private String e_fbk14;

    /**自定义字段15****/
    private String e_fbk15;

    /**自定义字段16****/
    private String e_fbk16;

    /**自定义字段17****/
    private String e_fbk17;

    /**自定义字段18****/
    private String e_fbk18;

    /**自定义字段19****/
    private String e_fbk19;

    /**自定义字段20****/
    private String e_fbk20;

    /**未来价格****/
    private BigDecimal futurePrice;

    
    /**采购订单编码**/
    private String orderNumber;

    /**采购订单行号**/
    private String po_itemNumber;

    /**采购订单项目类型**/
    private String itemType;

    /**商务关系**/
    private String busAccount;

    /**采购订单行状态**/
    @Dict(dicCode = "srmOrderItemStatus")
    private String po_itemStatus;

    /**采购订单行参与次数**/
    private Integer participateQuantity;

    /**采购订单行发送状态**/
    @Dict(dicCode = "srmOrderSendStatus")
    private String po_sendStatus;

    /**累计收货数量**/
    private BigDecimal receiveQuantity;

    /**在途数量**/
    private BigDecimal onWayQuantity;

    /**未送货数量**/
    private BigDecimal notDeliveryQuantity;

    /**累计送货数量**/
    private BigDecimal deliveryQuantity;

    /**剩余可通知数量**/
    private BigDecimal remainNoticeQuantity;

    /**采购订单行批次**/
    private String orderBatch;

    /**是否需质检**/
    @Dict(dicCode = "yn")
    private Integer qualityTest;

    /**送货是否检验**/
    @Dict(dicCode = "yn")
    private String checkQuality;

    /**是否免验**/
    @Dict(dicCode = "yn")
    private Integer estimate;

    /**送货地址**/
    private String deliveryAddress;

    /**收货临时联系人**/
    private String receiveContact;

    /**收货临时联系方式**/
    private String receivePhone;

    /**拒单原因**/
    @Dict(dicCode = "srmOrderItemRefuseReason")
    private String rejectReason;

    /**是否责任单位**/
    @Dict(dicCode = "srmOrderDeliveryResponsible")
    private String responsibleParty;

    /**责任原因**/
    @Dict(dicCode = "srmRejectReason")
    private String responsibleReason;

    /**采购负责人**/
    private String purchasePrincipal;

    /**供应商负责人**/
    private String supplierPrincipal;

    /**是否关闭**/
    @Dict(dicCode = "yn")
    private Integer close;

    /**是否冻结**/
    @Dict(dicCode = "srmOrderIsFreeze")
    private Integer freeze;

    /**是否退货**/
    @Dict(dicCode = "yn")
    private Integer returned;

    /**是否JIT直供订单**/
    @Dict(dicCode = "deliveryArrange")
    private String jit;

    /**是否删单**/
    @Dict(dicCode = "yn")
    private Integer deleteOrder;

    /**归属人**/
    private String assertCode;

    /**最终确认时间**/
    private Date confirmTime;

    /**是否免费**/
    private Integer free;

    /**WBS**/
    private String wbs;
    
    /**成本中心**/
    @Dict(dicCode = "costcenter")
    private String po_fbk1;

    /**工厂**/
    private String po_fbk2;

    /**库存地点**/
    private String po_fbk3;

    /**合同编号**/
    @Dict(dictTable = "supplier_master_custom_1",dicText = "fbk1",dicCode = "els_account='${toElsAccount}' and fbk2='${fbk4}'")
    private String po_fbk4;

    /**订单条款**/
    private String po_fbk5;

    /**订单条款描述**/
    private String po_fbk6;

    /**付款条款**/
    private String po_fbk7;

    /**付款条款描述**/
    private String po_fbk8;

    /**供货属性**/
    private String po_fbk9;

    /**运输模式**/
    private String po_fbk10;

    /**运输模式描述**/
    private String po_fbk11;

    /**采购订单自定义字段12**/
    private String po_fbk12;

    /**采购订单自定义字段13**/
    private String po_fbk13;

    /**采购订单自定义字段14**/
    private String po_fbk14;

    /**采购订单自定义字段15**/
    private String po_fbk15;

    /**采购订单自定义字段16**/
    private String po_fbk16;

    /**收货路线**/
    private String po_fbk17;

    /**收货路线（数字字段）**/
    @Dict(dicCode = "receivingRouting")
    private String po_fbk18;

    /**采购订单自定义字段19**/
    private String po_fbk19;

    /**采购订单自定义字段20**/
    private String po_fbk20;

    /**采购订单自定义字段21**/
    private String po_fbk21;

    /**采购订单自定义字段22**/
    private String po_fbk22;

    /**采购订单自定义字段23**/
    private String po_fbk23;

    /**采购订单自定义字段24**/
    private String po_fbk24;

    /**采购订单自定义字段25**/
    private String po_fbk25;

    /**采购订单自定义字段26**/
    private String po_fbk26;

    /**采购订单自定义字段27**/
    private String po_fbk27;

    /**采购订单自定义字段28**/
    private String po_fbk28;

    /**采购订单自定义字段29**/
    private String po_fbk29;

    /**采购订单自定义字段30**/
    private String po_fbk30;

    /**采购订单自定义字段31**/
    @Dict(dicCode = "yn")
    private String po_fbk31;

    /**采购订单自定义字段32**/
    @Dict(dicCode = "yn")
    private String po_fbk32;

    /**采购订单自定义字段33**/
    private String po_fbk33;

    /**采购订单自定义字段34**/
    private String po_fbk34;

    /**采购订单自定义字段35**/
    private String po_fbk35;

    /**采购订单自定义字段36**/
    private String po_fbk36;

    /**采购订单自定义字段37**/
    private String po_fbk37;

    /**采购订单自定义字段38**/
    private String po_fbk38;

    /**采购订单自定义字段39**/
    private String po_fbk39;

    /**采购订单自定义字段40**/
    private String po_fbk40;

    /**采购订单节点UNID**/
    private String orderProgressTemplateId;

    /**采购订单节点编码**/
    private String orderProgressTemplateNumber;

    /**采购订单节点名称**/
    private String orderProgressTemplateName;

    /**采购订单下单代理人**/
    private String avaliableReport;
    
    /**订单类型**/
    @Dict(dicCode = "srmOrderType")
    private String orderType;

    /**公司代码**/
    @Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)",dicCode = "org_code = '${company}' and org_category_code = 'companyCode'")
    private String company;

    /**采购组织名称**/
    private String purchaseOrgName;

    /**采购组**/
    @Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)",dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'")
    private String purchaseGroup;

    /**采购组织**/
    @Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)",dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'")
    private String purchaseOrg;


    /**申请单编码**/
    private String requestNumber;

    /**申请单行号**/
    private String pr_itemNumber;

    /**申请单类型**/
    private String requestType;

    /**询比价所需字段
     * 询比价行号 e_itemNumber
     * 销售物料编码 saleMaterialNumber
     * 物料描述 materialName
     * 物料组编码 cateCode
     * 物料组名称 cateName
     * 交货日期 deliveryDate
     * 请购数量 requireQuantity
     * 采购单位 purchaseUnit
     * 预算价格 budgetPrice
     * 是否需要报价 quotePrice
     * 生效日期 effectiveDate
     * 有效期至 expiryDate
     * 未来价格 futurePrice
     * 自定义字段(e_fbk1-e_fbk20) e_fbk1-e_fbk20
     */


    /**订单所需字段
     * 采购订单行号 po_itemNumber
     * 采购订单项目类型 itemType
     * 商务关系 busAccount
     * 采购订单行状态 po_itemStatus
     * 采购订单行参与次数 participateQuantity
     * 是否需要报价 quotePrice
     * 采购订单行发送状态 po_sendStatus
     * 采购订单编码 orderNumber
     * 累计收货数量 receiveQuantity
     * 在途数量 onWayQuantity
     * 未送货数量 notDeliveryQuantity
     * 累计送货数量 deliveryQuantity
     * 剩余可通知数量 remainNoticeQuantity
     * 采购订单行批次 orderBatch
     * 是否需质检 qualityTest
     * 送货是否检验 checkQuality
     * 是否免验 estimate
     * 交货日期 deliveryDate 与询价所特有字段合并
     * 送货地址 deliveryAddress
     * 收获临时联系人 receiveContact
     * 收货临时联系方式 receivePhone
     * 拒单原因 rejectReason
     * 是否责任单位 responsibleParty
     * 责任原因 responsibleReason
     * 采购负责人 purchasePrincipal
     * 供应商负责人 supplierPrincipal
     * 是否关闭 close
     * 是否冻结 freeze
     * 是否退货 returned
     * 是否JIT直供订单 jit
     * 是否删单 deleteOrder
     * 归属人 assertCode
     * 最终确定时间 confirmTime
     * 是否免费 free
     * WBS wbs
     * 成本中心 po_fbk1
     * 工厂 po_fbk2
     * 库存地点 po_fbk3
     * 合同编号 po_fbk4
     * 订单条款 po_fbk5
     * 订单条款描述 po_fbk6
     * 付款条款 po_fbk7
     * 付款条款描述 po_fbk8
     * 供货属性 po_fbk9
     * 运输模式 po_fbk10
     * 运输模式描述 po_fbk11
     * 自定义字段 po_fbk12-po_fbk40
     * 采购订单节点UNID orderProgressTemplateId
     * 采购订单节点编码 orderProgressTemplateNumber
     * 采购订单节点名称 orderProgressTemplateName
     * 采购订单下单代理人 avaliableReport
     * 订单类型 orderType
     * 公司代码 company
     * 采购组织名称 purchaseOrgName
     * 采购组 purchaseGroup
     * 采购组织 purchaseOrg
     */

}
