package com.selbelor.modules.delivery.entity;

import lombok.Data;

/**
 * 采购收退货凭证行
 */
@Data
public class PurchaseVoucherItem extends com.selbelor.modules.extend.api.vo.PurchaseVoucherItemDTO {
}
