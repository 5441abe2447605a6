/*
 * Holds one purchase material and manufacturer record as a plain data object with no logic of its
 * own: material and manufacturer codes and names, category, MPN, status and ASL status,
 * availability flag, a BigDecimal maximum quantity, creator and updater IDs, a remark and ten
 * spare text fields. Each field carries a @FieldDescribe name that repeats its Javadoc label, and
 * inherited members come from BaseDTO.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; since callSuper is not set,
 * equals and hashCode compare only the fields declared here, not those of BaseDTO. Chained
 * accessors make each setter return this, so calls like setMaterialNumber(a).setMpn(b) can be
 * strung together.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialManufacturerDTO extends BaseDTO {

    /**
     * Pins the serialization version to 1, so Java serialization keeps accepting earlier
     * serialized copies after compatible field changes; changing this value makes those copies
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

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
     * 制造商编码
     */
    @FieldDescribe(name = "制造商编码")
    private String manufacturersCode;
    /**
     * 制造商名称
     */
    @FieldDescribe(name = "制造商名称")
    private String manufacturersName;
    /**
     * 限制评估
     */
    @FieldDescribe(name = "限制评估")
    private String limitAssess;
    /**
     * 品类编码
     */
    @FieldDescribe(name = "品类编码")
    private String materialGroup;
    /**
     * 品类名称
     */
    @FieldDescribe(name = "品类名称")
    private String materialGroupName;
    /**
     * MPN
     */
    @FieldDescribe(name = "MPN")
    private String mpn;
    /**
     * 状态
     */
    @FieldDescribe(name = "状态")
    private String status;
    /**
     * 来源系统
     */
    @FieldDescribe(name = "来源系统")
    private String sourceSystem;
    /**
     * ASL状态编码
     */
    @FieldDescribe(name = "ASL状态编码")
    private String aslStatus;
    /**
     * ASL状态描述
     */
    @FieldDescribe(name = "ASL状态描述")
    private String aslStatusDesc;
    /**
     * 可用标识
     */
    @FieldDescribe(name = "可用标识")
    private String availableFlag;
    /**
     * 最大数量
     */
    @FieldDescribe(name = "最大数量")
    private BigDecimal maxQuantity;
    /**
     * 旧物料编码
     */
    @FieldDescribe(name = "旧物料编码")
    private String oldMaterialNumber;
    /**
     * 创建人ID
     */
    @FieldDescribe(name = "创建人ID")
    private String createById;
    /**
     * 修改人ID
     */
    @FieldDescribe(name = "修改人ID")
    private String updateById;
    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * 备用字段1
     */
    @FieldDescribe(name = "备用字段1")
    private String fbk1;
    /**
     * 备用字段2
     */
    @FieldDescribe(name = "备用字段2")
    private String fbk2;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk3;
    /**
     * 备用字段4
     */
    @FieldDescribe(name = "备用字段4")
    private String fbk4;
    /**
     * 备用字段5
     */
    @FieldDescribe(name = "备用字段5")
    private String fbk5;
    /**
     * 备用字段6
     */
    @FieldDescribe(name = "备用字段6")
    private String fbk6;
    /**
     * 备用字段7
     */
    @FieldDescribe(name = "备用字段7")
    private String fbk7;
    /**
     * 备用字段8
     */
    @FieldDescribe(name = "备用字段8")
    private String fbk8;
    /**
     * 备用字段9
     */
    @FieldDescribe(name = "备用字段9")
    private String fbk9;
    /**
     * 备用字段10
     */
    @FieldDescribe(name = "备用字段10")
    private String fbk10;

}
