/*
 * Lists the external interfaces the system calls, grouped by target: IDAAS and EPS for sign-on, OA
 * and ESB for users and approval flows, e-signature and seal control, and the acceptance and
 * contract centres. Each constant pairs an interface code with a Chinese description and a URI
 * path. getByValue turns a code back into its description.
 */
package com.selbelor.enumerate;

/**
 * 接口编码枚举
 */
public enum SrmInterfaceCodeEnum {

	
	/*********************************** SRM-IDAAS接口 ***********************************/
	/**SRM-IDAAS接口,用户SSO登录,获取token*/
	IDAAS_TOKEN_INFO("idaasTokenInfo", "(SRM-IDAAS)获取token",""),
	
	/**SRM-IDAAS接口,用户SSO登录,获取用户信息*/
	IDAAS_USER_INFO("idaasUserInfo", "(SRM-IDAAS)获取用户信息",""),
	
	/**IDAAS刷新token*/
	IDAAS_REFRESH_TOKEN("refreshToken", "(SRM-IDAAS)刷新token信息",""),
	
	
	
	
	/*********************************** SRM-EPS接口***********************************/
	/**SRM-EPS接口,用户SSO登录,获取Eps用户信息*/
	EPS_TOKEN_INFO("epsTokenInfo", "(SRM-EPS)获取EPS用户信息", "/gbop/user/check/appcode/sso-app-userinfo"),

	/**SRM-EPS接口,批量获取供应商信息*/
	EPS_TENANT_INFO("epsTenantInfo", "(SRM->EPS)批量获取供应商信息", "/usercenter/elemEpsCaTenant/srm/getTenantInfo"),
	
	
	
	
	/*********************************** SRM-OA接口***********************************/
	/**SRM-OA接口,用户SSO登录,获取OA用户信息*/
	OA_TOKEN_INFO("oaTokenInfo", "(SRM->OA)获取OA用户信息",""),

	/**OA接口注册*/
	OA_REGIST("JK20230616000011", "SRM-OA接口注册",""),

	/**OA接口获取Token*/
	OA_APPLY_TOKEN("JK20230619000002", "SRM-OA 获取 Token",""),

	/**上传接口上传*/
	OA_FILE_UPLOAD("JK20220728000001", "SRM-OA 文件上传",""),

	/**OA接口获取用户Id*/
	OA_GET_USER_ID("JK20230619000003", "SRM-OA 获取用户ID",""),

	/**SRM-OA接口,用户SSO登录,获取OA用户信息*/
	OA_USER_INFO("JK20231214000003", "(SRM->OA)获取用户信息",""),

	/**SRM-ESB接口,用户SSO登录,获取部门和工号信息*/
	ESB_GET_DEPARTMENT_ID("JK20240322000001", "(SRM->ESB) 获取部门id",""),
	
	/**SRM-ESB接口,用户SSO登录,获取用户和工号信息*/
	ESB_GET_DEPARTMENT_ID_USER_ID("JK20240412000003", "(IDP-OA)获取用户和部门信息",""),

	/**SRM-ESB接口,用户SSO登录,根据工号获取流程SSOUrl*/
	ESB_GET_SSO_URL("JK20240322000003", "(SRM->ESB) 根据工号获取Northwind流程SSOUrl",""),

	/**IDP采购需求审批流程提交到 OA*/
	OA_REQUEST("JK20220613000001", "(IDP->OA)IDP采购需求审批流程",""),

	/**IDP定价审批流程提交到 OA*/
	OA_ENQUIRY("JK20240412000001", "(IDP->OA)IDP定价审批流程",""),

	/**电子签,拉取印章信息*/
	SEAL_QUERY_ONLINE("JK20240327000001", "(IDP->电子签)拉取印章信息", "/northwind-contract-center/api/contract/seal/query/online"),

	/**电子签,上传文件*/
	SEAL_FILE_UPLOAD("JK20240327000002", "(IDP->电子签)上传文件", "/northwind-contract-center/api/contract/upload"),

	/**电子签,创建签署流程(文件直传)*/
	SEAL_CREATE_SIGN_PROCESS_FAST("JK20240328000001", "(IDP->电子签)创建签署流程-文件直传", "/northwind-contract-center//api/contract/createSignProcess/fast"),

	/**电子签,查询合同状态*/
	SEAL_QUERY_STATUS("JK20240328000002", "(IDP->电子签)查询合同状态", "/northwind-contract-center/api/contract/V4/contract/status"),

	/**电子签,合同下载*/
	SEAL_DOWNLOAD("JK20240328000003", "(IDP->电子签)合同下载", "/northwind-contract-center//api/contract/V6/download"),

	/**印控,创建盖章任务*/
	SEAL_CREATE_TASK("JK20240401000001", "(IDP->印控)创建盖章任务", "/contract-center-control/api/create/task"),

	/**印控,任务状态变更*/
	SEAL_CHANGE_STATUS("JK20240401000002", "(IDP->印控)任务状态变更", "/contract-center-control/api/task/change/status"),

	/**印控,拉取线下印章信息*/
	SEAL_QUERY("JK20240418000002", "(IDP->印控)拉取印章信息(线下)", "/northwind-contract-center/api/contract/seal/query"),

	/**OA,获取合同库数据*/
	GET_CONTRACT_FROM_OA("getContractFromOA", "(IDP->OA)获取OA合同库数据", ""),

	/**验收中心,验收状态标准接口*/
	YS_QUERY_PROCESS_PART("JK20240409000004", "(IDP->验收中心)验收状态标准接口", ""),

	/**合同管理中心,在途数据接口*/
	DATA_IN_TRANSIT("JK20240411000001", "(IDP->合同管理中心)在途数据接口", "");

	/**
	 * Interface code that getByValue matches exactly. Some constants use a plain identifier such
	 * as "refreshToken" instead of a JK-prefixed code.
	 */
	private String value;
	/**
	 * Readable label whose bracketed prefix names caller and target, for example SRM->EPS.
	 */
	private String desc;
	/**
	 * Path of the call. Constants with no fixed path hold an empty string rather than null, so
	 * callers must test for emptiness.
	 */
	private String uri;

	/**
	 * Fields are assigned only here and have no setters, so each constant's code, description and
	 * path never change at runtime.
	 */
	SrmInterfaceCodeEnum(String value, String desc, String uri) {
		this.value = value;
		this.desc = desc;
		this.uri = uri;
	}

	public String getValue() {
		return value;
	}
	public String getDesc() {
		return desc;
	}

	public String getUri() {
		return uri;
	}

	/**
	 * Returns the description, not the constant: "refreshToken" yields "(SRM-IDAAS)刷新token信息". An
	 * unknown code returns null. A null argument throws NullPointerException, because value.equals
	 * is called before any comparison.
	 */
	public static String getByValue(String value){
		for(SrmInterfaceCodeEnum enums : values()){
			if(value.equals(enums.getValue())){
				return enums.getDesc();
			}
		}
		return null;
	}
}
