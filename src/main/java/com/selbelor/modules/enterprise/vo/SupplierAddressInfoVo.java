package com.selbelor.modules.enterprise.vo;

import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业信息维护页的地址行，字段同 SupplierAddressInfoDTO，保存时按属性复制回 DTO。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierAddressInfoVo extends SupplierAddressInfoDTO {

    /**
     * Fixed serial version; this class adds no fields of its own to SupplierAddressInfoDTO.
     */
    private static final long serialVersionUID = 1L;
}
