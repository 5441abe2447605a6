/*
 * Carries one purchase order line between layers as a plain mutable bean with no logic of its own.
 * Lombok's @Data generates a getter and setter for each field declared here, plus equals, hashCode
 * and toString. @Accessors(chain = true) makes each setter return the object itself. Values such
 * as amounts, tax and open quantities arrive already computed by whoever sets them, and nothing
 * here checks that they agree with each other.
 */
package com.selbelor.modules.order.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Chained setters let a line be filled in one expression, for example new
 * PurchaseOrderItemDTO().setOrderNumber(n).setItemNumber(i), which returns that same instance.
 */
@Data
@Accessors(chain = true)
public class PurchaseOrderItemDTO extends BaseDTO {

    private String templateNumber;
    private String templateVersion;
    private String templateAccount;
    private String supplierName;
    /**
     * Links to other records are kept as strings, so an absent link is null rather than zero.
     */
    private String relationId;
    private String headId;
    private String toElsAccount;
    private String orderNumber;
    private String itemNumber;
    private String itemType;
    private String itemStatus;
    /**
     * Unlike the other quantities, this count is a whole-number Integer. Because every number
     * field uses a wrapper type, an unset value stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer participateQuantity;
    private String sendStatus;
    private String factory;
    private String factoryName;
    private String storageLocation;
    private String storageLocationName;
    private String materialNumber;
    private String saleMaterialNumber;
    private String materialDesc;
    private String materialSpec;
    private String materialGroup;
    private String materialGroupName;
    private String cateCode;
    private String cateName;
    private String purchaseCycle;
    private String purchaseType;
    /**
     * java.util.Date is mutable, and the generated getter hands back the stored reference, so
     * changing a returned date also changes this object.
     */
    private Date requireDate;
    /**
     * BigDecimal keeps decimal values exact. Its equals counts scale, so 1.0 and 1.00 differ, both
     * in direct comparisons and in the generated equals of this class. Use compareTo when only the
     * numeric value matters.
     */
    private BigDecimal quantity;
    private String quantityUnit;
    private String purchaseUnit;
    private BigDecimal minPackQuantity;
    private BigDecimal minOrderQuantity;
    private BigDecimal price;
    private BigDecimal netPrice;
    private String taxCode;
    /**
     * The tax rate is text while the tax and net amounts are BigDecimal, so any arithmetic with it
     * needs parsing first.
     */
    private String taxRate;
    private String priceUnit;
    private String orderUnit;
    private String currency;
    private String priceBase;
    private BigDecimal taxAmount;
    private BigDecimal netAmount;
    /**
     * The received, in-transit, undelivered, delivered and remaining quantities are independent
     * fields, and setting one does not update the others.
     */
    private BigDecimal receiveQuantity;
    private BigDecimal receiveAmount;
    private BigDecimal onWayQuantity;
    private BigDecimal notDeliveryQuantity;
    private BigDecimal deliveryQuantity;
    private BigDecimal remainNoticeQuantity;
    private String orderBatch;
    private Integer qualityTest;
    private String checkQuality;
    private Integer estimate;
    private String deliveryAddress;
    private String receiveContact;
    private String receivePhone;
    private String sourceType;
    private String sourceNumber;
    private String sourceItemNumber;
    private String sourceId;
    private String sourceItemId;
    private String purchaseRemark;
    private String supplierRemark;
    private String rejectReason;
    private String responsibleParty;
    private String responsibleReason;
    private String purchasePrincipal;
    private String supplierPrincipal;
    /**
     * These status flags are Integers with no range enforced, so any value, including null, can be
     * stored.
     */
    private Integer close;
    private Integer freeze;
    private Integer returned;
    private String jit;
    private Integer deleteOrder;
    private String assertCode;
    private Date confirmTime;
    private Integer free;
    private String wbs;
    /**
     * Twenty String fields, fbk1 to fbk20, that the class distinguishes only by their number.
     */
    private String  fbk1;
    private String  fbk2;
    private String  fbk3;
    private String  fbk4;
    private String  fbk5;
    private String  fbk6;
    private String  fbk7;
    private String  fbk8;
    private String  fbk9;
    private String  fbk10;
    private String  fbk11;
    private String  fbk12;
    private String  fbk13;
    private String  fbk14;
    private String  fbk15;
    private String  fbk16;
    private String  fbk17;
    private String  fbk18;
    private String  fbk19;
    private String  fbk20;
    /**
     * A single free string whose format is not checked here.
     */
    private String extendField;

