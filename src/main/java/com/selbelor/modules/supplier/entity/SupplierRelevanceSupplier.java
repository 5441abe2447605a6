/*
 * Maps one row of the supplier_relevance_supplier table, linking a main supplier (account, name
 * and status, grouped under headId) to a related supplier (account, name, status and id) with a
 * free-text relation, a remark, a company code, a default account and thirty spare string columns
 * fbk1 to fbk30. Lombok generates the accessors, and its chained setters return this, so calls can
 * be strung together. Fields inherited from BaseEntity are left out of equals and hashCode, so two
 * instances whose declared fields all match compare equal. Both status columns carry the same
 * srmSupplierStatus dictionary code, so they draw on one set of status values.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 关联供应商
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_relevance_supplier")
@ApiModel(value = "supplier_relevance_supplier对象", description = "关联供应商")
public class SupplierRelevanceSupplier extends BaseEntity {

    /**
     * Fixes the class's serialization version at 1. When Java serialization reads an instance
     * back, it compares this value with the one stored in the data, so changing it makes copies
     * written earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField(value = "head_id")
    private String headId;

    /**
     * 主供应商账号
     */
    @ApiModelProperty(value = "主供应商账号", position = 3)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 主供应商名称
     */
    @ApiModelProperty(value = "主供应商名称", position = 4)
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 供应商状态
     */
    @ApiModelProperty(value = "供应商状态", position = 5)
    @TableField(value = "supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;

    /**
     * 关联供应商账号
     */
    @ApiModelProperty(value = "关联供应商账号", position = 6)
    @TableField(value = "relevance_to_els_account")
    private String relevanceToElsAccount;

    /**
     * 关联供应商名称
     */
    @ApiModelProperty(value = "关联供应商名称", position = 7)
    @TableField(value = "relevance_supplier_name")
    private String relevanceSupplierName;

    /**
     * 关联供应商状态
     */
    @ApiModelProperty(value = "关联供应商状态", position = 8)
    @TableField(value = "relevance_supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    private String relevanceSupplierStatus;

    /**
     * 关联供应商ID
     */
    @ApiModelProperty(value = "关联供应商ID", position = 9)
    @TableField(value = "relevance_supplier_id")
    private String relevanceSupplierId;

    /**
     * 关联关系
     */
    @ApiModelProperty(value = "关联关系", position = 10)
    @TableField(value = "relevance_relation")
    private String relevanceRelation;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 10)
    @TableField(value = "remark")
    private String remark;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 11)
    @TableField(value = "extend_fields")
    private Object extendFields;
    /**
     * 创建人Id
     */
    @ApiModelProperty(value = "创建人ID", position = 12)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * 修改人Id
     */
    @ApiModelProperty(value = "修改人ID", position = 13)
    @TableField(value = "update_by_id")
    private String updateById;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk3")
    private String fbk3;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk5")
    private String fbk5;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk6")
    private String fbk6;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk7")
    private String fbk7;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk8")
    private String fbk8;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk9")
    private String fbk9;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField(value = "fbk10")
    private String fbk10;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk11")
    private String fbk11;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk12")
    private String fbk12;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField(value = "fbk13")
    private String fbk13;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField(value = "fbk14")
    private String fbk14;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk15")
    private String fbk15;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk16")
    private String fbk16;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk17")
    private String fbk17;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField(value = "fbk18")
    private String fbk18;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk19")
    private String fbk19;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField(value = "fbk20")
    private String fbk20;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 34)
    @TableField(value = "fbk21")
    private String fbk21;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 35)
    @TableField(value = "fbk22")
    private String fbk22;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField(value = "fbk23")
    private String fbk23;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField(value = "fbk24")
    private String fbk24;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 38)
    @TableField(value = "fbk25")
    private String fbk25;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 39)
    @TableField(value = "fbk26")
    private String fbk26;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 40)
    @TableField(value = "fbk27")
    private String fbk27;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 41)
    @TableField(value = "fbk28")
    private String fbk28;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 42)
    @TableField(value = "fbk29")
    private String fbk29;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 43)
    @TableField(value = "fbk30")
    private String fbk30;
    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 44)
    @TableField(value = "company_code")
    private String companyCode;
    /**
     * 默认账号
     */
    @ApiModelProperty(value = "defaultAccount", position = 45)
    @TableField(value = "default_account")
    private String defaultAccount;
}
