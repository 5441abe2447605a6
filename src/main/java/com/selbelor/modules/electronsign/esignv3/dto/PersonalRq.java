/*
 * Holds the request for a personal identity verification and authorization: PsnAuthConfig carries
 * the account, the PsnInfo identity details and the PsnAuthPageConfig page options,
 * AuthorizeConfig carries the scope list, and notifyUrl gives the callback address. QueryAuth
 * stands apart and holds the account ID, account or ID card number for looking up an existing
 * authorization.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PersonalRq {


	/**
	 * 个人认证配置，包含个人身份信息和页面配置。
	 */

	private PsnAuthConfig psnAuthConfig;

	/**
	 * 授权配置，包括授权的具体范围。
	 */
	private AuthorizeConfig authorizeConfig;

	/**
	 * 回调地址
	 */
	private String notifyUrl;


	/**
	 * 个人版-授权查询
	 */
	@Data
	public static class QueryAuth {
		/**
		 * 个人账号ID
		 */
		private String psnId;
		/**
		 * 个人账号标识
		 */
		private String psnAccount;
		/**
		 * 个人身份证号码
		 */
		private String psnIdCardNum;

	}

	/**
	 * 授权配置，包括授权的具体范围。
	 */
	@Data
	public static class AuthorizeConfig {
		/**
		 * 授权范围
		 */
		private List<String> authorizedScopes;
	}

	/**
	 * 个人认证页面配置
	 */
	@Data
	public static class PsnAuthPageConfig {
		/**
		 * 默认认证方式
		 */
		private String psnDefaultAuthMode;
		/**
		 * 可选认证方式集合
		 */
		private List<String> psnAvailableAuthModes;
		/**
		 * 页面中可编辑的个人信息字段
		 */
		private List<String> psnEditableFields;
	}

	/**
	 * 个人基本信息
	 */
	@Data
	public static class PsnInfo {
		/**
		 * 个人姓名
		 */
		private String psnName;
		/**
		 * 个人证件号码
		 */
		private String psnIDCardNum;
		/**
		 * 证件类型
		 */
		private String psnIDCardType;
		/**
		 * 个人手机号
		 */
		private String psnMobile;
		/**
		 * 个人银行卡号
		 */
		private String bankCardNum;
	}

	/**
	 * 个人实名认证
	 */
	@Data
	public static class PsnAuthConfig {
		/**
		 * 个人账号标识
		 */
		private String psnAccount;
		/**
		 * 个人账号ID
		 */
		private String psnId;

		/**
		 * 个人基本信息
		 */
		private PsnInfo psnInfo;
		/**
		 * 个人认证页面配置
		 */
		private PsnAuthPageConfig psnAuthPageConfig;

	}
}
