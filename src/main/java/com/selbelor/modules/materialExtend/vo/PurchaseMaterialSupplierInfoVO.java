/*
 * Carries extra supplier information for a purchased material as plain strings on top of the
 * fields inherited from BaseDTO: bid time and remark, contact person and phone, supplier name,
 * code and account, service phones and supply target. Lombok @Data generates the accessors,
 * equals/hashCode and toString.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 采购物料附加信息
 */
@Data
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialSupplierInfoVO extends BaseDTO implements Serializable {

	@ApiModelProperty(value = "中标时间", position = 11)
	private String bidTime;

	@ApiModelProperty(value = "中标备注", position = 12)
	private String bidRemark;

	/**
	 * The Swagger position 82 places this phone after the contact person (81) in generated docs,
	 * even though it is declared first.
	 */
	@ApiModelProperty(value = "联系电话", position = 82)
	private String contractPhone;

	@ApiModelProperty(value = "联系人", position = 81)
	private String contracts;

	@ApiModelProperty(value = "供应商名称", position = 83)
	private String supplierName;

	@ApiModelProperty(value = "供应商编码", position = 84)
	private String supplierCode;

	@ApiModelProperty(value = "供应商账号", position = 85)
	private String toElsAccount;

	@ApiModelProperty(value = "质检部门电话", position = 87)
	private String qtPhone;

	@ApiModelProperty(value = "客服电话", position = 88)
	private String customerPhone;

	@ApiModelProperty(value = "供应对象", position = 89)
	private String supplyObject;

}
