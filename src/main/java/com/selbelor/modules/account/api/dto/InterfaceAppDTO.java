/*
 * Application record holding name, description, version, key, secret and status, five reserved
 * string fields, and the owning account id, sub-account and real name.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * Equals and hashCode skip BaseDTO's inherited fields, so two records that differ only there
 * compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class InterfaceAppDTO extends BaseDTO {
	
	private static final long serialVersionUID = 1L;
	
	    private String appName;
	    private String appDesc;
	    private String appVersion;
	    private String appKey;
	    private String appSecret;
	    private String appStatus;
	    /**预留字段1*/
	    private String fbk1;
	    /**预留字段2*/
		private String fbk2;
		/**预留字段3*/
		private String fbk3;
		/**预留字段4*/
		private String fbk4;
		/**预留字段5*/
		private String fbk5;
		/**账户id， 账号id*/
		private String accountId;
		/**子账号*/
		private String subAccount;
		private String realname;
}
