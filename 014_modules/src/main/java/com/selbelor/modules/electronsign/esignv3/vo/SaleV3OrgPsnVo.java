/*
 * Extends the sale-side organisation–person entity with three display strings, so one object
 * carries both the stored link and the person's details.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;

import lombok.Data;

@Data
public class SaleV3OrgPsnVo extends SaleEsignV3OrgPsn {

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
