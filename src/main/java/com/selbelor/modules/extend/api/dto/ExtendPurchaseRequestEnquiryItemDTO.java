/*
 * Carries one enquiry line as a plain data record: the ids that link it to other documents,
 * supplier and material details, quantities, prices and amounts, quote and status codes, source
 * references, and ten generic string slots. It has no logic of its own. Lombok generates the
 * getters, setters, equals, hashCode and toString, and the FieldDescribe annotations attach a
 * label to each field. Nothing in the class checks that the status codes, amounts or split values
 * agree with each other, so callers must set them consistently.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * items that differ only in inherited BaseDTO fields count as equal. The chain accessor setting
 * makes each generated setter return this, so calls can be chained, as in new
 * ExtendPurchaseRequestEnquiryItemDTO().setHeadId(h).setItemNumber(n).
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class ExtendPurchaseRequestEnquiryItemDTO extends BaseDTO {

    /**
     * Fixes the serialization version id at 1. Adding or removing fields does not change it, so
     * compatibility of stored or sent forms must be checked by hand.
     */
    private static final long serialVersionUID = 1L;


    /**
     * The three document ids are typed Object, so any value can be stored in them. Code that reads
     * them gets back an Object and must check or cast the type before use.
     */
    @FieldDescribe(name = "联查id")
    private Object documentId;

    @FieldDescribe(name = "流程行Id(全流程唯一)")
    private Object documentItemId;

    @FieldDescribe(name = "父节点id")
    private Object documentParentId;

    @FieldDescribe(name = "关联id")
    private String relationId;

    @FieldDescribe(name = "头表id")
    private String headId;

    @FieldDescribe(name = "询价单号")
    private String enquiryNumber;

    @FieldDescribe(name = "询价单行号")
    private String itemNumber;

    @FieldDescribe(name = "采购商名称")
    private String purchaseName;

    @FieldDescribe(name = "供应商账号")
    private String toElsAccount;

    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "是否在线协同")
    private String needCoordination;

    /**
     * Status and flag codes here and below are plain Strings rather than enums, with no
     * validation. Compare them as strings, for example "2" rather than 2, because any string is
     * accepted.
     */
    @FieldDescribe(name = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝、6：不能报价")
    private String itemStatus;

    @FieldDescribe(name = "撤销行状态")
    private String revokeItemStatus;

    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;

    @FieldDescribe(name = "审批流程编号")
    private String flowId;

    @FieldDescribe(name = "工厂代码")
    private String factory;

    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    @FieldDescribe(name = "库存地点代码")
    private String storageLocation;

    @FieldDescribe(name = "库存地点名称")
    private String storageLocationName;

    @FieldDescribe(name = "供应商物料编码")
    private String saleMaterialNumber;

    @FieldDescribe(name = "物料id")
    private String materialId;

    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    @FieldDescribe(name = "物料名称")
    private String materialName;

    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    @FieldDescribe(name = "物料组")
    private String materialGroup;

    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;

    @FieldDescribe(name = "采购类型")
    private String purchaseType;

    @FieldDescribe(name = "需求日期")
    private Date requireDate;

    @FieldDescribe(name = "交货日期")
    private Date deliveryDate;

    /**
     * Quantities, prices and amounts are BigDecimal. The generated equals uses BigDecimal.equals,
     * which is scale-sensitive: 1.0 and 1.00 differ, so two items holding the same amount at
     * different scales are not equal.
     */
    @FieldDescribe(name = "需求数量")
    private BigDecimal requireQuantity;

    @FieldDescribe(name = "数量单位")
    private String quantityUnit;

    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;

    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;

    @FieldDescribe(name = "预估单价")
    private BigDecimal budgetPrice;

    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;

    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;

    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * The tax rate is kept as a String, so any arithmetic with price, netPrice or the amounts must
     * parse it first.
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    @FieldDescribe(name = "币别")
    private String currency;

    @FieldDescribe(name = "是否报价：0：否、1：是")
    private String quotePrice;

    @FieldDescribe(name = "报价方式：0：常规报价、1：阶梯报价")
    private String quotePriceWay;

    /**
     * The ladder prices are held as a JSON String, while the cost breakdown is an untyped Object,
     * which may hold either a raw string or an already parsed structure.
     */
    @FieldDescribe(name = "阶梯报价JSON")
    private String ladderPriceJson;

    @FieldDescribe(name = "成本组成JSON")
    private Object costFormJson;

    @FieldDescribe(name = "价格生效日期")
    private Date effectiveDate;

    @FieldDescribe(name = "价格失效日期")
    private Date expiryDate;

    @FieldDescribe(name = "供应商id")
    private String supplierId;

    /**
     * The split ratio, quantity and amounts are not derived from requireQuantity or the prices in
     * this class. Whoever sets one must keep the others in step.
     */
    @FieldDescribe(name = "拆分比例%")
    private BigDecimal quotaScale;

    @FieldDescribe(name = "拆分数量")
    private BigDecimal quotaQuantity;

    @FieldDescribe(name = "拆分未税金额")
    private BigDecimal quotaNetAmount;

    @FieldDescribe(name = "拆分含税金额")
    private BigDecimal quotaTaxAmount;

    @FieldDescribe(name = "悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标")
    private String regretFlag;

    @FieldDescribe(name = "是否定价：0:否;1:是")
    private String pricedFlag;

    @FieldDescribe(name = "报价确认标识：0:否;1:是")
    private String quoteFlag;

    @FieldDescribe(name = "报价截止时间")
    private Date quoteEndTime;

    @FieldDescribe(name = "报价时间")
    private Date quoteTime;

    /**
     * quoteCount is a boxed Integer, so an unset count is null rather than 0, and unboxing it into
     * an int throws a NullPointerException.
     */
    @FieldDescribe(name = "报价次数")
    private Integer quoteCount;

    @FieldDescribe(name = "报价ip")
    private String quoteIp;

    @FieldDescribe(name = "发送状态：0：未发送、1：已发送")
    private String sendStatus;

    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**
     * The source references are typed Object like the document ids, so their types are fixed only
     * by whoever fills them.
     */
    @FieldDescribe(name = "来源单号")
    private Object sourceNumber;

    @FieldDescribe(name = "来源单行号")
    private Object sourceItemNumber;

    @FieldDescribe(name = "来源单id")
    private Object sourceId;

    @FieldDescribe(name = "来源单行id")
    private Object sourceItemId;

    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    @FieldDescribe(name = "供方备注")
    private String supplierRemark;

    @FieldDescribe(name = "议价备注")
    private String bargainRemark;

    @FieldDescribe(name = "定价时间")
    private Date pricedTime;

    @FieldDescribe(name = "创建人ID")
    private String createById;

    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /**
     * fbk1 to fbk10 are untyped spare string slots. This class gives them no meaning.
     */
    @FieldDescribe(name = "fbk1")
    private String fbk1;

    @FieldDescribe(name = "fbk2")
    private String fbk2;

    @FieldDescribe(name = "fbk3")
    private String fbk3;

    @FieldDescribe(name = "fbk4")
    private String fbk4;

    @FieldDescribe(name = "fbk5")
    private String fbk5;

    @FieldDescribe(name = "fbk6")
    private String fbk6;

    @FieldDescribe(name = "fbk7")
    private String fbk7;

    @FieldDescribe(name = "fbk8")
    private String fbk8;

    @FieldDescribe(name = "fbk9")
    private String fbk9;

    @FieldDescribe(name = "fbk10")
    private String fbk10;

    @FieldDescribe(name = "工作流类型")
    private String workFlowType;

    /**
     * futurePrice is independent of price and budgetPrice here. Nothing compares or copies them,
     * and a null means it was never set.
     */
    @FieldDescribe(name = "目标单价")
    private BigDecimal futurePrice;

    @FieldDescribe(name = "purchaseUnit")
    private String purchaseUnit;

    @FieldDescribe(name = "核价状态")
    private String evaluationStatus;
}
