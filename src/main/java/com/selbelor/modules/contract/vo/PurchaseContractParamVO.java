/*
 * Extends the contract parameter entity with one extra string field, selectionStr.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.contract.entity.PurchaseContractParam;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_contract_param
 * @Title: PurchaseContractParamVO
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value="purchase_contract_paramVo对象", description="合同参数")
@Accessors(chain = true)
public class PurchaseContractParamVO extends PurchaseContractParam {

	/**
	 * Because callSuper is false, the generated equals and hashCode compare only this field and
	 * ignore inherited ones. The chained accessors make each setter return this.
	 */
	private String selectionStr;

}
