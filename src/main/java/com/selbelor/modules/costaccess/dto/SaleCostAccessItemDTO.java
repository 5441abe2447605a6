/*
 * Carries a record as a flat set of private fields, each tagged with a FieldDescribe name, with no
 * logic of its own. Lombok's Data generates a getter and a setter for each field, plus equals,
 * hashCode and toString over these fields. Accessors with chain set to true makes each setter
 * return this, so a caller can fill an instance in one expression, e.g. new
 * SaleCostAccessItemDTO().setCostNumber(a).setItemNumber(b). No field has a default value, so
 * every field is null until it is set.
 */
package com.selbelor.modules.costaccess.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Renaming a field also renames its generated getter and setter, so every caller that uses them
 * has to change with it.
 */
@Data
@Accessors(chain = true)
public class SaleCostAccessItemDTO extends BaseDTO {


	/**
	 * Java serialization reads this fixed identifier, so keeping it at 1L keeps stored or
	 * transmitted instances readable after fields are added.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Identifier fields such as this one and headId are plain Strings with no format check, so any
     * value is accepted, including an empty one.
     */
    @FieldDescribe(name = "\u5173\u8054id")
    private String relationId;
    @FieldDescribe(name = "\u5934\u8868id")
    private String headId;

    @FieldDescribe(name = "\u6210\u672c\u51c6\u5165\u5355\u53f7")
    private String costNumber;

    @FieldDescribe(name = "\u6210\u672c\u51c6\u5165\u5355\u884c\u53f7")
    private String itemNumber;

    @FieldDescribe(name = "\u91c7\u8d2d\u5546\u540d\u79f0")
    private String purchaseName;

    @FieldDescribe(name = "\u91c7\u8d2d\u5546\u8d26\u53f7")
    private String toElsAccount;

    @FieldDescribe(name = "\u4f9b\u5e94\u5546ERP\u7f16\u7801")
    private String supplierCode;

    @FieldDescribe(name = "\u4f9b\u5e94\u5546\u540d\u79f0")
    private String supplierName;

    /**
     * Status codes here and in auditStatus, sendStatus and quotePrice are held as Strings, so
     * comparisons need string equality, e.g. "1".equals(getItemStatus()); a value such as " 1"
     * would not match.
     */
    @FieldDescribe(name = "\u884c\u72b6\u6001\uff1a0\uff1a\u65b0\u5efa\u30011\uff1a\u62a5\u4ef7\u4e2d\u30012\uff1a\u5df2\u62a5\u4ef7\u30013\uff1a\u91cd\u62a5\u4ef7\u30014\uff1a\u63a5\u53d7\u30015\uff1a\u62d2\u7edd\u30016\uff1a\u4e0d\u80fd\u62a5\u4ef7")
    private String itemStatus;

    @FieldDescribe(name = "\u5ba1\u6279\u72b6\u6001\uff1a0\uff1a\u672a\u5ba1\u6279\u30011\uff1a\u5ba1\u6279\u4e2d\u30012\uff1a\u5ba1\u6279\u901a\u8fc7\u30013\uff1a\u5ba1\u6279\u62d2\u7edd")
    private String auditStatus;

    @FieldDescribe(name = "\u6d41\u7a0bid")
    private String flowId;
    @FieldDescribe(name = "\u5de5\u5382\u4ee3\u7801")
    private String factory;

    @FieldDescribe(name = "\u5de5\u5382\u540d\u79f0")
    private String factoryName;

    @FieldDescribe(name = "\u5e93\u5b58\u5730\u70b9\u4ee3\u7801")
    private String storageLocation;

    @FieldDescribe(name = "\u5e93\u5b58\u5730\u70b9\u540d\u79f0")
    private String storageLocationName;

    @FieldDescribe(name = "\u4f9b\u5e94\u5546\u7269\u6599\u7f16\u7801")
    private String saleMaterialNumber;

    @FieldDescribe(name = "\u7269\u6599\u7f16\u7801")
    private String materialNumber;

    @FieldDescribe(name = "\u7269\u6599\u540d\u79f0")
    private String materialName;

    @FieldDescribe(name = "\u7269\u6599\u63cf\u8ff0")
    private String materialDesc;

    @FieldDescribe(name = "\u7269\u6599\u89c4\u683c")
    private String materialSpec;

    @FieldDescribe(name = "\u7269\u6599\u7ec4")
    private String materialGroup;

    @FieldDescribe(name = "\u7269\u6599\u7ec4\u540d\u79f0")
    private String materialGroupName;

    @FieldDescribe(name = "\u91c7\u8d2d\u5468\u671f")
    private String purchaseCycle;

    @FieldDescribe(name = "\u91c7\u8d2d\u7c7b\u578b")
    private String purchaseType;

    /**
     * Date fields are java.util.Date, which is an instant in milliseconds, so a date-only value
     * still carries a time of day and the generated equals compares it to the millisecond.
     */
    @FieldDescribe(name = "\u9700\u6c42\u65e5\u671f")
    private Date requireDate;

    @FieldDescribe(name = "\u4ea4\u8d27\u65e5\u671f")
    private Date deliveryDate;

    /**
     * Quantities and amounts use BigDecimal, whose equals also compares scale, so 1.0 and 1.00
     * make two otherwise equal DTOs unequal, while compareTo treats those two values as equal.
     */
    @FieldDescribe(name = "\u9700\u6c42\u6570\u91cf")
    private BigDecimal requireQuantity;

