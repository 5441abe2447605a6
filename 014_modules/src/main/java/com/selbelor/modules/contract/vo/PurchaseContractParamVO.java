package com.selbelor.modules.contract.vo;

import com.selbelor.modules.contract.entity.PurchaseContractParam;

import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 合同参数表VO
 */
@Data
@EqualsAndHashCode(callSuper=false)
@Tag(name="purchase_contract_paramVo对象", description="合同参数")
public class PurchaseContractParamVO extends PurchaseContractParam {

    /**前端页面传回的前端勾选数据*/
    private String selectionStr;
}
