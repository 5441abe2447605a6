package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.supplier.entity.SupplierBatchSyHead;
import com.selbelor.modules.supplier.entity.SupplierBatchSyItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商同步数据批次（头及明细行）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierBatchSyVO extends SupplierBatchSyHead {

    /**
     * The Lombok annotation makes equals and hashCode also compare the head fields inherited from
     * SupplierBatchSyHead.
     */
    private static final long serialVersionUID = 1L;

    /** 明细行 */
    private List<SupplierBatchSyItem> supplierBatchSyItemList;
}
