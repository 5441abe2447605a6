/*
 * Maps one row of the sale_supplier_option_evaluation_stander table to an object that is exported
 * to Excel and described in the API model, and is marked with ReadConfig of type ITEM. Lombok's
 * Data generates getters, setters, equals, hashCode and toString. Because of Accessors(chain =
 * true), each setter returns the object, so calls can be chained, as in new
 * SaleSupplierOptionEvaluationStander().setHeadId("h1").setItemStatus("0").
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
import lombok.experimental.Accessors;

/**
 * @Description: sale_supplier_option_evaluation_stander
 */
@Data
@TableName("sale_supplier_option_evaluation_stander")
@ApiModel(value="sale_supplier_option_evaluation_stander对象", description="")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
public class SaleSupplierOptionEvaluationStander extends BaseEntity {
    /**
     * Fixed version id for Java serialization; changing it makes earlier serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is the only mapped field without an Excel annotation, so it is left out of exports. It
     * shares the API label 头表id with relationId and is told apart only by position 2 versus 3.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id",position = 2)
    private String headId;

    @Excel(name="头表id",width = 15)
    @TableField("relation_id")
    @ApiModelProperty(value = "头表id",position = 3)
    private String relationId;

    /**
     * Typed Object rather than String, so the stored value keeps whatever runtime type
     * MyBatis-Plus hands back, and callers must cast it before use.
     */
    @Excel(name="联查id",width = 15)
    @TableField("document_id")
    @ApiModelProperty(value = "联查id",position = 4)
    private Object documentId;

    /**
     * Also typed Object like documentId, so the same casting rule applies to this field.
     */
    @Excel(name="父节点id",width = 15)
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点id",position = 5)
    private Object  documentParentId;

    @Excel(name="单据编号",width = 15)
    @TableField("document_number")
    @ApiModelProperty(value = "单据编号",position = 6)
    private String documentNumber;

    @Excel(name="业务账号",width = 15)
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position = 7)
    private String busAccount;

    /**
     * The status is held as a string code and not a number: "0" means new, "1" pending
     * confirmation, "2" accepted and "3" rejected. Comparisons must therefore use string equality.
     */
    @Excel(name="确认状态0新建1待确认2接受3拒绝",width = 15)
    @TableField("item_status")
    @ApiModelProperty(value = "确认状态0新建1待确认2接受3拒绝",position = 8)
    private String itemStatus;

    @Excel(name="供应商账号",width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 9)
    private String toElsAccount;

    @Excel(name="供应商ERP编码",width = 15)
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 10)
    private String supplierCode;

    @Excel(name="供应商名称",width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 11)
    private String supplierName;

    /**
     * The API label here is the plain field name, while the Excel header is the Chinese text.
     */
    @Excel(name="供应商意见",width = 15)
    @TableField("supplier_option")
    @ApiModelProperty(value = "supplierOption",position = 12)
    private String supplierOption;

    @Excel(name="创建人ID",width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 13)
    private String createById;

    @Excel(name="修改人ID",width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 14)
    private String updateById;

    /**
     * fbk1 to fbk10 each map to the column of the same name and use that name as their Excel
     * header. Their API positions run from 15 to 24.
     */
    @Excel(name="fbk1",width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 15)
    private String fbk1;

    @Excel(name="fbk2",width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 16)
    private String fbk2;

    @Excel(name="fbk3",width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 17)
    private String fbk3;

    @Excel(name="fbk4",width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 18)
    private String fbk4;

    @Excel(name="fbk5",width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 19)
    private String fbk5;

    @Excel(name="fbk6",width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 20)
    private String fbk6;

    @Excel(name="fbk7",width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 21)
    private String fbk7;

    @Excel(name="fbk8",width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 22)
    private String fbk8;

    @Excel(name="fbk9",width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 23)
    private String fbk9;

    @Excel(name="fbk10",width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 24)
    private String fbk10;

    @Excel(name="扩展字段",width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 25)
    private String extendField;

    /**
     * The API positions end at 26 with this field, so a new field should take position 27 to keep
     * the documented order.
     */
    @Excel(name="remark",width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "remark",position = 26)
    private String remark;
}
