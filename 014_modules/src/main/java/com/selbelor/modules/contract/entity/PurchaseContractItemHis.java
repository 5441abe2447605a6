/*
 * Maps purchase_contract_item_his with exactly the fields of PurchaseContractItem and adds none.
 * Only the class annotations point it at the history table.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;

import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_contract_item_his对象
 */
@Data
@TableName("purchase_contract_item_his")
@Tag(name = "purchase_contract_item_his对象", description = "采购合同历史行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseContractItemHis extends PurchaseContractItem {

    /**
     * It needs its own id, because the parent's static field does not carry over.
     */
    private static final long serialVersionUID = 1L;

}
