package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商联系人。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierContactsInfoDTO extends BaseDTO {

    /**
     * Equality ignores BaseDTO fields, so two contacts with equal own fields compare equal.
     */
    private static final long serialVersionUID = 1L;

    /** 变更比对用的行标识 */
    private String tagId;

    /** 联系人对应的子账号 */
    private String subAccount;

    /** 姓名 */
    private String name;

    /** 电话 */
    private String telphone;
}
