/*
 * Holds the filter and display fields of a supplier master-data query, all as strings, on top of
 * whatever BaseDTO supplies. Lombok generates getters, setters, equals, hashCode and toString, and
 * the Swagger annotations describe most fields in the generated API docs.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this for chaining. Yes/no fields such as needCoordination and blacklist are
 * strings, so callers decide their encoding.
 */
@ApiModel(value = "SupplierMasterDataQueryDTO", description = "邀标询价供应商列表")
@Data
@Accessors(chain = true)
public class SupplierMasterDataQueryDTO extends BaseDTO {

	/** 供应商账号 */
	@ApiModelProperty( value = "供应商账号" , position = 3)
	private String toElsAccount;

	/** 供应商ERP编码 */
	@ApiModelProperty( value = "供应商ERP编码" , position = 4)
	private String supplierCode;

	/** 供应商名称 */
	@ApiModelProperty( value = "供应商名称" , position = 5)
	private String supplierName;

	/** 物料编码 */
	private String materialCodeName;

	/**
	 * Without an ApiModelProperty annotation this field still gets accessors but no entry in the
	 * API docs, as with materialCodeName and subAccount.
	 */
	private String packageNumber;

	/** 是否协同 */
	@ApiModelProperty( value = "是否协同" , position = 6)
	private String needCoordination;

	/** 是否黑名单 */
	@ApiModelProperty( value = "是否黑名单" , position = 7)
	private String blacklist;

	/** 子账号 */
	private String subAccount;

	/** 联系人姓名 */
	@ApiModelProperty( value = "联系人姓名" , position = 8)
	private String name;

	/** 供应商联系人电话 */
	@ApiModelProperty( value = "供应商联系人电话" , position = 9)
	private String phone;

	/** 供应商联系人邮箱 */
	@ApiModelProperty( value = "供应商联系人邮箱" , position = 10)
	private String email;

	/** 准入品类 */
	@ApiModelProperty( value = "准入品类" , position = 9)
	private String accessCategory;
	
	/** 准入中类 */
	@ApiModelProperty( value = "准入中类" , position = 10)
	private String materialCodeMiddle;

}
