package com.selbelor.modules.delivery.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购收退货凭证头 (purchase_voucher_head): the voucher number and the document it was made from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_voucher_head")
@Accessors(chain = true)
public class PurchaseVoucherHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Lines carry the same value in voucher_number. The service selects and marks lines by it.
     */
    private String voucherNumber;

    private String documentId;
}
