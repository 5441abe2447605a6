/*
 * Holds one line item of a purchase contract: plant and storage location, material, quantities,
 * tax-inclusive and net prices and amounts, tax and currency, source-document references and
 * remarks, tied to its header through headId. Lombok generates getters, setters that return this
 * for chaining, toString, and equals/hashCode built only from this class's fields. Because
 * callSuper is false, two items that differ only in BaseDTO fields compare equal. The accessors
 * for the last three fields are written by hand, so Lombok skips generating its own for them.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购合同子表
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseContractItemDTO extends BaseDTO{
  /**
   * Version id used by Java serialization; keeping it fixed lets earlier serialized forms still
   * load after compatible field changes.
   */
  private static final long serialVersionUID = 1L;

  /**关联id*/
  @FieldDescribe(name = "关联id")
  private String relationId;

  /**
   * Kept alongside materialNumber below; both are plain strings and nothing here keeps them
   * consistent.
   */
  @FieldDescribe(name = "物料唯一标识")
  private String materialId;

  /**
   * A separate field from quantityUnit and orderUnit below; nothing here converts between them.
   */
  @FieldDescribe(name = "采购单位")
  private String purchaseUnit;

  /**头表id*/
  @FieldDescribe(name = "头表id")
  private String headId;

    /**
     * Stored as a String, so ordering is lexical: "10" sorts before "9" unless values are
     * zero-padded.
     */
    @FieldDescribe(name = "行号")
    private String itemNumber;

    /**工厂代码*/
    @FieldDescribe(name = "工厂代码")
    private String factory;

    /**工厂名称*/
    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    /**库存地点代码*/
    @FieldDescribe(name = "库存地点代码")
    private String storageLocation;

    /**库存地点名称*/
    @FieldDescribe(name = "库存地点名称")
    private String storageLocationName;

    /**物料编码*/
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**物料描述*/
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**物料规格*/
    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    /**物料组*/
    @FieldDescribe(name = "物料组")
    private String materialGroup;

    /**物料组名称*/
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    /**采购周期*/
    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;

    /**采购类型*/
    @FieldDescribe(name = "采购类型")
    private String purchaseType;

    /**需求日期*/
    @FieldDescribe(name = "需求日期")
    private Date requireDate;

    /**订单数量*/
    @FieldDescribe(name = "订单数量")
    private BigDecimal quantity;

    /**数量单位*/
    @FieldDescribe(name = "数量单位")
    private String quantityUnit;

    /**最小包装量*/
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;

    /**最小订单量*/
    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;

    /**含税价*/
    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    /**净价*/
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    /**税码*/
    @FieldDescribe(name = "税码")
    private String taxCode;

    /**税率*/
    @FieldDescribe(name = "税率")
    private String taxRate;

    /**价格单位*/
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**订单单位*/
    @FieldDescribe(name = "订单单位")
    private String orderUnit;

    /**币别*/
    @FieldDescribe(name = "币别")
    private String currency;

    /**价格基数*/
    @FieldDescribe(name = "价格基数")
    private String priceBase;

    /**含税金额*/
    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;

    /**未税金额*/
    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;

    /**来源类型*/
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**来源单号*/
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    /**来源单行号*/
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;

    /**需方备注*/
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    /**供方备注*/
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;

    /**
     * fbk1 to fbk20 carry no FieldDescribe name, so anything that reads that annotation for labels
     * finds none on these fields.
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
     * Free-form string with no annotation; any structure inside it is up to the caller.
     */
    private String extendField;

    /** 来源单据行ID */
    private String documentParentId;

    /**
     * Hand-written, so Lombok generates no getter for this field and this one is used.
     */
    public String getDocumentParentId() {
        return documentParentId;
    }

    /**
     * Returns void rather than this, so unlike the Lombok setters it cannot be used inside a
     * chained call.
     */
    public void setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
    }

    /** 来源单据ID */
    private String sourceId;

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Also returns void, so the chain has to end before this call or restart on the object.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /** 来源单据行ID */
    private String sourceItemId;

    public String getSourceItemId() {
        return sourceItemId;
    }

    /**
     * Same void return as the other hand-written setters; set this field in its own statement.
     */
    public void setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }
}
