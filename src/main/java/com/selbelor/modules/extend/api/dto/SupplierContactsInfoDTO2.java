package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;

/**
 * 供应商联系人信息(企业最新的一条), the contacts DTO of the supplier module under the name the MDTK lookup
 * returns.
 */
public class SupplierContactsInfoDTO2 extends SupplierContactsInfoDTO {

    /**
     * Adds no fields; it only gives the parent contacts DTO this type name.
     */
    private static final long serialVersionUID = 1L;
}