    private String currentNode;
    private Date startTime;
    private String planNode;
    private Date planTime;
    private String progressRemark;
    /**
     * Seven numbered groups follow, each holding a node, a planned date, an actual date and a
     * cycle kept as text. Supporting an eighth step means adding four new fields, since the groups
     * are not held in a collection.
     */
    private String progressNode1;
    private Date planTime1;
    private Date actualTime1;
    private String planCycle1;
    private String progressNode2;
    private Date planTime2;
    private Date actualTime2;
    private String planCycle2;
    private String progressNode3;
    private Date planTime3;
    private Date actualTime3;
    private String planCycle3;
    private String progressNode4;
    private Date planTime4;
    private Date actualTime4;
    private String planCycle4;
    private String progressNode5;
    private Date planTime5;
    private Date actualTime5;
    private String planCycle5;
    private String progressNode6;
    private Date planTime6;
    private Date actualTime6;
    private String planCycle6;
    private String progressNode7;
    private Date planTime7;
    private Date actualTime7;
    private String planCycle7;

    private String assemblyNumber;
    private String hideFlag;
    private String projectNumber;
    private String projectName;
    private String wbsNumber;
    private String wbsDesc;
    private String heatNumber;
    private String structureNumber;
    private String contractNumber;
    /**
     * A String rather than a Boolean, so callers compare its text.
     */
    private String isRelevance;

    /** 物料id */
    private String materialId;

    /** 物料名称 */
    private String materialName;

    /** 来源单据id */
    private String documentId;

    /** 来源单据行id */
    private String documentItemId;

    /** 价格记录编号 */
    private String priceRecordNumber;

    /** 订单进度模板id */
    private String orderProgressTemplateId;

    /** 订单进度模板编号 */
    private String orderProgressTemplateNumber;

    /** 订单进度模板名称 */
    private String orderProgressTemplateName;

    /** 税额 */
    private BigDecimal tax;

    /** 基本单位 */
    private String baseUnit;

    /** 库存单位 */
    private String repertoryUnit;

    /** 重量单位 */
    private String weightUnit;

    /** 批次 */
    private String batch;

    /** 序列号 */
    private String serial;

    /** 原产国 */
    private String countryOfOrigin;

    /** 海关编码 */
    private String customsNumber;

    /** 制造商 */
    private String manufacturer;

    /** 制造商零件号 */
    private String manufacturerPartno;

    /** 价格控制 */
    private String priceController;

    /** 优先级 */
    private String priority;

    /** 是否生产毒品 */
    private String producePoison;

    /** 是否政府管制 */
    private String regulatedByGovernment;

    /** 管制类型 */
    private String regulatoryType;

    /** 温度条件 */
    private String temperatureCondition;

    /** 是否易爆 */
    private String explode;

    /** 短交容差 */
    private BigDecimal lackTolerance;

    /** 超交容差 */
    private BigDecimal overTolerance;

    /** 是否关闭 */
    private Integer closeOrder;

    /** 退货数量 */
    private String quantityReturn;

    /** 配额协议id */
    private String quotaProcotolId;

    /** 申请转订单数量 */
    private BigDecimal requestToOrderQuantity;

    /** 建议配额数量 */
    private BigDecimal suggestQuotaQuantity;

    /** 来源申请行id */
    private String traceId;

}
