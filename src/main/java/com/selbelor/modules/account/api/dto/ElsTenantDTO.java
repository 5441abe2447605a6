/*
 * Tenant record holding company name, account status, expiry date, source type, remark, ten
 * reserved string fields, and display settings such as short name, logo, background and login
 * layout.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code cover only the fields declared here and ignore state inherited from
 * BaseDTO; chained setters return this, so several values can be set in one expression.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class ElsTenantDTO extends BaseDTO {
	
	private static final long serialVersionUID = 1L;
	    private String companyName;
	    private String accountStatus;
	    private Date expiryDate;
	    private String sourceType;
	    private String remark;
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
		/**预留字段6*/
		private String fbk6;
		/**预留字段7*/
		private String fbk7;
		/**预留字段8*/
		private String fbk8;
		/**预留字段9*/
		private String fbk9;
		/**预留字段10*/
		private String fbk10;
		
	    private String companyShortName;
	    private String companyLogo;
	    private String companyBackground;
	    private String loginLayout;
	
}
