/*
 * Maps the purchase_contract_head_his table by inheriting every column field of
 * PurchaseContractHead and adding only contractId. It is marked @ReadConfig HEAD, unlike the ITEM
 * setting used on the line entities.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_contract_head_his对象
 */
@Data
@TableName("purchase_contract_head_his")
@Tag(name = "purchase_contract_head_his对象", description = "采购合同历史头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractHeadHis extends PurchaseContractHead {

    /**
     * Declared again here because a private static serialVersionUID is never inherited from the
     * parent.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同id
     */
    @TableField(value = "contract_id")
    @Schema(description = "合同id")
    @SrmLength(max = 50)
    private String contractId;
}
