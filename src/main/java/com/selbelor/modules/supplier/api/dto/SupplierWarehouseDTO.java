/*
 * Carries a supplier warehouse record: counterpart account, supplier and warehouse names and code,
 * a remark, ten spare string fields and template identifiers, on top of BaseDTO; Lombok generates
 * the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * callSuper = false makes equals and hashCode compare only fields declared here, so inherited
 * BaseDTO values never affect equality; chained setters return this.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierWarehouseDTO extends BaseDTO {

	/**
	 * Keep this value stable, since changing it makes previously serialized forms incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 对方ELS账号
	 */
	private String toElsAccount;
	/**
	 * 供应商名称
	 */
	private String supplierName;
	/**
	 * 仓库编码
	 */
	private String warehouseCode;
	/**
	 * 仓库名称
	 */
	private String warehouseName;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 备用字段1
	 */
	private String fbk1;
	/**
	 * 备用字段2
	 */
	private String fbk2;
	/**
	 * 备用字段3
	 */
	private String fbk3;
	/**
	 * 备用字段4
	 */
	private String fbk4;
	/**
	 * 备用字段5
	 */
	private String fbk5;
	/**
	 * 备用字段6
	 */
	private String fbk6;
	/**
	 * 备用字段7
	 */
	private String fbk7;
	/**
	 * 备用字段8
	 */
	private String fbk8;
	/**
	 * 备用字段9
	 */
	private String fbk9;
	/**
	 * 备用字段10
	 */
	private String fbk10;
	/**
	 * 模板编号
	 */
	private String templateNumber;
	/**
	 * 模板版本号
	 */
	private String templateVersion;
	/**
	 * 模板名称
	 */
	private String templateName;
	/**
	 * 模板账号
	 */
	private String templateAccount;

}
