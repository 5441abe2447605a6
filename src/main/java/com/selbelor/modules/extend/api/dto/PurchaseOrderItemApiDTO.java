/*
 * Carries one purchase order line across the API layer as a flat set of fields. These cover
 * identifiers that tie the line to a header and to source documents, material and plant data,
 * quantities and money as BigDecimal, status flags, twenty spare fbk strings, and budget and
 * production details. It has no business logic: Lombok generates the accessors, and the only
 * hand-written code is the twenty fbk setters, which override methods declared in a supertype. No
 * field has a default, so anything not set stays null, and no setter checks or converts its value.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseOrderItemApiDTO extends BaseDTO {

    /**
     * A fixed stream version, so that when instances are serialized, adding or reordering fields
     * here does not change the UID and make older serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    // 模板编号
    private String templateNumber;

    // 模板版本
    private String templateVersion;

    // 模板账号
    private String templateAccount;

    private String supplierName;

    /**
     * 关联id
     */
    @FieldDescribe(name = "关联id")
    private String relationId;

    /**
     * 头表id
     */
    @FieldDescribe(name = "头表id")
    private String headId;

    /**
     * toElsAccount
     */
    @FieldDescribe(name = "toElsAccount")
    private String toElsAccount;

    /**
     * orderNumber
     */
    @FieldDescribe(name = "orderNumber")
    private String orderNumber;

    /**
     * 订单行号
     */
    @FieldDescribe(name = "订单行号")
    private String itemNumber;

    /**
     * 行类型
     */
    @FieldDescribe(name = "行类型")
    private String itemType;

    /**
     * 行状态
     */
    @FieldDescribe(name = "行状态")
    @Dict(dicCode = "srmOrderItemStatus")
    private String itemStatus;

    /**
     * A plain String with no annotation whose name pairs it with itemStatus; nothing in this class
     * fills it, so it stays null unless a caller or a mapping step sets it.
     */
    private String itemStatus_dictText;

    /**
     * 发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布
     */
    @FieldDescribe(name = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
    @Dict(dicCode = "srmOrderSendStatus")
    private String sendStatus;

    /**
     * 工厂代码
     */
    @FieldDescribe(name = "工厂代码")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    /**
     * 库存地点代码
     */
    @FieldDescribe(name = "库存地点代码")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String storageLocation;

    /**
     * Follows the same split as factoryName. The storageLocation lookup uses org_category_code
     * 'location' and the same concat text, while this name field stays a separate plain value that
     * no annotation ties to the code.
     */
    @FieldDescribe(name = "库存地点名称")
    private String storageLocationName;

    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**
     * 物料名称
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;

    /**
     * 供应商物料编码
     */
    @FieldDescribe(name = "供应商物料编码")
    private String saleMaterialNumber;

    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**
     * 物料ID
     */
    @FieldDescribe(name = "物料ID")
    private String materialId;

    /**
     * 物料规格
     */
    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    /**
     * 物料组
     */
    @FieldDescribe(name = "物料组")
    private String materialGroup;

    /**
     * 物料组名称
     */
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    /**
     * 物料分类编码
     */
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    /**
     * 物料分类名称
     */
    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    /**
     * 采购周期
     */
    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @FieldDescribe(name = "采购类型")
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String purchaseType;

    /**
     * 要求交期
     */
    @FieldDescribe(name = "要求交期")
    private Date requireDate;

    /**
     * 订单数量
     */
    @FieldDescribe(name = "订单数量")
    private BigDecimal quantity;

    /**
     * 数量单位
     */
    @FieldDescribe(name = "数量单位")
    private String quantityUnit;

    /**
     * 采购单位
     */
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;

    /**
     * 含税价
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    /**
     * 税额
     */
    @FieldDescribe(name = "税额")
    private BigDecimal tax;

    /**
     * 净价
     */
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    /**
     * 税码
     */
    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * 税率
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    /**
     * 价格单位
     */
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**
     * 订单单位
     */
    @FieldDescribe(name = "订单单位")
    private String orderUnit;

    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * 价格基数
     */
    @FieldDescribe(name = "价格基数")
    private String priceBase;

    /**
     * 含税金额
     */
    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;

    /**
     * 收货数量
     */
    @FieldDescribe(name = "收货数量")
    private BigDecimal receiveQuantity;

    /**
     * 在途数量
     */
    @FieldDescribe(name = "在途数量")
    private BigDecimal onWayQuantity;

    /**
     * 未交货数量
     */
    @FieldDescribe(name = "未交货数量")
    private BigDecimal notDeliveryQuantity;

    /**
     * 交货数量
     */
    @FieldDescribe(name = "交货数量")
    private BigDecimal deliveryQuantity;

    @FieldDescribe(name = "remainNoticeQuantity")
    private BigDecimal remainNoticeQuantity;

    /**
     * 订单批次
     */
    @FieldDescribe(name = "订单批次")
    private String orderBatch;

    /**
     * 是否质检：0：否、1：是
     */
    @FieldDescribe(name = "是否质检：0：否、1：是")
    private Integer qualityTest;

    /**
     * 是否质检:0：否、1：是
     */
    @FieldDescribe(name = "是否质检:0：否、1：是")
    @Dict(dicCode = "yn")
    private String checkQuality;

    /**
     * 是否估价：0：否、1：是
     */
    @FieldDescribe(name = "是否估价：0：否、1：是")
    @Dict(dicCode = "yn")
    private Integer estimate;

    /**
     * 交货地址
     */
    @FieldDescribe(name = "交货地址")

    private String deliveryAddress;

    /**
     * 收货联系人
     */
    @FieldDescribe(name = "收货联系人")
    private String receiveContact;

    /**
     * 收货联系人电话
     */
    @FieldDescribe(name = "收货联系人电话")
    private String receivePhone;

    /**
     * 来源类型
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**
     * 来源单号
     */
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;

    /**
     * 来源Id
     */
    @FieldDescribe(name = "来源Id")
    private String sourceId;

    /**
     * 来源单行号主键id
     */
    private String sourceItemId;

    /**
     * 需方备注
     */
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;

    /**
     * 拒绝原因
     */
    @FieldDescribe(name = "拒绝原因")
    private String rejectReason;

    /**
     * 责任方
     */
    @FieldDescribe(name = "责任方")
    private String responsibleParty;

    /**
     * 责任方
     */
    @FieldDescribe(name = "责任方")
    private String responsibleReason;

    /**
     * 采购负责人
     */
    @FieldDescribe(name = "采购负责人")
    private String purchasePrincipal;

    /**
     * 供方负责人
     */
    @FieldDescribe(name = "供方负责人")
    private String supplierPrincipal;


    /**
     * 关闭标识：0：未关闭、1：已关闭
     */
    @FieldDescribe(name = "关闭标识：0：未关闭、1：已关闭")
    private Integer close;

    /**
     * 冻结标识：0：未冻结、1：已冻结
     */
    @FieldDescribe(name = "冻结标识：0：未冻结、1：已冻结")
    private Integer freeze;

    /**
     * 退货标识：0：未退货、1：已退货
     */
    @FieldDescribe(name = "退货标识：0：未退货、1：已退货")
    private Integer returned;

    /**
     * JIT标识0：否、1：是
     */
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;


    /**
     * 删除标识：0：未删除、1：已删除
     */
    @FieldDescribe(name = "删除标识：0：未删除、1：已删除")
    private Integer deleteOrder;

    /**
     * 资产编号
     */
    @FieldDescribe(name = "资产编号")
    private String assertCode;

    /**
     * 确认时间
     */
    @FieldDescribe(name = "确认时间")
    private Date confirmTime;

    /**
     * 是否免费：0：不免费、1：免费
     */
    @FieldDescribe(name = "是否免费：0：不免费、1：免费")
    private Integer free;

    /**
     * wbs
     */
    @FieldDescribe(name = "wbs")
    private String wbs;

    /**
     * documentId, documentItemId and documentParentId carry no annotation and no label; they are
     * plain String slots that are read and written only through the generated accessors.
     */
    private String documentId;

    private String documentItemId;

    private String documentParentId;

    /**
     * These are twenty spare String slots. Each gets a generated getter, but its setter is the
     * hand-written override further down, which assigns the field by name. Renaming or removing a
     * slot here therefore needs the matching setter changed at the same time, or the class stops
     * compiling.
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
    private String fbk20;

    /**
     * A single free String with no annotation, separate from the numbered fbk slots; nothing in
     * this class parses or validates its content.
     */
    private String extendField;

    // 进度模板ID
    private String orderProgressTemplateId;

    // 进度模板编号
    private String orderProgressTemplateNumber;

    // 进度模板名称
    private String orderProgressTemplateName;


    // 来源未付金额
    private BigDecimal sourceUnPaidAmount;

    // 来源已付金额
    private BigDecimal sourcePaidAmount;

    // 来源付款金额
    private BigDecimal sourcePaymentAmount;
    // 来源结算金额
    private BigDecimal sourceClosingAmount;

    // 申请转订单数量
    private BigDecimal requestToOrderQuantity;

    // 建议配额数量
    private BigDecimal suggestQuotaQuantity;

    // 配额协议ID
    private String quotaProcotolId;

    // 退货数量
    private String quantityReturn;
    // 接口状态
    private String interfaceStatus;

    // 接口消息
    private String interfaceMessage;

    /**
     * 预算项
     */
    private String budgetItem;
    /**
     * 组织中心
     */
    private String organizationCenter;
    /**
     * 所属中心
     */
    private String belongCenter;
    /**
     * 预算类型
     */
    private String budgetType;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 项目编号
     */
    private String projectNumber;
    /**
     * 采购申请创建人
     */
    private String prCreateBy;
    /**
     * 抄送至
     */
    private String ccTo;
    /**
     * 组织中心描述
     */
    private String organizationCenterDesc;
    /**
     * 所属中心描述
     */
    private String belongCenterDesc;
    /**
     * 预算类型描述
     */
    private String budgetTypeDesc;
    /**
     * 预算项描述
     */
    private String budgetItemDesc;
    /**
     * 业务类型描述
     */
    private String businessTypeDesc;

    /**
     * 分析内容
     */
    private String analysisContent;
    /**
     * 内部编号
     */
    private String internalNumber;

    // 采购组织
    private String purchaseOrg;

    // 采购组
    private String purchaseGroup;

    // 生产编号
    @ApiModelProperty(value = "生产编号", position = 21)
    private String productionNumber;

    // 生产子编号
    @ApiModelProperty(value = "生产子编号", position = 21)
    private String productionSubNumber;

    /**
     * This field and the two above are the only ones with Swagger metadata, and all three share
     * position 21, so position does not set their relative order in the generated model
     * description.
     */
    @ApiModelProperty(value = "采购申请单行号", position = 21)
    private String purchaseRequestItemNumber;

    // 采购订单类型
    private String orderType;

    @Override
    public PurchaseOrderItemApiDTO setFbk1(String fbk1) {
        // Writes this class's own fbk1 field, which the generated getFbk1 reads back; null and
        // empty strings are stored unchanged.
        this.fbk1 = fbk1;
        // Returning this matches the chained style of the Lombok setters, so mixing generated and
        // hand-written setters in one chain works.
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**
     * Has the same assign-and-return-this shape as setFbk1; it is the only code that writes fbk4,
     * because Lombok does not generate a second setter for it.
     */
    @Override
    public PurchaseOrderItemApiDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * For two-digit slots the method name still has to match the field name exactly (setFbk10 for
     * fbk10), or Lombok would generate its own setter for the field alongside this one.
     */
    @Override
    public PurchaseOrderItemApiDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseOrderItemApiDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * setFbk20 closes the run of twenty overrides. Adding a twenty-first slot needs both a field
     * above and, if a supertype declares setFbk21, a matching override here to keep the chain
     * returning this class.
     */
    @Override
    public PurchaseOrderItemApiDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

}
