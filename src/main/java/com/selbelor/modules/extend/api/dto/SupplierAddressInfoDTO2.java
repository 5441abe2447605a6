package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;

/**
 * 供应商地址信息(企业最新的一条), the address DTO of the supplier module under the name the MDTK lookup
 * returns.
 */
public class SupplierAddressInfoDTO2 extends SupplierAddressInfoDTO {

    /**
     * Adds no fields; it only gives the parent address DTO this type name.
     */
    private static final long serialVersionUID = 1L;
}
