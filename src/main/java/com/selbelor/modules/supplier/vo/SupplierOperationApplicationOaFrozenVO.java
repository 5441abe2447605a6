package com.selbelor.modules.supplier.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商经营申请（冻结）送 OA 审批的内容；公司和采购组织以名称送出
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierOperationApplicationOaFrozenVO extends SupplierOperationApplicationOaVO {

    /**
     * Adds no fields; equals and hashCode also compare the inherited ones.
     */
    private static final long serialVersionUID = 1L;
}
