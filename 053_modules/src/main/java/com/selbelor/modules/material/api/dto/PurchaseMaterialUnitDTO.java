/*
 * Carries one unit-conversion row for a purchased material: a basic quantity and unit paired with
 * a target quantity and unit, plus a change unit, type, default flag, remark and six spare text
 * fields. Lombok's @Data generates the accessors, toString, equals and hashCode. Because callSuper
 * is false, equality and hashing compare only the fields declared here and ignore those inherited
 * from BaseDTO. The material number carries no FieldDescribe annotation, unlike the other fields.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
* 采购物料单位换算的传输DTO
*/
@EqualsAndHashCode(callSuper=false)
@Data
public class PurchaseMaterialUnitDTO extends BaseDTO {

    /**
     * Fixed serial version for Java serialization; changing it stops previously serialized
     * instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**主表id*/
    @FieldDescribe(name = "headId")
    private java.lang.String headId;
    /**账号*/
    @FieldDescribe(name = "elsAccount")
    private java.lang.String elsAccount;
    /**关联id*/
    @FieldDescribe(name = "relationId")
    private java.lang.String relationId;
    /**单位类型*/
    @FieldDescribe(name = "单位类型")
    private java.lang.String type;
    /**基本数量*/
    @FieldDescribe(name = "基本数量")
    private java.math.BigDecimal basicAmount;
    /**基本单位*/
    @FieldDescribe(name = "基本单位")
    private java.lang.String basicUnit;
    /**换转单位*/
    @FieldDescribe(name = "换转单位")
    private java.lang.String changeUnit;
    /**目标数量*/
    @FieldDescribe(name = "目标数量")
    private java.math.BigDecimal objectAmount;
    /**目标单位*/
    @FieldDescribe(name = "目标单位")
    private java.lang.String objectUnit;
    /**是否默认*/
    @FieldDescribe(name = "是否默认")
    private java.lang.String isDefault;
    /**备注*/
    @FieldDescribe(name = "备注")
    private java.lang.String remark;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private java.lang.String fbk1;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private java.lang.String fbk2;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private java.lang.String fbk3;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private java.lang.String fbk4;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private java.lang.String fbk5;
    /**备用字段*/
    @FieldDescribe(name = "备用字段")
    private java.lang.String fbk6;
    /**物料编号*/
    private java.lang.String materialNumber;

}
