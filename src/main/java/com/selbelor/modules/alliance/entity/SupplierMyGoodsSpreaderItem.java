/*
 * MyBatis-Plus entity for one row of mcn_supplier_my_goods_spreader_item, holding a spreader's
 * account, company and name, tied to a parent record through headId. Lombok @Data generates the
 * getters and setters. @Accessors(chain = true) makes each setter return this, so calls can be
 * chained, as in new SupplierMyGoodsSpreaderItem().setHeadId(id).setSpreaderName(n).
 * @EqualsAndHashCode(callSuper = false) makes equals and hashCode compare only the fields declared
 * here and ignore inherited BaseEntity state. Each @Excel annotation gives a spreadsheet column
 * name and width; headId is the only field without one. The @ApiModelProperty positions, starting
 * at 2, fix the order in which fields appear in the Swagger model.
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
 * 供应商我的商品-推广者信息行
 */
@Data
@TableName("mcn_supplier_my_goods_spreader_item")
@ApiModel(value = "mcn_supplier_my_goods_spreader_item对象", description = "供应商我的商品-推广者信息行")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierMyGoodsSpreaderItem extends BaseEntity {

    /**
     * Fixed serialization version shared by every instance; changing it makes Java deserialization
     * reject objects written with the old value.
     */
    private static final long serialVersionUID = 1L;
	/** 子账号 */
    @Excel(name = "subAccount", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "subAccount",position = 2)
    private String subAccount;
	/** 对方ELS账号 */
    @Excel(name = "对方Els账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "对方Els账号",position = 3)
    private String toElsAccount;
	/** 头表ID */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 4)
    private String headId;
	/** 行状态 */
    @Excel(name = "行状态", width = 15)
    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态",position = 5)
    private String itemStatus;
	/** 推广者ELS账号 */
    @Excel(name = "推广者ELS账号", width = 15)
    @TableField(value = "spreader_els_account")
    @ApiModelProperty(value = "推广者ELS账号",position = 6)
    private String spreaderElsAccount;
	/** 企业名称 */
    @Excel(name = "企业名称", width = 15)
    @TableField(value = "company_name")
    @ApiModelProperty(value = "企业名称",position = 7)
    private String companyName;
	/** 推广者子账号 */
    @Excel(name = "推广者子账号", width = 15)
    @TableField(value = "spreader_sub_account")
    @ApiModelProperty(value = "推广者子账号",position = 8)
    private String spreaderSubAccount;
	/** 推广者姓名 */
    @Excel(name = "推广者姓名", width = 15)
    @TableField(value = "spreader_name")
    @ApiModelProperty(value = "推广者姓名",position = 9)
    private String spreaderName;
	/** 备注 */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 10)
    private String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 11)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 12)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 13)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 14)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 15)
    private String fbk5;
}
