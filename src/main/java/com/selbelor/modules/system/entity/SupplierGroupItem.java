/*
 * Maps each row of the els_supplier_group_item table, one line of a supplier permission group,
 * which points to its head record through headId and names a supplier account and supplier name.
 * Unlike the entities built on BaseEntity, it implements Serializable itself and declares its own
 * id. Only the supplier account and name carry @Excel columns, each 15 wide.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * @Description: els_supplier_group_item
 */
@TableName("els_supplier_group_item")
@ApiModel(value="els_supplier_group_item对象", description="供应商权限组行表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierGroupItem implements Serializable {
    /**
     * MyBatis-Plus fills id through ASSIGN_ID on insert when it is null. Equality covers all five
     * fields including id, so the same row compares unequal before and after the insert assigns
     * its id.
     */
    private static final long serialVersionUID = 1L;

	/**ID*/
	@TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "ID",position = 1)
	private String id;
	/**headId*/
	@TableField("head_id")
    @ApiModelProperty(value = "headId",position = 2)
	private String headId;
	/**elsAccount*/
	@TableField("els_account")
    @ApiModelProperty(value = "elsAccount",position = 2)
	private String elsAccount;
	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    private String toElsAccount;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 4)
	private String supplierName;

}
