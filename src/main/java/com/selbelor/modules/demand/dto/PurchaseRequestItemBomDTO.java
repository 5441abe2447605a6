/*
 * Carries the data of one BOM row under a purchase request line: the supplier tenant, the request
 * and line numbers, the material and purchase unit, the request quantity, the BOM quantity, the
 * conversion ratio, an extension string and twenty reserved string slots. No code here links the
 * three quantities. The values are whatever callers set, and any of them may be null. Lombok
 * generates the accessors, and the shown code holds no shared state beyond the fields of each
 * instance.
 */
package com.selbelor.modules.demand.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Chained accessors make each
 * setter return this, so calls can be strung together, as in new
 * PurchaseRequestItemBomDTO().setRequestNumber(n).setMaterialNumber(m). With Lombok's default
 * callSuper of false, the generated equals and hashCode compare only the fields declared here, not
 * those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class PurchaseRequestItemBomDTO extends BaseDTO {

    /**
     * Java serialization checks this value when reading stored instances. Changing it makes data
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应租户号
     */
    @FieldDescribe(name = "供应租户号")
    private String toElsAccount;

    /**
     * 采购申请号
     */
    @FieldDescribe(name = "采购申请号")
    private String requestNumber;

    /**
     * 采购申请行号
     */
    @FieldDescribe(name = "采购申请行号")
    private String requestItemNumber;

    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**
     * 采购单位
     */
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;

    /**
     * 申请需求数量
     */
    @FieldDescribe(name = "申请需求数量")
    private BigDecimal requestQuantity;

    /**
     * BOM需求数量
     */
    @FieldDescribe(name = "BOM需求数量")
    private BigDecimal bomQuantity;

    /**
     * 申请对应BOM转换比
     */
    @FieldDescribe(name = "申请对应BOM转换比")
    private BigDecimal conversionRatio;

    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private String extendFields;

    /**
     * 预留字段1
     */
    @FieldDescribe(name = "预留字段1")
    private String fbk1;

    /**
     * 预留字段2
     */
    @FieldDescribe(name = "预留字段2")
    private String fbk2;

    /**
     * 预留字段3
     */
    @FieldDescribe(name = "预留字段3")
    private String fbk3;

    /**
     * 预留字段4
     */
    @FieldDescribe(name = "预留字段4")
    private String fbk4;

    /**
     * 预留字段5
     */
    @FieldDescribe(name = "预留字段5")
    private String fbk5;

    /**
     * 预留字段6
     */
    @FieldDescribe(name = "预留字段6")
    private String fbk6;

    /**
     * 预留字段7
     */
    @FieldDescribe(name = "预留字段7")
    private String fbk7;

    /**
     * 预留字段8
     */
    @FieldDescribe(name = "预留字段8")
    private String fbk8;

    /**
     * 预留字段9
     */
    @FieldDescribe(name = "预留字段9")
    private String fbk9;

    /**
     * 预留字段10
     */
    @FieldDescribe(name = "预留字段10")
    private String fbk10;

    /**
     * 预留字段11
     */
    @FieldDescribe(name = "预留字段11")
    private String fbk11;

    /**
     * 预留字段12
     */
    @FieldDescribe(name = "预留字段12")
    private String fbk12;

    /**
     * 预留字段13
     */
    @FieldDescribe(name = "预留字段13")
    private String fbk13;

    /**
     * 预留字段14
     */
    @FieldDescribe(name = "预留字段14")
    private String fbk14;

    /**
     * 预留字段15
     */
    @FieldDescribe(name = "预留字段15")
    private String fbk15;

    /**
     * 预留字段16
     */
    @FieldDescribe(name = "预留字段16")
    private String fbk16;

    /**
     * 预留字段17
     */
    @FieldDescribe(name = "预留字段17")
    private String fbk17;

    /**
     * 预留字段18
     */
    @FieldDescribe(name = "预留字段18")
    private String fbk18;

    /**
     * 预留字段19
     */
    @FieldDescribe(name = "预留字段19")
    private String fbk19;

    /**
     * 预留字段20
     */
    @FieldDescribe(name = "预留字段20")
    private String fbk20;


}
