package com.selbelor.modules.contract.vo;

import com.selbelor.modules.contract.entity.PurchaseContractParam;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 合同参数
 */
@Data
@ApiModel(value = "purchase_contract_paramVo对象", description = "合同参数")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseContractParamVO extends PurchaseContractParam {
    /**勾选*/
    private String selectionStr;
}
