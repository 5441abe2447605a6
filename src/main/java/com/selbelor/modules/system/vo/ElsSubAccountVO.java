/*
 * Extends the sub-account entity with display data gathered about a user. This covers enterprise
 * logo and name, alias, dictionary text for organization and roles, navigation preference, and
 * organization and currency as fastjson objects. Lombok setters return this, so calls chain.
 * Equals and hashCode ignore the inherited entity fields.
 */
package com.selbelor.modules.system.vo;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 用户对象，用于收集用户信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsSubAccountVO extends ElsSubAccount {
	
	private static final long serialVersionUID = 1L;
	/**公司Logo*/
	private String enterpriseLogo;
	/**公司名称*/
	private String enterpriseName;
	/**登录别名*/
	private String aliasName;
	/**部门名称*/
	private String orgCode_dictText;
	/**已经选择的角色code，例如：role1,role2*/
	private String selectedroles;
	/**地址标签*/
	private String addressLabel;

	/**
	 * Lombok derives getSerivceUrl and setSerivceUrl from this name as spelled.
	 */
	private String serivceUrl;

	/**
	 * The generated setter keeps the caller's map reference, so later changes to that map show
	 * through.
	 */
	private Map<String, String> languageMap;

	/**
	 * 角色的显示文本
	 */
	private String selectedroles_dictText;
	/**
	 * 首选导航（个人设置）
	 */
	private String preferenceNav;
	/**
	 * 用户的组织
	 */
	private JSONObject userOrg;
	/**
	 * 用户组织的币别
	 */
	private JSONObject userCurreny;
	/**
	 * 采购方账号
	 */
	private String purchaseAccount;
}
