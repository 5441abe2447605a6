package com.selbelor.modules.ecn.vo;

import com.selbelor.modules.ecn.entity.SaleEcn;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售方工程变更单及其明细、附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleEcnVO extends SaleEcn {

    private static final long serialVersionUID = 1L;
}
