/*
 * Carries one supplier row of a sample-sending list. Each row is tied to its parent record by
 * headId and holds the supplier's account, ERP code, name, status, coordination flag, principal
 * and an extension field. @TableField maps every field to its snake_case column, so
 * needCoordination, for example, maps to is_need_coordination. @ApiModelProperty supplies the
 * Swagger labels and display order. equals and hashCode ignore fields inherited from BaseDTO.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 寄样供应商列表对象DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SampleSupplierListDTO extends BaseDTO {

	/**
	 * head_id holds the id of the head record that owns this supplier row, and Swagger lists it at
	 * position 2.
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 2)
	private String headId;
	/**公司账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号",position = 3)
	private String toElsAccount;
	/**供应商编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 4)
	private String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 5)
	private String supplierName;
	/**供应商状态*/
	@TableField(value = "supplier_status")
	@ApiModelProperty(value = "供应商状态",position = 6)
	private String supplierStatus;
	/**是否协同*/
	@TableField(value = "is_need_coordination")
	@ApiModelProperty(value = "是否协同",position = 7)
	private String needCoordination;
	/**供方负责人*/
	@TableField(value = "supplier_principal")
	@ApiModelProperty(value = "供方负责人",position = 8)
	private String supplierPrincipal;
	/**
	 * Free-form extension column. Swagger position 29 puts it after every other property here,
	 * which use positions 2 to 8.
	 */
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 29)
	private String extendField;


}
