/*
 * Adds name, account and sub-account to the supplier representative entity. Setters chain by
 * returning this, and equals/hashCode ignore superclass fields because callSuper is false.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供方代表人
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleV3OrgPsnVo extends SaleEsignV3OrgPsn {

    private static final long serialVersionUID = 1L;

    /**姓名*/
	private String psnName;
	/**账号*/
	private String psnAccount;
    /**子账号*/
	private String subAccount;

}
