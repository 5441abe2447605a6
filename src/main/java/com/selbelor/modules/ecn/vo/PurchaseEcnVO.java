package com.selbelor.modules.ecn.vo;

import com.selbelor.modules.ecn.entity.PurchaseEcn;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购方工程变更单及其明细、采购员、供应商、附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseEcnVO extends PurchaseEcn {

    private static final long serialVersionUID = 1L;
}
