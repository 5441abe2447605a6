/*
 * Holds one material unit row that pairs a basic quantity and unit with a target quantity and
 * unit, plus a conversion unit, a default flag, a remark and six spare text fields. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each
 * setter return this so setters can be chained.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
* 物料单位 数据对象
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialUnitDTO extends BaseDTO {

    /**
     * A fixed serialVersionUID stops the JVM from deriving one from the class shape, so compatible
     * field changes still deserialize.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "headId")
    private String headId;

    /** elsAccount */
    @FieldDescribe(name = "elsAccount")
    private String elsAccount;

    @FieldDescribe(name = "relationId")
    private String relationId;

    /** 单位类型 */
    @FieldDescribe(name = "单位类型")
    private String type;

    /** 基本数量 */
    @FieldDescribe(name = "基本数量")
    private BigDecimal basicAmount;

    /** 基本单位 */
    @FieldDescribe(name = "基本单位")
    private String basicUnit;

    /** 换转单位 */
    @FieldDescribe(name = "换转单位")
    private String changeUnit;

    /** 目标数量 */
    @FieldDescribe(name = "目标数量")
    private BigDecimal objectAmount;

    /** 目标单位 */
    @FieldDescribe(name = "目标单位")
    private String objectUnit;

    /** 是否默认 */
    @FieldDescribe(name = "是否默认")
    private String isDefault;

    /** 备注 */
    @FieldDescribe(name = "备注")
    private String remark;

    /** 备用字段1 */
    @FieldDescribe(name = "备用字段")
    private String fbk1;

    /** 备用字段2 */
    @FieldDescribe(name = "备用字段")
    private String fbk2;

    /** 备用字段3 */
    @FieldDescribe(name = "备用字段")
    private String fbk3;

    /** 备用字段4 */
    @FieldDescribe(name = "备用字段")
    private String fbk4;

    /** 备用字段5 */
    @FieldDescribe(name = "备用字段")
    private String fbk5;

    /** 备用字段6 */
    @FieldDescribe(name = "备用字段")
    private String fbk6;

    private String materialNumber;

}
