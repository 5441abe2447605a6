/*
 * Carries an enterprise information record: an untyped info payload, its version number, ten spare
 * string fields and a target account, with Lombok generating accessors, equals and a no-argument
 * constructor.
 */
package com.selbelor.modules.enterprise.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ElsEnterpriseInfoRecordDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**info*/
	private Object info;
	/**版本*/
	private Integer version;

	//常用信息冗余字段
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String toElsAccount;

}
