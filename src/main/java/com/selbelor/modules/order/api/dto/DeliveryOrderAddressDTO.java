package com.selbelor.modules.order.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 组织的收货地址。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DeliveryOrderAddressDTO extends BaseDTO {

    /**
     * With callSuper false, equals and hashCode compare only organizationNo and address, not
     * BaseDTO fields.
     */
    private static final long serialVersionUID = 1L;

    /** 组织编号 */
    private String organizationNo;

    /** 收货地址 */
    private String address;
}
