/*
 * Maps one row of mcn_purchase_my_goods_spreader_item through MyBatis-Plus, with one String field
 * per column named in its @TableField and a headId column linking the row to its head record.
 * Lombok @Data generates the getters, setters, toString, equals and hashCode. @Accessors(chain =
 * true) makes each setter return this, so calls chain as new
 * PurchaseMyGoodsSpreaderItem().setHeadId(id).setItemStatus(s). Because @EqualsAndHashCode sets
 * callSuper = false, equality looks only at the fields declared here, so two rows that differ only
 * in fields inherited from BaseEntity compare equal. Every field except headId also carries @Excel
 * with width 15, and @ApiModelProperty positions 2 through 15 set the field order in the Swagger
 * docs.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购方我的商品-推广者信息行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_purchase_my_goods_spreader_item")
@ApiModel(value = "mcn_purchase_my_goods_spreader_item对象", description = "采购方我的商品-推广者信息行")
public class PurchaseMyGoodsSpreaderItem extends BaseEntity {
    /**
     * Fixed at 1, so Java serialization does not compute an ID from the class shape. Adding or
     * removing the fields below leaves the ID unchanged, so it has to be changed by hand if older
     * serialized instances should stop being accepted.
     */
    private static final long serialVersionUID = 1L;

    /**subAccount*/
    @Excel(name = "subAccount", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "subAccount",position = 2)
    private java.lang.String subAccount;
    /**对方Els账号*/
    @Excel(name = "对方Els账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "对方Els账号",position = 3)
    private java.lang.String toElsAccount;
    /**头表ID*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 4)
    private java.lang.String headId;
    /**行状态*/
    @Excel(name = "行状态", width = 15)
    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态",position = 5)
    private java.lang.String itemStatus;
    /**推广者ELS账号*/
    @Excel(name = "推广者ELS账号", width = 15)
    @TableField(value = "spreader_els_account")
    @ApiModelProperty(value = "推广者ELS账号",position = 6)
    private java.lang.String spreaderElsAccount;
    /**企业名称*/
    @Excel(name = "企业名称", width = 15)
    @TableField(value = "company_name")
    @ApiModelProperty(value = "企业名称",position = 7)
    private java.lang.String companyName;
    /**推广者子账号*/
    @Excel(name = "推广者子账号", width = 15)
    @TableField(value = "spreader_sub_account")
    @ApiModelProperty(value = "推广者子账号",position = 8)
    private java.lang.String spreaderSubAccount;
    /**推广者姓名*/
    @Excel(name = "推广者姓名", width = 15)
    @TableField(value = "spreader_name")
    @ApiModelProperty(value = "推广者姓名",position = 9)
    private java.lang.String spreaderName;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 10)
    private java.lang.String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 11)
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 12)
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 13)
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 14)
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 15)
    private java.lang.String fbk5;
}
