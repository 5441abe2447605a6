/*
 * Holds an interface app's name, description, version, key, secret and status, plus five spare
 * string fields, for passing between layers.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * With callSuper false, equality and hashing use only these fields, so two apps differing only in
 * inherited BaseDTO fields compare equal.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class InterfaceAppDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	/**app名称*/
    private String appName;
    /**app描述*/
    private String appDesc;
    /**app版本*/
    private String appVersion;
    /**app key*/
    private String appKey;
    /**app密钥*/
    private String appSecret;
    /**app状态*/
    private String appStatus;
    /**备用字段1*/
    private String fbk1;
    /**备用字段2*/
    private String fbk2;
    /**备用字段3*/
    private String fbk3;
    /**备用字段4*/
    private String fbk4;
    /**备用字段5*/
    private String fbk5;

}
