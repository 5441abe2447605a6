package com.selbelor.modules.enterprise.vo;

import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业信息维护页的联系人行，字段同 SupplierContactsInfoDTO，保存时按属性复制回 DTO。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierContactsInfoVo extends SupplierContactsInfoDTO {

    /**
     * Fixed serial version; this class adds no fields of its own to SupplierContactsInfoDTO.
     */
    private static final long serialVersionUID = 1L;
}
