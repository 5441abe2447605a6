package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商邀请码：elsAccount 为发出邀请的采购方账号。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierInvitationCodeDTO extends BaseDTO {

    /**
     * Equality compares only the code; the inherited elsAccount is ignored by equals.
     */
    private static final long serialVersionUID = 1L;

    /** 邀请码 */
    private String invitationCode;
}
