package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A purchase order line (purchase_order_item).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_order_item")
@Accessors(chain = true)
public class PurchaseOrderItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the head, the line carries no templateName, only number, version and account.
     */
    private String templateNumber;

    private String templateVersion;

    private String templateAccount;

    private String supplierName;

    private String relationId;

    private String headId;

    private String toElsAccount;

    private String orderNumber;

    /**
     * PurchaseOrderDeliveryPlan.orderItemNumber matches this value. Together with headId it
     * identifies the line in that join.
     */
    private String itemNumber;

    private String itemType;

    /**
     * The delivery plan mapper treats item status "1" as confirmed; only plans of such lines are
     * counted and paged for the performance report.
     */
    private String itemStatus;

    /**
     * participateQuantity is a whole-number Integer, while quantity and the other quantities are
     * BigDecimal.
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

    private Date requireDate;

    private BigDecimal quantity;

    private String quantityUnit;

    private String purchaseUnit;

    private BigDecimal minPackQuantity;

    private BigDecimal minOrderQuantity;

    private BigDecimal price;

    private BigDecimal netPrice;

    private String taxCode;

    /**
     * taxRate is a String while tax, taxAmount and netAmount are BigDecimal; arithmetic on the
     * rate needs it parsed first.
     */
    private String taxRate;

    private String priceUnit;

    private String orderUnit;

    private String currency;

    private String priceBase;

    private BigDecimal taxAmount;

    private BigDecimal netAmount;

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
     * close, freeze, returned, deleteOrder and free are Integer flags here. The head's freeze is a
     * String in is_freeze, so the two are not compared directly.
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

    private String extendField;

    private String currentNode;

    private Date startTime;

    private String planNode;

    private Date planTime;

    private String progressRemark;

    /**
     * Progress nodes are a fixed set of seven. Node n has progressNodeN, planTimeN, actualTimeN
     * and planCycleN, so an eighth needs four new fields.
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

    private String isRelevance;

    private String materialId;

    private String materialName;

    private String documentId;

    private String documentItemId;

    private String priceRecordNumber;

    private String orderProgressTemplateId;

    private String orderProgressTemplateNumber;

    private String orderProgressTemplateName;

    private BigDecimal tax;

    private String baseUnit;

    private String repertoryUnit;

    private String weightUnit;

    private String batch;

    private String serial;

    private String countryOfOrigin;

    private String customsNumber;

    private String manufacturer;

    private String manufacturerPartno;

    private String priceController;

    private String priority;

    private String producePoison;

    private String regulatedByGovernment;

    private String regulatoryType;

    private String temperatureCondition;

    private String explode;

    private BigDecimal lackTolerance;

    private BigDecimal overTolerance;

    private Integer closeOrder;

    private String quantityReturn;

    private String quotaProcotolId;

    private BigDecimal requestToOrderQuantity;

    private BigDecimal suggestQuotaQuantity;

    private String traceId;

    private String businessUnit;

    private String materialCategory;

    private String materialMiddleCategory;

    private String materialSmallCategory;
}
