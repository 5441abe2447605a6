/*
 * Holds one purchase order line as a data carrier with no logic beyond Lombok-generated methods.
 * It carries links to its head record and source documents, material and organisation codes,
 * quantities, prices, amounts, status flags and twenty String extension slots. Most quantities and
 * amounts are BigDecimal, but quantityReturn and temporaryPrice are String. Yes/no markers are
 * Integer in close, freeze and returned but String in jit and checkQuality, so callers must match
 * each declared type. Every field starts null, so an unset quantity reads as null rather than
 * zero.
 */
package com.selbelor.modules.extend.api.order.service.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain=true)
public class PurchaseOrderItemExtendDTO extends BaseDTO {

    /**
     * Stream version for Java serialization, which applies when the class is Serializable through
     * its parent. While it stays 1L, streams written before fields were added or removed still
     * read back: unknown fields are ignored and missing ones are left at their defaults. Changing
     * it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String templateNumber;
    private String templateVersion;
    private String templateAccount;
    private String supplierName;

    /**
     * 关联id
     */
    @FieldDescribe(name="关联id")
    private String relationId;

    /**
     * 头表id
     */
    @FieldDescribe(name="头表id")
    private String headId;

    /**
     * 接收方账号
     */
    @FieldDescribe(name="toElsAccount")
    private String toElsAccount;

    /**
     * 订单号
     */
    @FieldDescribe(name="orderNumber")
    private String orderNumber;

    /**
     * 订单行号
     */
    @FieldDescribe(name="订单行号")
    private String itemNumber;

    /**
     * 行类型
     */
    @FieldDescribe(name="行类型")
    private String itemType;

    /**
     * 行状态
     */
    @FieldDescribe(name="行状态")
    @Dict(dicCode = "srmOrderItemStatus")
    private String itemStatus;
    private String itemStatus_dictText;

