/*
 * Holds a tenant's company profile, account status, expiry date, branding images and login layout,
 * plus ten spare string fields, for passing between layers; Lombok generates accessors, equality
 * and a no-argument constructor.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so
 * inherited BaseDTO fields never affect equality.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class ElsTenantDTO extends BaseDTO {

	/**
	 * Kept at 1 so the serialization identity stays fixed when the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

	/**公司名称*/
    private String companyName;
    /**账号状态*/
    private String accountStatus;
    /**到期时间*/
    private Date expiryDate;
    /**来源类型*/
    private String sourceType;
    /**备注*/
    private String remark;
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
    /**备用字段6*/
    private String fbk6;
    /**备用字段7*/
    private String fbk7;
    /**备用字段8*/
    private String fbk8;
    /**备用字段9*/
    private String fbk9;
    /**备用字段10*/
    private String fbk10;
    /**公司简称*/
    private String companyShortName;
    /**公司logo*/
    private String companyLogo;
    /**公司背景图*/
    private String companyBackground;
    /** 登录页面布局*/
    private String loginLayout;
}
