/*
 * Maps one row of the purchase_establishment_head table through MyBatis-Plus, binding each field
 * to its column with @TableField. Lombok generates the accessors, equals, hashCode and toString,
 * and Swagger annotations describe each field for the API docs. BaseEntity supplies any inherited
 * columns. This class adds business and template identifiers, creator and updater ids, purchasing
 * and project fields, and twenty free string fields, fbk1 to fbk20.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared here, so two heads
 * that differ only in BaseEntity fields count as equal in sets and map keys.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
@TableName("purchase_establishment_head")
@Accessors(chain = true)
@ApiModel(value="purchase_establishment_head对象", description="立项管理表头")
public class PurchaseEstablishmentHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Swagger positions set the field order in the docs and run without gaps from 2 to 32, so a
     * new field either takes 33 or shifts the later positions.
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;

    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    private String templateName;


    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 4)
    private String templateNumber;


    /**
     * Being a boxed Integer, an unset version stays null rather than 0.
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 5)
    private Integer templateVersion;


    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    private String templateAccount;

    /**创建人ID*/
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 7)
    private String createById;
    /**修改人ID*/
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 8)
    private String updateById;

    @TableField("supplier_category")
    @ApiModelProperty(value = "供应商品类", position = 9)
    private String supplierCategory;

    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 10)
    private String purchaseOrg;

    @TableField("projects_number")
    @ApiModelProperty(value = "项目编号", position = 11)
    private String projectsNumber;


    @TableField("projects_name")
    @ApiModelProperty(value = "项目名称", position = 12)
    private String projectsName;

    /**fbk1~fbk20*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 13)
    private String fbk1;

    /**
     * Each fbk field repeats one pattern: the column, label and field share the name, and the
     * position is the index plus 12, so fbk2 is 14 and fbk20 is 32.
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 14)
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 15)
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 16)
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 17)
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 18)
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 19)
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 20)
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 21)
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 22)
    private String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 23)
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 24)
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 25)
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 26)
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 27)
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 28)
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 29)
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 30)
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 31)
    private String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 32)
    private String fbk20;
}
