package com.selbelor.modules.delivery.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购收货单行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseDeliveryItemDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
}
