/*
 * Maps one row of the sale_supplier_evaluation_stander table to a Java object through
 * MyBatis-Plus, with each field bound to its column by @TableField. The same fields also feed the
 * project's Excel export through @Excel and the Swagger API description through @ApiModelProperty,
 * whose position values set the listed order. Lombok writes the accessors, equals, hashCode and
 * toString at compile time, so the class holds only field declarations. Fields that are not
 * declared here come from BaseEntity.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@TableName("sale_supplier_evaluation_stander")
@ApiModel(value="sale_supplier_evaluation_stander对象", description="")
@ReadConfig(ReadConfigType.ITEM)
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleSupplierEvaluationStander extends BaseEntity {

    /**
     * A fixed value keeps the serialized form stable across recompiles. Changing it makes Java
     * serialization reject instances written under the old value with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    private String headId;
    /**relationId*/
    @Excel(name = "relationId", width = 15)
    @TableField("relation_id")
    @ApiModelProperty(value = "relationId",position = 3)
    private String relationId;
    /**联查id*/
    @Excel(name = "联查id", width = 15)
    @TableField("document_id")
    @ApiModelProperty(value = "联查id",position = 4)
    private Object documentId;
    /**父节点id*/
    @Excel(name = "父节点id", width = 15)
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点id",position = 5)
    private Object documentParentId;
    /**单据编号*/
    @Excel(name = "单据编号", width = 15)
    @TableField("document_number")
    @ApiModelProperty(value = "单据编号",position = 6)
    private String documentNumber;
    /**业务账号*/
    @Excel(name = "业务账号", width = 15)
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position = 7)
    private String busAccount;
    /**确认状态0新建1待确认2接受3拒绝*/
    @Excel(name = "确认状态0新建1待确认2接受3拒绝", width = 15)
    @TableField("item_status")
    @ApiModelProperty(value = "确认状态0新建1待确认2接受3拒绝",position = 8)
    private String itemStatus;
    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 9)
    private String toElsAccount;
    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 10)
    private String supplierCode;
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 11)
    private String supplierName;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 12)
    private String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 13)
    private String updateById;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 14)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 15)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 16)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 17)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 18)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 19)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 20)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 21)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 22)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 23)
    private String fbk10;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 24)
    private String extendField;
    /**remark*/
    @Excel(name = "remark", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "remark",position = 25)
    private String remark;
}
