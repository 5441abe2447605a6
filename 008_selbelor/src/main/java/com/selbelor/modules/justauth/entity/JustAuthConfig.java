/*
 * Holds one row of the els_justauth_config table through MyBatis-Plus: the settings for one
 * third-party authentication setup, such as client id and secret, agent id, redirect address,
 * request class name, ISV suite id and secret, custom app key and token, permanent code and corp
 * id. Callers fill it through setters that return the same instance, so calls can be chained, and
 * read it back through plain getters. Equality, hashing and the text form each walk the same 22
 * own fields in the same order, reading every one through its getter, so adding or removing a
 * field means updating all three together. The companyConfigId value lives on the object only and
 * has no column behind it.
 */
package com.selbelor.modules.justauth.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("els_justauth_config")
@ApiModel(value="els_justauth_config对象", description="JustAuth配置")
public class JustAuthConfig extends BaseEntity {
	/**
	 * A fixed serialVersionUID keeps the serialized class identity stable when fields are added or
	 * removed, instead of letting Java compute one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	/**企业名称*/
	@ApiModelProperty(value = "企业名称", position = 2)
    @TableField(value="enterprise_name")
	private  String enterpriseName;
	/**认证类型*/
	@ApiModelProperty(value = "认证类型", position = 3)
    @TableField(value="auth_type")
	@Dict(dicCode = "authType")
	private  String authType;
	/**认证描述*/
	@ApiModelProperty(value = "认证描述", position = 4)
    @TableField(value="auth_desc")
	private  String authDesc;
	/**客户端id*/
	@ApiModelProperty(value = "客户端id", position = 5)
    @TableField(value="client_id")
	private  String clientId;
	/**agent_id*/
	@ApiModelProperty(value = "agent_id", position = 6)
    @TableField(value="agent_id")
	private  String agentId;
	/**客户端secret*/
	@ApiModelProperty(value = "客户端secret", position = 7)
    @TableField(value="client_secret")
	private  String clientSecret;
	/**重定向地址*/
	@ApiModelProperty(value = "重定向地址", position = 8)
    @TableField(value="redirect_uri")
	private  String redirectUri;
	/**自定义请求类*/
	@ApiModelProperty(value = "自定义请求类", position = 9)
    @TableField(value="request_class")
	private  String requestClass;
	/**对应第三方配置表*/
	@TableField(exist = false)
	private  String companyConfigId;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 10)
    @TableField(value="fbk1")
	private  String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 11)
    @TableField(value="fbk2")
	private  String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 12)
    @TableField(value="fbk3")
	private  String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 13)
    @TableField(value="fbk4")
	private  String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 14)
    @TableField(value="fbk5")
	private  String fbk5;
	/** 模块名称*/
	@TableField(value="usertype")
	@Dict(dicCode = "thirdUsertype")
	private  String usertype;
	/** ISV模式套件id*/
	@TableField(value="suite_id")
	private  String suiteId;
	/** ISV模式密钥*/
	@TableField(value="suites_secret")
	private  String suitesSecret;
	/** 定制化ISV应用的key，定制化时用*/
	@TableField(value="custom_app_key")
	private  String customAppKey;
	/** 定制化ISV应用的token，定制化时用*/
	@TableField(value="custom_app_token")
	private  String customAppToken;
	/** 企业永久授权码，企业名下的应用获取授权时用*/
	@TableField(value="permanent_code")
	private  String permanentCode;
	/** 在接口请求配置的过程中需要使用企业应用还是定制化ISV应用的信息*/
	@TableField(value="data_type")
	@Dict(dicCode = "justConfigDataType")
	private String dataType;
	/** 企业的corpId，在查询企业微信定制化应用基础信息时需要使用*/
	@TableField(value="company_corp_id")
	private String companyCorpId;
	
	/**
	 * Each getter returns the field exactly as stored, with no defaulting, so any value never set
	 * or loaded comes back as null.
	 */
	public String getEnterpriseName() {
		return enterpriseName;
	}
	public String getAuthType() {
		return authType;
	}
	public String getAuthDesc() {
		return authDesc;
	}
	public String getClientId() {
		return clientId;
	}
	public String getAgentId() {
		return agentId;
	}
	public String getClientSecret() {
		return clientSecret;
	}
	public String getRedirectUri() {
		return redirectUri;
	}
	public String getRequestClass() {
		return requestClass;
	}
	/**
	 * companyConfigId is marked exist = false, so a query never fills it; it holds a value only if
	 * some caller set it on this instance.
	 */
	public String getCompanyConfigId() {
		return companyConfigId;
	}
	/**
	 * The five fbk getters return their raw column values; nothing in this class gives them a
	 * fixed meaning or format.
	 */
	public String getFbk1() {
		return fbk1;
	}
	public String getFbk2() {
		return fbk2;
	}
	public String getFbk3() {
		return fbk3;
	}
	public String getFbk4() {
		return fbk4;
	}
	public String getFbk5() {
		return fbk5;
	}
	public String getUsertype() {
		return usertype;
	}
	public String getSuiteId() {
		return suiteId;
	}
	public String getSuitesSecret() {
		return suitesSecret;
	}
	public String getCustomAppKey() {
		return customAppKey;
	}
	public String getCustomAppToken() {
		return customAppToken;
	}
	public String getPermanentCode() {
		return permanentCode;
	}
	/**
	 * dataType is the stored dictionary code that, per its field comment, selects whether
	 * enterprise app or custom ISV app details are used; this class does not check it against any
	 * allowed set.
	 */
	public String getDataType() {
		return dataType;
	}
	public String getCompanyCorpId() {
		return companyCorpId;
	}
	/**
	 * Each setter stores the argument unchanged, with no trimming, validation or null check, and
	 * returns this so several setters can be chained in one expression.
	 */
	public JustAuthConfig setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
		return this;
	}
	public JustAuthConfig setAuthType(String authType) {
		this.authType = authType;
		return this;
	}
	public JustAuthConfig setAuthDesc(String authDesc) {
		this.authDesc = authDesc;
		return this;
	}
	public JustAuthConfig setClientId(String clientId) {
		this.clientId = clientId;
		return this;
	}
	public JustAuthConfig setAgentId(String agentId) {
		this.agentId = agentId;
		return this;
	}
	public JustAuthConfig setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
		return this;
	}
	public JustAuthConfig setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
		return this;
	}
	public JustAuthConfig setRequestClass(String requestClass) {
		this.requestClass = requestClass;
		return this;
	}
	/**
	 * Because the field has exist = false, a value set here stays on the object and is never
	 * written to the table on insert or update.
	 */
	public JustAuthConfig setCompanyConfigId(String companyConfigId) {
		this.companyConfigId = companyConfigId;
		return this;
	}
	public JustAuthConfig setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public JustAuthConfig setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public JustAuthConfig setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public JustAuthConfig setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public JustAuthConfig setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public JustAuthConfig setUsertype(String usertype) {
		this.usertype = usertype;
		return this;
	}
	public JustAuthConfig setSuiteId(String suiteId) {
		this.suiteId = suiteId;
		return this;
	}
	public JustAuthConfig setSuitesSecret(String suitesSecret) {
		this.suitesSecret = suitesSecret;
		return this;
	}
	public JustAuthConfig setCustomAppKey(String customAppKey) {
		this.customAppKey = customAppKey;
		return this;
	}
	public JustAuthConfig setCustomAppToken(String customAppToken) {
		this.customAppToken = customAppToken;
		return this;
	}
	/**
	 * The permanent code is stored as given; nothing here checks its length or form.
	 */
	public JustAuthConfig setPermanentCode(String permanentCode) {
		this.permanentCode = permanentCode;
		return this;
	}
	public JustAuthConfig setDataType(String dataType) {
		this.dataType = dataType;
		return this;
	}
	public JustAuthConfig setCompanyCorpId(String companyCorpId) {
		this.companyCorpId = companyCorpId;
		return this;
	}
	/**
	 * Builds the text form by joining all 22 fields in declaration order; string concatenation
	 * turns any null field into the text null rather than throwing.
	 */
	@Override
	public String toString() {
		return "JustAuthConfig(enterpriseName=" + this.getEnterpriseName() + ", authType=" + this.getAuthType() + ", authDesc=" + this.getAuthDesc() + ", clientId=" + this.getClientId() + ", agentId=" + this.getAgentId() + ", clientSecret=" + this.getClientSecret() + ", redirectUri=" + this.getRedirectUri() + ", requestClass=" + this.getRequestClass() + ", companyConfigId=" + this.getCompanyConfigId() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", usertype=" + this.getUsertype() + ", suiteId=" + this.getSuiteId() + ", suitesSecret=" + this.getSuitesSecret() + ", customAppKey=" + this.getCustomAppKey() + ", customAppToken=" + this.getCustomAppToken() + ", permanentCode=" + this.getPermanentCode() + ", dataType=" + this.getDataType() + ", companyCorpId=" + this.getCompanyCorpId() + ")";
	}
	/**
	 * Two objects are equal only if every one of the 22 own fields matches under String equality,
	 * checked in declaration order and stopping at the first mismatch.
	 */
	@Override
	public boolean equals(final Object o) {
		// Comparing with itself returns true at once and skips every field check.
		if (o == this) return true;
		// The instanceof test also returns false for a null argument, so equals(null) never
		// throws.
		if (!(o instanceof JustAuthConfig)) return false;
		final JustAuthConfig other = (JustAuthConfig) o;
		// Asking the other object whether it accepts this one keeps equals symmetric: a subclass
		// that overrides canEqual to reject plain JustAuthConfig is then unequal in both
		// directions.
		if (!other.canEqual((Object) this)) return false;
		final Object this$enterpriseName = this.getEnterpriseName();
		final Object other$enterpriseName = other.getEnterpriseName();
		// Null-safe check used for every field: both null counts as a match, one null and one not
		// is a mismatch, otherwise String.equals decides, so an empty string and null differ.
		if (this$enterpriseName == null ? other$enterpriseName != null : !this$enterpriseName.equals(other$enterpriseName)) return false;
		final Object this$authType = this.getAuthType();
		final Object other$authType = other.getAuthType();
		if (this$authType == null ? other$authType != null : !this$authType.equals(other$authType)) return false;
		final Object this$authDesc = this.getAuthDesc();
		final Object other$authDesc = other.getAuthDesc();
		if (this$authDesc == null ? other$authDesc != null : !this$authDesc.equals(other$authDesc)) return false;
		final Object this$clientId = this.getClientId();
		final Object other$clientId = other.getClientId();
		if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
		final Object this$agentId = this.getAgentId();
		final Object other$agentId = other.getAgentId();
		if (this$agentId == null ? other$agentId != null : !this$agentId.equals(other$agentId)) return false;
		final Object this$clientSecret = this.getClientSecret();
		final Object other$clientSecret = other.getClientSecret();
		if (this$clientSecret == null ? other$clientSecret != null : !this$clientSecret.equals(other$clientSecret)) return false;
		final Object this$redirectUri = this.getRedirectUri();
		final Object other$redirectUri = other.getRedirectUri();
		if (this$redirectUri == null ? other$redirectUri != null : !this$redirectUri.equals(other$redirectUri)) return false;
		final Object this$requestClass = this.getRequestClass();
		final Object other$requestClass = other.getRequestClass();
		if (this$requestClass == null ? other$requestClass != null : !this$requestClass.equals(other$requestClass)) return false;
		final Object this$companyConfigId = this.getCompanyConfigId();
		final Object other$companyConfigId = other.getCompanyConfigId();
		// companyConfigId is compared even though it has no column, so two objects loaded from the
		// same row become unequal once only one of them has it set.
		if (this$companyConfigId == null ? other$companyConfigId != null : !this$companyConfigId.equals(other$companyConfigId)) return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$usertype = this.getUsertype();
		final Object other$usertype = other.getUsertype();
		if (this$usertype == null ? other$usertype != null : !this$usertype.equals(other$usertype)) return false;
		final Object this$suiteId = this.getSuiteId();
		final Object other$suiteId = other.getSuiteId();
		if (this$suiteId == null ? other$suiteId != null : !this$suiteId.equals(other$suiteId)) return false;
		final Object this$suitesSecret = this.getSuitesSecret();
		final Object other$suitesSecret = other.getSuitesSecret();
		// Secrets and keys take part in equality like any other field, so changing one makes a
		// previously equal copy unequal.
		if (this$suitesSecret == null ? other$suitesSecret != null : !this$suitesSecret.equals(other$suitesSecret)) return false;
		final Object this$customAppKey = this.getCustomAppKey();
		final Object other$customAppKey = other.getCustomAppKey();
		if (this$customAppKey == null ? other$customAppKey != null : !this$customAppKey.equals(other$customAppKey)) return false;
		final Object this$customAppToken = this.getCustomAppToken();
		final Object other$customAppToken = other.getCustomAppToken();
		if (this$customAppToken == null ? other$customAppToken != null : !this$customAppToken.equals(other$customAppToken)) return false;
		final Object this$permanentCode = this.getPermanentCode();
		final Object other$permanentCode = other.getPermanentCode();
		if (this$permanentCode == null ? other$permanentCode != null : !this$permanentCode.equals(other$permanentCode)) return false;
		final Object this$dataType = this.getDataType();
		final Object other$dataType = other.getDataType();
		if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
		final Object this$companyCorpId = this.getCompanyCorpId();
		final Object other$companyCorpId = other.getCompanyCorpId();
		if (this$companyCorpId == null ? other$companyCorpId != null : !this$companyCorpId.equals(other$companyCorpId)) return false;
		// Reached only when all 22 field checks have passed.
		return true;
	}
	/**
	 * Returns true for any JustAuthConfig or subclass instance; equals calls it on the other
	 * object so a subclass can narrow which types it will match.
	 */
	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof JustAuthConfig;
	}
	/**
	 * Combines the same 22 fields that equals compares, so objects that are equal always produce
	 * the same hash, as hash-based collections need.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running total by 59 and adds the field's hash, with 43 standing
		// in for a null field.
		final int PRIME = 59;
		int result = 1;
		final Object $enterpriseName = this.getEnterpriseName();
		// Example: with enterpriseName null the total goes from 1 to 1 * 59 + 43 = 102; if
		// authType is also null it becomes 102 * 59 + 43 = 6061.
		result = result * PRIME + ($enterpriseName == null ? 43 : $enterpriseName.hashCode());
		final Object $authType = this.getAuthType();
		result = result * PRIME + ($authType == null ? 43 : $authType.hashCode());
		final Object $authDesc = this.getAuthDesc();
		result = result * PRIME + ($authDesc == null ? 43 : $authDesc.hashCode());
		final Object $clientId = this.getClientId();
		result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
		final Object $agentId = this.getAgentId();
		result = result * PRIME + ($agentId == null ? 43 : $agentId.hashCode());
		final Object $clientSecret = this.getClientSecret();
		result = result * PRIME + ($clientSecret == null ? 43 : $clientSecret.hashCode());
		final Object $redirectUri = this.getRedirectUri();
		result = result * PRIME + ($redirectUri == null ? 43 : $redirectUri.hashCode());
		final Object $requestClass = this.getRequestClass();
		result = result * PRIME + ($requestClass == null ? 43 : $requestClass.hashCode());
		final Object $companyConfigId = this.getCompanyConfigId();
		// companyConfigId counts toward the hash as well, so setting it after the object is placed
		// in a HashSet or used as a HashMap key leaves it stored under the old hash.
		result = result * PRIME + ($companyConfigId == null ? 43 : $companyConfigId.hashCode());
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $usertype = this.getUsertype();
		result = result * PRIME + ($usertype == null ? 43 : $usertype.hashCode());
		final Object $suiteId = this.getSuiteId();
		result = result * PRIME + ($suiteId == null ? 43 : $suiteId.hashCode());
		final Object $suitesSecret = this.getSuitesSecret();
		result = result * PRIME + ($suitesSecret == null ? 43 : $suitesSecret.hashCode());
		final Object $customAppKey = this.getCustomAppKey();
		result = result * PRIME + ($customAppKey == null ? 43 : $customAppKey.hashCode());
		final Object $customAppToken = this.getCustomAppToken();
		result = result * PRIME + ($customAppToken == null ? 43 : $customAppToken.hashCode());
		final Object $permanentCode = this.getPermanentCode();
		result = result * PRIME + ($permanentCode == null ? 43 : $permanentCode.hashCode());
		final Object $dataType = this.getDataType();
		result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
		final Object $companyCorpId = this.getCompanyCorpId();
		// Any field change after the object is used as a key alters the result, since every step
		// feeds into the next.
		result = result * PRIME + ($companyCorpId == null ? 43 : $companyCorpId.hashCode());
		// int overflow across the 22 steps wraps around silently under Java arithmetic, so the
		// result can be any int, including negative values.
		return result;
	}
}
