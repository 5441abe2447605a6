/*
 * Maps one row of the purchase_material_relation table through MyBatis-Plus, linking a buyer's
 * material (number, name, description, spec, id) to the matching supplier-side material for a
 * counterpart account and supplier code. Each field is bound to its column by @TableField, capped
 * in length by @SrmLength and given a Swagger label and position; Lombok generates the getters,
 * setters that return this for chaining, and equals/hashCode that leave out the inherited
 * BaseHeadEntity fields. Flags and states are kept as strings, and blocked, sourceSystem and
 * returnState carry @Dict dictionary codes.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购销售物料关系
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName(value = "purchase_material_relation")
@ApiModel(value = "purchase_material_relation对象", description = "采购销售物料关系")
public class PurchaseMaterialRelation extends BaseHeadEntity {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**创建方账号*/
    @ApiModelProperty(value = "创建方账号", position = 3)
    @TableField(value = "create_account")
    @SrmLength(max = 50)
    private String createAccount;
    /**物料编号*/
    @ApiModelProperty(value = "物料编号", position = 4)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
    @ApiModelProperty(value = "物料描述", position = 5)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料规格*/
    @ApiModelProperty(value = "物料规格", position = 6)
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    private String materialSpec;
    /**对方Els账号*/
    @ApiModelProperty(value = "对方Els账号", position = 7)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商编码*/
    @ApiModelProperty(value = "供应商编码", position = 8)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**采购方名称*/
    @ApiModelProperty(value = "采购方名称", position = 9)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 10)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**供应商物料编号*/
    @ApiModelProperty(value = "供应商物料编号", position = 11)
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**供应商物料描述*/
    @ApiModelProperty(value = "供应商物料描述", position = 12)
    @TableField(value = "sale_material_desc")
    @SrmLength(max = 1000)
    private String saleMaterialDesc;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 13)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;
    /**是否冻结，0：否，1：是*/
    @ApiModelProperty(value = "是否冻结，0：否，1：是", position = 14)
    @TableField(value = "is_blocked")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String blocked;
    /**是否发送，0：否，1：是*/
    @ApiModelProperty(value = "是否发送，0：否，1：是", position = 15)
    @TableField(value = "is_send")
    @SrmLength(max = 100)
    private String send;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 16)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 17)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 18)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 19)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 20)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**来源ID*/
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 21)
    @SrmLength(max = 50)
    private String sourceId;
    /**来源系统*/
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 22)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 23)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;
    @ApiModelProperty(value = "接口返回信息", position = 24)
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;
    @ApiModelProperty(value = "来源类型", position = 25)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;
    /**
     * Id of the supplier-side material, the counterpart of materialId that goes with
     * saleMaterialNumber; it also has no Swagger label and is capped at 50 characters.
     */
    @TableField(value = "sale_material_id")
    @SrmLength(max = 50)
    private String saleMaterialId;
    /**物料名称*/
    @ApiModelProperty(value = "物料名称", position = 6)
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    private String materialName;
    /**供应商物料名称*/
    @TableField(value = "sale_material_name")
    @SrmLength(max = 100)
    private String saleMaterialName;
}
