/*
 * A MyBatis-Plus entity for the supplier_master_frozen table: each persisted field is bound to its
 * column by @TableField, and the three fields at the end are kept only in memory. Lombok @Data
 * generates getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes
 * each setter return this, so values can be set in one chained call. Because @EqualsAndHashCode
 * sets callSuper = false, equality compares only the fields declared here, including the in-memory
 * ones, and ignores anything inherited from BaseEntity. For example, two rows with different
 * inherited keys but identical declared fields count as equal. Most fields declare a maximum
 * length through @SrmLength, and toElsAccount is also marked @BusinessNumber.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商主数据冻结动能状态
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_master_frozen")
@ApiModel(value = "supplier_master_frozen对象", description = "供应商主数据冻结动能状态")
public class SupplierMasterFrozen extends BaseEntity {
    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * instances written under 1L fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    
    /**
     * 采购方名称
     */
    @ApiModelProperty(value = "采购方名称", position = 3)
    @TableField("purchase_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseName;
    
    /**
     * 供应商Els账号
     */
    @ApiModelProperty(value = "供应商Els账号", position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    @BusinessNumber
    private java.lang.String toElsAccount;
    
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 5)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    
    /**
     * 冻结功能：固定为：寻源、订单、合同、对账、付款
     */
    @ApiModelProperty(value = "冻结功能：固定为：寻源、订单、合同、对账、付款", position = 6)
    @TableField("frozen_function")
    @SrmLength(max = 100)
    private java.lang.String frozenFunction;
    
    /**
     * 组织类型：0采购组织、1公司
     */
    @ApiModelProperty(value = "组织类型：0采购组织、1公司", position = 7)
    @TableField("org_type")
    @SrmLength(max = 100)
    private java.lang.String orgType;
    
    /**
     * 组织编号：存在多个
     */
    @ApiModelProperty(value = "组织编号：存在多个", position = 8)
    @TableField("org_code")
    @SrmLength(max = 1000)
    private java.lang.String orgCode;

    /**
     * 组织名称：存在多个
     */
    @ApiModelProperty(value = "组织名称：存在多个", position = 37)
    @TableField("org_code_text")
    @SrmLength(max = 1000)
    private java.lang.String orgCodeText;

    /**
     * 组织是否全选
     */
    @ApiModelProperty(value = "组织是否全选", position = 8)
    @TableField("is_select_all")
    @SrmLength(max = 100)
    private java.lang.String isSelectAll;

    /**
     * 冻结状态：0否，1是
     */
    @ApiModelProperty(value = "冻结状态：0否，1是", position = 9)
    @TableField("frozen_status")
    @SrmLength(max = 100)
    private java.lang.String frozenStatus;
    
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 10)
    @TableField("remark")
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * 操作时间：时间戳
     */
    @ApiModelProperty(value = "操作时间：时间戳", position = 31)
    @TableField("operate_time")
    private Long operateTime;

    /**
     * 是否作废：0否，1是
     */
    @ApiModelProperty(value = "是否作废：0否，1是", position = 36)
    @TableField("is_invalid")
    @SrmLength(max = 50)
    private java.lang.String isInvalid;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
  
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    
    /**
     * exist = false makes MyBatis-Plus leave this field out of generated insert, update and select
     * statements, so it is null on any entity loaded from the table until code sets it. Its length
     * bound of 100 is tighter than the 1000 allowed for the stored orgCode column.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private java.lang.String currentOrgCode;
    /**
     * Not a column either: nothing here fills it when a row is read, and nothing is written back
     * if it is set, so any value must be supplied by the caller each time.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private java.lang.String currentOrgCodeText;
    /**
     * Kept only on the object, like the two fields above, so it never reaches the frozen_function
     * column; setting it does not change frozenFunction. It still takes part in equals and
     * hashCode.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private java.lang.String frozenFunctionText;
}
