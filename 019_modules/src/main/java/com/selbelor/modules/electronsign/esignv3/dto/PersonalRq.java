/*
 * Describes a personal identity authentication request: the person's account, id and identity
 * details, which auth modes and fields the auth page offers, which scopes to authorize, and a
 * callback URL; QueryAuth holds lookup keys.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * With Builder, Lombok generates only an all-args constructor, so create instances through
 * PersonalRq.builder().
 */
@Builder
@Data
public class PersonalRq {

	private PsnAuthConfig psnAuthConfig;
	private AuthorizeConfig authorizeConfig;
	private String notifyUrl;

	/**
	 * The nested classes have only Data, so they are created with new and filled through setters.
	 */
	@Data
	public static class PsnAuthConfig {
		private String psnAccount;
		private String psnId;
		private PsnInfo psnInfo;
		private PsnAuthPageConfig psnAuthPageConfig;
	}
	@Data
	public static class PsnInfo{
		private String psnName;
		private String psnIDCardNum;
		private String psnIDCardType;
		private String psnMobile;
		private String bankCardNum;
	}
	@Data
	public static class PsnAuthPageConfig{
		private String psnDefaultAuthMode;
		private List<String> psnAvailableAuthModes;
		private List<String> psnEditableFields;
	}
	@Data
	public static class AuthorizeConfig {
		private List<String> authorizedScopes;
	}

	@Data
	public static class QueryAuth{
		private String psnId;
		private String psnAccount;
		private String psnIdCardNum;
	}
}