    @FieldDescribe(name = "\u6570\u91cf\u5355\u4f4d")
    private String quantityUnit;

    @FieldDescribe(name = "\u6700\u5c0f\u5305\u88c5\u91cf")
    private BigDecimal minPackQuantity;

    @FieldDescribe(name = "\u6700\u5c0f\u8ba2\u5355\u91cf")
    private  BigDecimal minOrderQuantity;

    @FieldDescribe(name = "\u542b\u7a0e\u4ef7")
    private BigDecimal price;
    @FieldDescribe(name = "\u51c0\u4ef7")
    private BigDecimal netPrice;
    @FieldDescribe(name = "\u542b\u7a0e\u91d1\u989d")
    private BigDecimal taxAmount;
    @FieldDescribe(name = "\u672a\u7a0e\u91d1\u989d")
    private BigDecimal netAmount;
    @FieldDescribe(name = "\u7a0e\u7801")
    private String taxCode;

    /**
     * taxRate is a String while the prices and amounts are BigDecimal, so any calculation that
     * combines them must parse it first, e.g. new BigDecimal(getTaxRate()), which fails on a null
     * or non-numeric value.
     */
    @FieldDescribe(name = "\u7a0e\u7387")
    private String taxRate;
    @FieldDescribe(name = "\u4ef7\u683c\u5355\u4f4d")
    private String priceUnit;

    @FieldDescribe(name = "\u5e01\u522b")
    private String currency;

    @FieldDescribe(name = "\u4e0d\u80fd\u62a5\u4ef7\uff1a0\uff1a\u5426\u30011\uff1a\u662f")
    private String quotePrice;

    @FieldDescribe(name = "\u62a5\u4ef7\u65b9\u5f0f\uff1a0\uff1a\u5e38\u89c4\u62a5\u4ef7\u30011\uff1a\u9636\u68af\u62a5\u4ef7")
    private String quotePriceWay;
    @FieldDescribe(name = "\u9636\u68af\u62a5\u4ef7JSON")
    private String ladderPriceJson;
    /**
     * Declared as Object, this field can hold a String, a map or any other value, and the
     * generated equals, hashCode and toString delegate to that value's own methods, unlike
     * ladderPriceJson, which is always a String.
     */
    @FieldDescribe(name = "\u6210\u672c\u7ec4\u6210JSON")
    private Object costFormJson;

    @FieldDescribe(name = "\u4ef7\u683c\u751f\u6548\u65e5\u671f")
    private Date effectiveDate;

    @FieldDescribe(name = "\u4ef7\u683c\u5931\u6548\u65e5\u671f")
    private Date expiryDate;

    @FieldDescribe(name = "\u4f9b\u5e94\u5546id")
    private String supplierId;
    /**
     * No range is enforced, so the setter accepts any BigDecimal, including a negative value or
     * one above 100.
     */
    @FieldDescribe(name = "\u62c6\u5206\u6570\u91cf%")
    private BigDecimal quota;

    @FieldDescribe(name = "\u62a5\u4ef7\u65f6\u95f4")
    private Date quoteTime;

    /**
     * quoteCount is an Integer and is null until set, so unboxing it, e.g. getQuoteCount() + 1,
     * throws NullPointerException on an unset instance.
     */
    @FieldDescribe(name = "\u62a5\u4ef7\u6b21\u6570")
    private Integer quoteCount;

    @FieldDescribe(name = "\u53d1\u9001\u72b6\u6001\uff1a0\uff1a\u672a\u53d1\u9001\u30011\uff1a\u5df2\u53d1\u9001")
    private String sendStatus;

    @FieldDescribe(name = "\u6765\u6e90\u7c7b\u578b")
    private String sourceType;

    @FieldDescribe(name = "\u6765\u6e90\u5355\u53f7")
    private String sourceNumber;

    @FieldDescribe(name = "\u6765\u6e90\u5355\u884c\u53f7")
    private String sourceItemNumber;

    @FieldDescribe(name = "\u9700\u65b9\u5907\u6ce8")
    private String purchaseRemark;

    @FieldDescribe(name = "\u4f9b\u65b9\u5907\u6ce8")
    private String supplierRemark;
    @FieldDescribe(name = "\u8bae\u4ef7\u5907\u6ce8")
    private String bargainRemark;

    /**
     * fbk1 through fbk20 are twenty String fields in the same pattern, each with a FieldDescribe
     * name equal to its field name; adding or removing one changes the generated accessors,
     * equals, hashCode and toString.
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

    @FieldDescribe(name = "fbk11")
    private String fbk11;

    @FieldDescribe(name = "fbk12")
    private String fbk12;

    @FieldDescribe(name = "fbk13")
    private String fbk13;

    @FieldDescribe(name = "fbk14")
    private String fbk14;

    @FieldDescribe(name = "fbk15")
    private String fbk15;

    @FieldDescribe(name = "fbk16")
    private String fbk16;

    @FieldDescribe(name = "fbk17")
    private String fbk17;

    @FieldDescribe(name = "fbk18")
    private String fbk18;

    @FieldDescribe(name = "fbk19")
    private String fbk19;

    @FieldDescribe(name = "fbk20")
    private String fbk20;
    /**
     * extendField is a plain String, and the generated equals, hashCode and toString include it
     * like every other field.
     */
    @FieldDescribe(name = "\u6269\u5c55\u5b57\u6bb5")
    private String extendField;

}