    /**
     * 发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布
     */
    @FieldDescribe(name="发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
    @Dict(dicCode = "srmOrderSendStatus")
    private String sendStatus;

    /**
     * 工厂代码
     */
    @FieldDescribe(name="工厂代码")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**
     * 工厂名称
     */
    @FieldDescribe(name="工厂名称")
    private String factoryName;

    /**
     * 库存地点代码
     */
    @FieldDescribe(name="库存地点代码")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String storageLocation;

    /**
     * 库存地点名称
     */
    @FieldDescribe(name="库存地点名称")
    private String storageLocationName;

    /**
     * 物料编码
     */
    @FieldDescribe(name="物料编码")
    private String materialNumber;

    /**
     * 物料名称
     */
    @FieldDescribe(name="物料名称")
    private String materialName;

    /**
     * 供应商物料编码
     */
    @FieldDescribe(name="供应商物料编码")
    private String saleMaterialNumber;

    /**
     * 物料描述
     */
    @FieldDescribe(name="物料描述")
    private String materialDesc;

    /**
     * 物料ID
     */
    @FieldDescribe(name="物料ID")
    private String materialId;

    /**
     * 物料规格
     */
    @FieldDescribe(name="物料规格")
    private String materialSpec;

    /**
     * 物料组
     */
    @FieldDescribe(name="物料组")
    private String materialGroup;

    /**
     * 物料组名称
     */
    @FieldDescribe(name="物料组名称")
    private String materialGroupName;

    /**
     * 物料分类编码
     */
    @FieldDescribe(name="物料分类编码")
    private String cateCode;

    /**
     * 物料分类名称
     */
    @FieldDescribe(name="物料分类名称")
    private String cateName;

    /**
     * 采购周期
     */
    @FieldDescribe(name="采购周期")
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @FieldDescribe(name="采购类型")
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String purchaseType;

    /**
     * 要求交期
     */
    @FieldDescribe(name="要求交期")
    private Date requireDate;

    /**
     * 订单数量
     */
    @FieldDescribe(name="订单数量")
    private BigDecimal quantity;

    /**
     * 数量单位
     */
    @FieldDescribe(name="数量单位")
    private String quantityUnit;

    /**
     * 采购单位
     */
    @FieldDescribe(name="采购单位")
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    @FieldDescribe(name="最小包装量")
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    @FieldDescribe(name="最小订单量")
    private BigDecimal minOrderQuantity;

    /**
     * 含税价
     */
    @FieldDescribe(name="含税价")
    private BigDecimal price;

    /**
     * 税额
     */
    @FieldDescribe(name="税额")
    private BigDecimal tax;

    /**
     * 净价
     */
    @FieldDescribe(name="净价")
    private BigDecimal netPrice;

    /**
     * 税码
     */
    @FieldDescribe(name="税码")
    private String taxCode;

    /**
     * 税率
     */
    @FieldDescribe(name="税率")
    private String taxRate;

    /**
     * 价格单位
     */
    @FieldDescribe(name="价格单位")
    private String priceUnit;

    /**
     * 订单单位
     */
    @FieldDescribe(name="订单单位")
    private String orderUnit;

    /**
     * 币别
     */
    @FieldDescribe(name="币别")
    private String currency;

    /**
     * 价格基数
     */
    @FieldDescribe(name="价格基数")
    private String priceBase;

    /**
     * 含税金额
     */
    @FieldDescribe(name="含税金额")
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @FieldDescribe(name="未税金额")
    private BigDecimal netAmount;

    /**
     * 收货数量
     */
    @FieldDescribe(name="收货数量")
    private BigDecimal receiveQuantity;

    /**
     * 在途数量
     */
    @FieldDescribe(name="在途数量")
    private BigDecimal onWayQuantity;

    /**
     * 未交货数量
     */
    @FieldDescribe(name="未交货数量")
    private BigDecimal notDeliveryQuantity;

    /**
     * 交货数量
     */
    @FieldDescribe(name="交货数量")
    private BigDecimal deliveryQuantity;

    /**
     * remainNoticeQuantity
     */
    @FieldDescribe(name="remainNoticeQuantity")
    private BigDecimal remainNoticeQuantity;

    /**
     * 订单批次
     */
    @FieldDescribe(name="订单批次")
    private String orderBatch;

    /**
     * 是否质检：0：否、1：是
     */
    @FieldDescribe(name="是否质检：0：否、1：是")
    private Integer qualityTest;

    /**
     * 是否质检:0：否、1：是
     */
    @FieldDescribe(name="是否质检:0：否、1：是")
    @Dict(dicCode = "yn")
    private String checkQuality;

    /**
     * 是否估价：0：否、1：是
     */
    @FieldDescribe(name="是否估价：0：否、1：是")
    @Dict(dicCode = "yn")
    private Integer estimate;

    /**
     * 交货地址
     */
    @FieldDescribe(name="交货地址")
    private String deliveryAddress;

    /**
     * 收货联系人
     */
    @FieldDescribe(name="收货联系人")
    private String receiveContact;

    /**
     * 收货联系人电话
     */
    @FieldDescribe(name="收货联系人电话")
    private String receivePhone;

    /**
     * 来源类型
     */
    @FieldDescribe(name="来源类型")
    private String sourceType;

    /**
     * 来源单号
     */
    @FieldDescribe(name="来源单号")
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @FieldDescribe(name="来源单行号")
    private String sourceItemNumber;

    /**
     * 来源Id
     */
    @FieldDescribe(name="来源Id")
    private String sourceId;

    /**
     * sourceItemId
     */
    private String sourceItemId;

    /**
     * 需方备注
     */
    @FieldDescribe(name="需方备注")
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @FieldDescribe(name="供方备注")
    private String supplierRemark;

    /**
     * 拒绝原因
     */
    @FieldDescribe(name="拒绝原因")
    private String rejectReason;

    /**
     * 责任方
     */
    @FieldDescribe(name="责任方")
    private String responsibleParty;

    /**
     * 责任方
     */
    @FieldDescribe(name="责任方")
    private String responsibleReason;

    /**
     * 采购负责人
     */
    @FieldDescribe(name="采购负责人")
    private String purchasePrincipal;

    /**
     * 供方负责人
     */
    @FieldDescribe(name="供方负责人")
    private String supplierPrincipal;

    /**
     * 关闭标识：0：未关闭、1：已关闭
     */
    @FieldDescribe(name="关闭标识：0：未关闭、1：已关闭")
    private Integer close;

    /**
     * 冻结标识：0：未冻结、1：已冻结
     */
    @FieldDescribe(name="冻结标识：0：未冻结、1：已冻结")
    private Integer freeze;

    /**
     * 退货标识：0：未退货、1：已退货
     */
    @FieldDescribe(name="退货标识：0：未退货、1：已退货")
    private Integer returned;

    /**
     * JIT标识0：否、1：是
     */
    @FieldDescribe(name="JIT标识0：否、1：是")
    private String jit;

    /**
     * 删除标识：0：未删除、1：已删除
     */
    @FieldDescribe(name="删除标识：0：未删除、1：已删除")
    private Integer deleteOrder;

    /**
     * 资产编号
     */
    @FieldDescribe(name="资产编号")
    private String assertCode;

    /**
     * 确认时间
     */
    @FieldDescribe(name="确认时间")
    private Date confirmTime;

    /**
     * 是否免费：0：不免费、1：免费
     */
    @FieldDescribe(name="是否免费：0：不免费、1：免费")
    private Integer free;

    /**
     * wbs
     */
    @FieldDescribe(name="wbs")
    private String wbs;

    /**
     * documentId
     */
    private String documentId;

    /**
     * documentItemId
     */
    private String documentItemId;

    /**
     * documentParentId
     */
    private String documentParentId;

    /**
     * 扩展字段
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    /**
     * fbk20 closes the numbered run. extendField, which follows, has its own name and is not part
     * of the fbk1 to fbk20 sequence, so adding a twenty-first slot means declaring a new field
     * here.
     */
    private String fbk20;
    /**
     * 扩展使用
     */
    private String extendField;
    /**
     * 进度模版ID
     */
    private String orderProgressTemplateId;
    /**
     * 进度模版编号
     */
    private String orderProgressTemplateNumber;
    /**
     * 进度模版名称
     */
    private String orderProgressTemplateName;
    /**
     * 来源待支付金额
     */
    private BigDecimal sourceUnPaidAmount;
    /**
     * 来源已支付金额
     */
    private BigDecimal sourcePaidAmount;
    /**
     * 来源申请支付金额
     */
    private BigDecimal sourcePaymentAmount;
    /**
     * 来源关闭金额
     */
    private BigDecimal sourceClosingAmount;
    /**
     * 申请转订单数量
     */
    private BigDecimal requestToOrderQuantity;
    /**
     * 建议配额数量
     */
    private BigDecimal suggestQuotaQuantity;
    /**
     * 配额协议ID
     */
    private String quotaProcotolId;
    /**
     * 可退货数量
     */
    private String quantityReturn;
    /**
     * 接口状态
     */
    private String interfaceStatus;
    /**
     * 接口信息
     */
    private String interfaceMessage;
    /**
     * 临时价
     */
    private String temporaryPrice;
    /**
     * 科目分配类别
     */
    private String subjectAssignCategory;
    /**
     * 项目分配类别
     */
    private String projectAssignCategory;
    /**
     * 净价（CPS）
     */
    private BigDecimal netPriceCps;
    /**
     * 记录编号
     */
    private String recordNumber;
    /**
     * 请求编号
     */
    private String requestNumber;
    /**
     * 生产批单号
     */
    private String productionBatchNumber;
    /**
     * 成本中心
     */
    private String costCenter;
    /**
     * 内部订单号
     */
    private String internalOrderNumber;
    /**
     * 固定资产
     */
    private String fixedAssets;
    /**
     * 生产工单
     */
    private String productionOrder;
    /**
     * 销售订单
     */
    private String saleOrder;
    /**
     * 超量交货限制
     */
    private BigDecimal excessiveDeliveryLimit;
    /**
     * 交货不足限制
     */
    private BigDecimal deliveryShortfallLimit;
    /**
     * 无限制
     */
    private String unlimited;
    /**
     * 发票查验
     */
    private String invoiceCheck;
    /**
     * 净重
     */
    private BigDecimal netWeight;
    /**
     * 净重单位
     */
    private String netWeightUnit;
    /**
     * 总净重量
     */
    private BigDecimal totalNetWeight;
    /**
     * 对账数量
     */
    private BigDecimal reconciledQuantity;
    /**
     * SAP订单号
     */
    private String sapOrderNumber;
    /**
     * SAP订单项目编号
     */
    private String sapOrderItemNumber;
    /**
     * 建议数量
     */
    private BigDecimal suggestedQuantity;
    /**
     * 建议价格
     */
    private BigDecimal suggestedPrice;
    /**
     * 建议日期
     */
    private Date suggestedDate;
    /**
     * 交货日期
     */
    private Date deliveryDate;
    /**
     * 确认控制
     */
    private String confirmControl;
    /**
     * 行业标准描述
     */
    private String industryStandardDescription;
    /**
     * 基本材料
     */
    private String basicMaterial;
    /**
     * ECC物料编码
     */
    private String eccMaterialCode;
    /**
     * EAN/UPC
     */
    private String eanUpc;
    /**
     * 采购合同编号
     */
    private String purContractNumber;
    /**
     * 记录ID
     */
    private String recordId;
    /**
     * CP编码
     */
    @Dict(dicCode = "yn")
    private String cpCode;
    /**
     * SAP来源单号
     */
    private String sapSourceNumber;
    /**
     * SAP来源单行号
     */
    private String sapSourceItemNumber;
    /**
     * SAP对账数量
     */
    private BigDecimal sapReconciledQuantity;
    /**
     * 借方数量
     */
    private BigDecimal debitQuantity;
    /**
     * 借货数量
     */
    private BigDecimal borrowedQuantity;
}
