/*
 * Carries one enquiry supplier record, the type returned by getEnquirySupplierList, as plain
 * string fields with Lombok-generated accessors. Each field is bound to a snake_case column by
 * @TableField; needCoordination is the only field whose column, is_need_coordination, is not its
 * own name in snake case. @SrmLength caps headId and toElsAccount at 50 characters and every other
 * field at 100. @Dict links needCoordination, fbk3 and fbk7 to the dictionaries
 * srmSupplierCoordinationWay, yn and srmSupplierStatus respectively. @ApiModelProperty gives each
 * field its label and its position in the API model.
 */
package com.selbelor.modules.supplier.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class EnquirySupplierListVo extends BaseEntity {
    /**
     * Fixed serialization version. Keeping it at 1L lets instances serialized before a compatible
     * change, such as an added field, still deserialize. Changing it makes Java serialization
     * reject older streams with InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    /**头表ID*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**供应商账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 4)
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 5)
    @SrmLength(max = 100)
    private String supplierName;

    /**协同方式*/
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @TableField("is_need_coordination")
    @ApiModelProperty(value = "协同方式", position = 5)
    @SrmLength(max = 100)
    private String needCoordination;

    /**供方负责人*/
    @TableField("supplier_principal")
    @ApiModelProperty(value = "供方负责人", position = 6)
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /**附表字段1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 7)
    @SrmLength(max = 100)
    private String fbk1;

    /**附表字段2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 8)
    @SrmLength(max = 100)
    private String fbk2;

    /**紧急采购*/
    @TableField("fbk3")
    @ApiModelProperty(value = "紧急采购", position = 9)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk3;

    /**附表字段4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 10)
    @SrmLength(max = 100)
    private String fbk4;

    /**附表字段5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 11)
    @SrmLength(max = 100)
    private String fbk5;

    /**附表字段6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 12)
    @SrmLength(max = 100)
    private String fbk6;

    /**供应商状态*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 13)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmSupplierStatus")
    private String fbk7;

    /**附表字段8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 14)
    @SrmLength(max = 100)
    private String fbk8;

    /**附表字段9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 15)
    @SrmLength(max = 100)
    private String fbk9;

    /**附表字段10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 16)
    @SrmLength(max = 100)
    private String fbk10;

    /**附表字段11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 17)
    @SrmLength(max = 100)
    private String fbk11;

    /**附表字段12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 18)
    @SrmLength(max = 100)
    private String fbk12;

    /**附表字段13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 19)
    @SrmLength(max = 100)
    private String fbk13;

    /**附表字段14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 20)
    @SrmLength(max = 100)
    private String fbk14;

    /**附表字段15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 21)
    @SrmLength(max = 100)
    private String fbk15;

    /**附表字段16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 22)
    @SrmLength(max = 100)
    private String fbk16;

    /**附表字段17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 23)
    @SrmLength(max = 100)
    private String fbk17;

    /**附表字段18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 24)
    @SrmLength(max = 100)
    private String fbk18;

    /**附表字段19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 25)
    @SrmLength(max = 100)
    private String fbk19;

    /**附表字段20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 26)
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 27)
    @SrmLength(max = 100)
    private String extendField;


}
