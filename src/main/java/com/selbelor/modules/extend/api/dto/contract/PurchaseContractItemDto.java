/*
 * Carries one purchase contract line as a plain bean: a headId, the material with its plant and
 * storage location, quantities, prices and tax, the source document it came from, and twenty
 * reserved string slots plus an extension field. Lombok's @Data generates getters, setters,
 * toString, equals and hashCode for every field, and @Accessors(chain = true) makes each setter
 * return this, so calls such as dto.setHeadId(h).setItemNumber("10") chain. Because
 * @EqualsAndHashCode sets callSuper = false, two items compare equal when their own fields match,
 * even if the fields inherited from BaseDTO differ. Quantities, prices and amounts are BigDecimal,
 * so decimal values such as 0.1 are kept exactly, but nothing here computes or checks them, so
 * totals such as netAmount agree with quantity and price only if callers set them that way.
 */
package com.selbelor.modules.extend.api.dto.contract;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购合约行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractItemDto extends BaseDTO {

    /**
     * Under Java serialization, a fixed version means none is derived from the class shape, so
     * adding or removing fields keeps older serialized items readable: a field absent from the
     * stream comes back as null instead of the read failing with InvalidClassException. Change it
     * only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联ID
     */
    private String relationId;

    /**
     * 头ID
     */
    private String headId;

    /**
     * 行号
     */
    private String itemNumber;

    /**
     * 工厂
     */
    private String factory;

    /**
     * 工厂名称
     */
    private String factoryName;

    /**
     * 库存地
     */
    private String storageLocation;

    /**
     * 库存地名称
     */
    private String storageLocationName;

    /**
     * 物料ID
     */
    private String materialId;

    /**
     * 物料编号
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialDesc;

    /**
     * 物料规格型号
     */
    private String materialSpec;

    /**
     * 物料组
     */
    private String materialGroup;

    /**
     * 物料组名称
     */
    private String materialGroupName;

    /**
     * 采购周期
     */
    private String purchaseCycle;

    /**
     * 采购类型
     */
    private String purchaseType;

    /**
     * 要求日期
     */
    private Date requireDate;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * 目标数量
     */
    private BigDecimal targetQuantity;

    /**
     * 目标数量（已分配）
     */
    private BigDecimal targetQuantityAlready;

    /**
     * 数量单位
     */
    private String quantityUnit;

    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;

    /**
     * 最小起订量
     */
    private BigDecimal minOrderQuantity;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * 净价
     */
    private BigDecimal netPrice;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 价格单位
     */
    private String priceUnit;

    /**
     * 订货单位
     */
    private String orderUnit;

    /**
     * 采购单位
     */
    private String purchaseUnit;

    /**
     * 货币码
     */
    private String currency;

    /**
     * 价格单位基数
     */
    private String priceBase;

    /**
     * 税额
     */
    private BigDecimal taxAmount;

    /**
     * 净金额
     */
    private java.math.BigDecimal netAmount;

    /**
     * 来源类型
     */
    private String sourceType;

    /**
     * 来源编号
     */
    private String sourceNumber;

    /**
     * 来源行号
     */
    private String sourceItemNumber;

    /**
     * 来源ID
     */
    private String sourceId;

    /**
     * 来源行ID
     */
    private String sourceItemId;

    /**
     * 采购商备注
     */
    private String purchaseRemark;

    /**
     * 供应商备注
     */
    private String supplierRemark;

    /**
     * 单据ID
     */
    private String documentId;

    /**
     * 单据行号ID
     */
    private String documentItemId;

    /**
     * 父单据ID
     */
    private String documentParentId;

    /**
     * 预留字段1
     */
    private String fbk1;

    /**
     * 预留字段2
     */
    private String fbk2;

    /**
     * 预留字段3
     */
    private String fbk3;

    /**
     * 预留字段4
     */
    private String fbk4;

    /**
     * 预留字段5
     */
    private String fbk5;

    /**
     * 预留字段6
     */
    private String fbk6;

    /**
     * 预留字段7
     */
    private String fbk7;

    /**
     * 预留字段8
     */
    private String fbk8;

    /**
     * 预留字段9
     */
    private String fbk9;

    /**
     * 预留字段10
     */
    private String fbk10;

    /**
     * 预留字段11
     */
    private String fbk11;

    /**
     * 预留字段12
     */
    private String fbk12;

    /**
     * 预留字段13
     */
    private String fbk13;

    /**
     * 预留字段14
     */
    private String fbk14;

    /**
     * 预留字段15
     */
    private String fbk15;

    /**
     * 预留字段16
     */
    private String fbk16;

    /**
     * 预留字段17
     */
    private String fbk17;

    /**
     * 预留字段18
     */
    private String fbk18;

    /**
     * 预留字段19
     */
    private String fbk19;

    /**
     * 预留字段20
     */
    private String fbk20;

    /**
     * 扩展字段
     */
    private String extendField;


}
