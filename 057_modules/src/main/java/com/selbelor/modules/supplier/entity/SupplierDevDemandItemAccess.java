/*
 * Holds one access-form row of a supplier development demand, mapped by MyBatis-Plus to the
 * supplier_dev_demand_item_access table, with each field bound to its column through @TableField.
 * The class has no hand-written methods: Lombok's @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so a row can be built as new
 * SupplierDevDemandItemAccess().setHeadId(h).setAccessStatus("0"). Because equals and hashCode are
 * generated with callSuper = false, two rows with the same fields here compare equal even when
 * their inherited BaseEntity fields differ. Fields marked @Dict name a dictionary code for their
 * stored value, @SrmLength caps the length of the string fields, and extendField is an Object with
 * no length limit.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商开发需求（行）-准入单
 */
@TableName("supplier_dev_demand_item_access")
@ApiModel(value="supplier_dev_demand_item_access对象", description="供应商开发需求(行)-准入单")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierDevDemandItemAccess extends BaseEntity {

    /**
     * Java serialization compares this value when an instance is read back, so changing it makes
     * instances serialized under the old value fail to deserialize with InvalidClassException;
     * keep it fixed unless that break is wanted.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "单据头表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @Dict(dicCode = "srmDevDemandItemAccessSourceType")
    @SrmLength(max = 100)
    private String sourceType;


    /**
     * 准入单号
     */
    @TableField(value = "access_number")
    @ApiModelProperty(value = "准入单号", position = 4)
    @SrmLength(max = 100)
    private String accessNumber;

    /**
     * 供应商els账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 5)
    @SrmLength(max = 100)
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 6)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 准入状态：0-新建，1-已发布
     */
    @TableField(value = "access_status")
    @ApiModelProperty(value = "准入状态：0-新建，1-已发布", position = 7)
    @SrmLength(max = 100)
    @Dict(dicCode = "accessStatus")
    private String accessStatus;

    /**
     * 准入类型：0-新增供应商，1-新增物料分类
     */
    @TableField(value = "access_type")
    @ApiModelProperty(value = "准入类型：0-新增供应商，1-新增物料分类", position = 5)
    @Dict(dicCode = "srmAccessMgmtAccessType")
    @SrmLength(max = 100)
    private String accessType;



    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 10)
    private Object extendField;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk10;


}
