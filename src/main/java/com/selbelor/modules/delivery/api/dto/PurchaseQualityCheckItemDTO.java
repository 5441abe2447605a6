package com.selbelor.modules.delivery.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 质检单行，收货凭证按质检结论充抵时使用（字段同质检模块的 PurchaseQualityCheckItemDTO）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseQualityCheckItemDTO extends com.selbelor.modules.quality.api.dto.PurchaseQualityCheckItemDTO {

    /**
     * Has no fields of its own; all come from the quality module's class.
     */
    private static final long serialVersionUID = 1L;
}
