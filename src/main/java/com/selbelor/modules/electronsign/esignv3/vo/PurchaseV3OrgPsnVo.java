/*
 * Extends the purchase-side organisation–person entity with three display strings, mirroring the
 * sale-side class field for field.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;

import lombok.Data;

@Data
public class PurchaseV3OrgPsnVo extends PurchaseEsignV3OrgPsn {

    private static final long serialVersionUID = 1L;

    /**
     * 用户名
     */
    private String psnName;

    /**
     * 用户账号
     */
    private String psnAccount;

    /**
     * 优先主体id
     */
    private String subAccount;
}
