/*
 * Stores one organisation's e-signature v3 record as a MyBatis-Plus entity bound to table
 * sale_esign_v3_org. It holds the organisation's identity and certificate data, its legal
 * representative, the handling person's account (经办人), the authentication and editing options
 * offered on a page, authorization links and flow id, and five fbk columns. Each field is tied to
 * an explicit column by @TableField and documented for Swagger by @ApiModelProperty, while project
 * annotations attach length limits, dictionary codes and keyword markers. Getters return fields as
 * stored and setters return this, so values can be set in a chain. toString, equals and hashCode
 * all read the same declared fields through the getters, so they agree only while a new field is
 * added to all three.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("sale_esign_v3_org")
@ApiModel(value = "sale_esign_v3_org对象", description = "(e签宝v3)销售机构")
public class SaleEsignV3Org extends BaseEntity {
    /**
     * Fixed serialization version id; Java uses this value instead of one computed from the class
     * layout whenever an instance is serialized, so adding or reordering fields does not by itself
     * change it.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "租户ID", hidden = true)
    @TableField("els_account")
    @KeyWord
    private String elsAccount;
    @ApiModelProperty(value = "采购ELS账号", position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * Kept as a String tagged with dictionary code yn rather than as a boolean, so code testing it
     * must compare against that dictionary's stored values, not true or false; authorizeUserInfo
     * uses the same dictionary.
     */
    @ApiModelProperty(value = "是否加载组织机构列表", position = 3)
    @TableField("loading_org")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String loadingOrg;
    @ApiModelProperty(value = "机构名称", position = 4)
    @TableField("org_name")
    @SrmLength(max = 100)
    @KeyWord
    private String orgName;
    /**
     * Organisation code as a free String of at most 100 characters; it has no dictionary and is
     * independent of orgId below.
     */
    @ApiModelProperty(value = "机构代码", position = 5)
    @TableField("org_code")
    @SrmLength(max = 100)
    private String orgCode;
    /**
     * Account id of the organisation, per its description, with a cap of 50 characters, half that
     * of orgCode.
     */
    @ApiModelProperty(value = "机构账号ID", position = 6)
    @TableField("org_id")
    @SrmLength(max = 50)
    private String orgId;
    /**
     * Long form of the organisation authorization link; links can be long, hence the
     * 1000-character cap instead of the usual 100.
     */
    @ApiModelProperty(value = "组织认证授权长链接", position = 7)
    @TableField("auth_url")
    @SrmLength(max = 1000)
    private String authUrl;
    /**
     * Short form of the same authorization link, stored in column auth_short_yrl with the same
     * 1000-character cap as authUrl; the field, column and accessor names all use this spelling,
     * so a rename must touch all three together.
     */
    @ApiModelProperty(value = "组织认证授权短链接", position = 8)
    @TableField("auth_short_yrl")
    @SrmLength(max = 1000)
    private String authShortYrl;
    /**
     * Id of the current authorization flow, stored beside the two links of that flow, as a String
     * of at most 100 characters.
     */
    @ApiModelProperty(value = "本次认证授权流程ID", position = 9)
    @TableField("auth_flow_id")
    @SrmLength(max = 100)
    private String authFlowId;

    /**
     * The description names the values 0 and 1, but the field is a String under dictionary
     * esignRealnameStatus, so checks must compare with the strings "0" and "1"; comparing against
     * an int or a boolean would never match.
     */
    @ApiModelProperty(value = "实名认证状态 0 - 未实名，1 - 已实名", position = 10)
    @TableField("realname_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "esignRealnameStatus")
    private String realnameStatus;

    /**
     * Organisation certificate number; its type is kept separately in orgIdCardType, so a number
     * alone does not identify which kind of certificate it is.
     */
    @ApiModelProperty(value = "组织机构证件号", position = 11)
    @TableField("org_id_card_num")
    @SrmLength(max = 100)
    private String orgIdCardNum;

    /**
     * Type of the organisation certificate, coded through dictionary orgIdCardType.
     */
    @ApiModelProperty(value = "组织机构证件类型", position = 12)
    @TableField("org_id_card_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "orgIdCardType")
    private String orgIdCardType;
    /**
     * The legal representative's name, number and certificate type form a group of three fields,
     * each capped at 100 characters.
     */
    @ApiModelProperty(value = "法定代表人姓名", position = 13)
    @TableField("legal_rep_name")
    @SrmLength(max = 100)
    private String legalRepName;
    /**
     * Legal representative's certificate number, kept apart from its type in the next field.
     */
    @ApiModelProperty(value = "法定代表人证件号", position = 14)
    @TableField("legal_rep_id_card_num")
    @SrmLength(max = 100)
    private String legalRepIdCardNum;
    /**
     * Uses dictionary psnIdCardType, the same one used by the handling person's psnIdCardType, so
     * both certificate types draw from one code list.
     */
    @ApiModelProperty(value = "法定代表人证件类型", position = 15)
    @TableField("legal_rep_id_card_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnIdCardType")
    private String legalRepIdCardType;
    /**
     * Default organisation authentication mode preselected on the page, coded through dictionary
     * orgDefaultAuthMode.
     */
    @ApiModelProperty(value = "指定页面中默认选择的机构认证方式", position = 16)
    @TableField("org_default_auth_mode")
    @SrmLength(max = 100)
    @Dict(dicCode = "orgDefaultAuthMode")
    private String orgDefaultAuthMode;
    /**
     * Shares dictionary orgDefaultAuthMode with the default mode above, so the default and the set
     * of offered modes come from one code list; the whole set is held in a single String of at
     * most 100 characters.
     */
    @ApiModelProperty(value = "设置页面中可选择的机构认证方式", position = 17)
    @TableField("org_available_auth_modes")
    @SrmLength(max = 100)
    @Dict(dicCode = "orgDefaultAuthMode")
    private String orgAvailableAuthModes;
    /**
     * Organisation fields that the page lets the user edit, coded through dictionary
     * orgEditableFields and held in one String.
     */
    @ApiModelProperty(value = "设置页面中可编辑的信息", position = 18)
    @TableField("org_editable_fields")
    @SrmLength(max = 100)
    @Dict(dicCode = "orgEditableFields")
    private String orgEditableFields;

    /*经办人账号信息*/
    @ApiModelProperty(value = "经办人srm账号", position = 19)
    @TableField("sub_account")
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * Account id of the handling person, allowed 100 characters, while subAccount above is capped
     * at 50.
     */
    @ApiModelProperty(value = "经办人账号ID", position = 20)
    @TableField("psn_id")
    @SrmLength(max = 100)
    private String psnId;

    /**
     * Identifier of the handling person's account, which per its description is a mobile number or
     * an email; the mobile number is also stored separately in psnMobile.
     */
    @ApiModelProperty(value = "经办人账号标识（手机号或邮箱）", position = 21)
    @TableField("psn_account")
    @SrmLength(max = 100)
    private String psnAccount;

    /**
     * Name of the handling person, a plain String without dictionary.
     */
    @ApiModelProperty(value = "经办人姓名", position = 22)
    @TableField("psn_name")
    @SrmLength(max = 100)
    private String psnName;

    /**
     * Certificate number of the handling person; the matching type is in psnIdCardType.
     */
    @ApiModelProperty(value = "经办人证件号", position = 23)
    @TableField("psn_id_card_num")
    @SrmLength(max = 100)
    private String psnIdCardNum;
    /**
     * Coded through dictionary psnIdCardType, which legalRepIdCardType reuses.
     */
    @ApiModelProperty(value = "经办人证件类型", position = 24)
    @TableField("psn_id_card_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnIdCardType")
    private String psnIdCardType;

    /**
     * Bank card number kept as a String, so leading zeros and long digit runs survive unchanged.
     */
    @ApiModelProperty(value = "经办人银行卡号", position = 25)
    @TableField("bank_card_num")
    @SrmLength(max = 100)
    private String bankCardNum;

    /**
     * Mobile number of the handling person, stored separately from psnAccount even when that
     * account is a phone number.
     */
    @ApiModelProperty(value = "经办人手机号", position = 26)
    @TableField("psn_mobile")
    @SrmLength(max = 100)
    private String psnMobile;

    /**
     * Column psn_default_authmode writes authmode as one word, unlike org_default_auth_mode, so
     * column names cannot be derived from the organisation fields by swapping a prefix.
     */
    @ApiModelProperty(value = "设置页面中默认选择的实名认证方式", position = 27)
    @TableField("psn_default_authmode")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnDefaultAuthMode")
    private String psnDefaultAuthmode;

    /**
     * Shares dictionary psnDefaultAuthMode with psnDefaultAuthmode, mirroring the organisation
     * pair, and holds the whole set of offered personal modes in one String.
     */
    @ApiModelProperty(value = "设置页面中可选择的个人认证方式", position = 28)
    @TableField("psn_available_authmodes")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnDefaultAuthMode")
    private String psnAvailableAuthmodes;

    /**
     * Personal fields the page lets the user edit, coded through dictionary psnEditableFields.
     */
    @ApiModelProperty(value = "设置页面中可编辑的个人信息字段", position = 29)
    @TableField("psn_editable_fields")
    @SrmLength(max = 100)
    @Dict(dicCode = "psnEditableFields")
    private String psnEditableFields;

    /**
     * Permission scopes offered on the page, coded through dictionary orgAuthorizedScopes; the cap
     * of 1000 characters leaves room for several scope codes in one String.
     */
    @ApiModelProperty(value = "设置页面中权限范围", position = 30)
    @TableField("authorized_scopes")
    @SrmLength(max = 1000)
    @Dict(dicCode = "orgAuthorizedScopes")
    private String authorizedScopes;

    /**
     * First of five columns fbk1 to fbk5 that share one shape: a String of at most 100 characters,
     * no dictionary, and a Swagger label equal to the column name.
     */
    @ApiModelProperty(value = "fbk1", position = 31)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * Same shape as fbk1, at position 32.
     */
    @ApiModelProperty(value = "fbk2", position = 32)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * Same shape as fbk1, at position 33.
     */
    @ApiModelProperty(value = "fbk3", position = 33)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * Same shape as fbk1, at position 34.
     */
    @ApiModelProperty(value = "fbk4", position = 34)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * Same shape as fbk1, at position 35.
     */
    @ApiModelProperty(value = "fbk5", position = 35)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Last field, at position 36, tagged with dictionary yn like loadingOrg, so it also holds a
     * dictionary value rather than a boolean.
     */
    @ApiModelProperty(value = "是否授权身份信息给当前应用", position = 36)
    @TableField("authorize_user_info")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String authorizeUserInfo;

    /**
     * Overrides the BaseEntity getter so that reads through the base type return the elsAccount
     * declared in this class.
     */
    @Override
    public String getElsAccount() {
        return elsAccount;
    }

    /**
     * Each getter returns its field exactly as stored, so a field that was never set comes back as
     * null; none of them fills in a default or reformats the value.
     */
    public String getBusAccount() {
        return busAccount;
    }

    public String getLoadingOrg() {
        return loadingOrg;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getAuthShortYrl() {
        return authShortYrl;
    }

    public String getAuthFlowId() {
        return authFlowId;
    }

    public String getRealnameStatus() {
        return realnameStatus;
    }

    public String getOrgIdCardNum() {
        return orgIdCardNum;
    }

    public String getOrgIdCardType() {
        return orgIdCardType;
    }

    public String getLegalRepName() {
        return legalRepName;
    }

    public String getLegalRepIdCardNum() {
        return legalRepIdCardNum;
    }

    public String getLegalRepIdCardType() {
        return legalRepIdCardType;
    }

    public String getOrgDefaultAuthMode() {
        return orgDefaultAuthMode;
    }

    public String getOrgAvailableAuthModes() {
        return orgAvailableAuthModes;
    }

    public String getOrgEditableFields() {
        return orgEditableFields;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getPsnId() {
        return psnId;
    }

    public String getPsnAccount() {
        return psnAccount;
    }

    public String getPsnName() {
        return psnName;
    }

    public String getPsnIdCardNum() {
        return psnIdCardNum;
    }

    public String getPsnIdCardType() {
        return psnIdCardType;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getPsnMobile() {
        return psnMobile;
    }

    public String getPsnDefaultAuthmode() {
        return psnDefaultAuthmode;
    }

    public String getPsnAvailableAuthmodes() {
        return psnAvailableAuthmodes;
    }

    public String getPsnEditableFields() {
        return psnEditableFields;
    }

    public String getAuthorizedScopes() {
        return authorizedScopes;
    }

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

    public String getAuthorizeUserInfo() {
        return authorizeUserInfo;
    }

    /**
     * Overrides the BaseEntity setter with a covariant SaleEsignV3Org return type, so chained
     * calls that begin with setElsAccount keep the subtype's setters available.
     */
    @Override
    public SaleEsignV3Org setElsAccount(String elsAccount) {
        this.elsAccount = elsAccount;
        return this;
    }

    /**
     * Every setter assigns its argument and returns this; for example new
     * SaleEsignV3Org().setBusAccount("A").setOrgName("B") sets both fields on the same instance.
     * No setter checks length, null or dictionary membership, so the annotated limits apply only
     * where those annotations are actually checked.
     */
    public SaleEsignV3Org setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SaleEsignV3Org setLoadingOrg(String loadingOrg) {
        this.loadingOrg = loadingOrg;
        return this;
    }

    public SaleEsignV3Org setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public SaleEsignV3Org setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public SaleEsignV3Org setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public SaleEsignV3Org setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
        return this;
    }

    public SaleEsignV3Org setAuthShortYrl(String authShortYrl) {
        this.authShortYrl = authShortYrl;
        return this;
    }

    public SaleEsignV3Org setAuthFlowId(String authFlowId) {
        this.authFlowId = authFlowId;
        return this;
    }

    public SaleEsignV3Org setRealnameStatus(String realnameStatus) {
        this.realnameStatus = realnameStatus;
        return this;
    }

    public SaleEsignV3Org setOrgIdCardNum(String orgIdCardNum) {
        this.orgIdCardNum = orgIdCardNum;
        return this;
    }

    public SaleEsignV3Org setOrgIdCardType(String orgIdCardType) {
        this.orgIdCardType = orgIdCardType;
        return this;
    }

    public SaleEsignV3Org setLegalRepName(String legalRepName) {
        this.legalRepName = legalRepName;
        return this;
    }

    public SaleEsignV3Org setLegalRepIdCardNum(String legalRepIdCardNum) {
        this.legalRepIdCardNum = legalRepIdCardNum;
        return this;
    }

    public SaleEsignV3Org setLegalRepIdCardType(String legalRepIdCardType) {
        this.legalRepIdCardType = legalRepIdCardType;
        return this;
    }

    public SaleEsignV3Org setOrgDefaultAuthMode(String orgDefaultAuthMode) {
        this.orgDefaultAuthMode = orgDefaultAuthMode;
        return this;
    }

    public SaleEsignV3Org setOrgAvailableAuthModes(String orgAvailableAuthModes) {
        this.orgAvailableAuthModes = orgAvailableAuthModes;
        return this;
    }

    public SaleEsignV3Org setOrgEditableFields(String orgEditableFields) {
        this.orgEditableFields = orgEditableFields;
        return this;
    }

    public SaleEsignV3Org setSubAccount(String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    public SaleEsignV3Org setPsnId(String psnId) {
        this.psnId = psnId;
        return this;
    }

    public SaleEsignV3Org setPsnAccount(String psnAccount) {
        this.psnAccount = psnAccount;
        return this;
    }

    public SaleEsignV3Org setPsnName(String psnName) {
        this.psnName = psnName;
        return this;
    }

    public SaleEsignV3Org setPsnIdCardNum(String psnIdCardNum) {
        this.psnIdCardNum = psnIdCardNum;
        return this;
    }

    public SaleEsignV3Org setPsnIdCardType(String psnIdCardType) {
        this.psnIdCardType = psnIdCardType;
        return this;
    }

    public SaleEsignV3Org setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
        return this;
    }

    public SaleEsignV3Org setPsnMobile(String psnMobile) {
        this.psnMobile = psnMobile;
        return this;
    }

    public SaleEsignV3Org setPsnDefaultAuthmode(String psnDefaultAuthmode) {
        this.psnDefaultAuthmode = psnDefaultAuthmode;
        return this;
    }

    public SaleEsignV3Org setPsnAvailableAuthmodes(String psnAvailableAuthmodes) {
        this.psnAvailableAuthmodes = psnAvailableAuthmodes;
        return this;
    }

    public SaleEsignV3Org setPsnEditableFields(String psnEditableFields) {
        this.psnEditableFields = psnEditableFields;
        return this;
    }

    public SaleEsignV3Org setAuthorizedScopes(String authorizedScopes) {
        this.authorizedScopes = authorizedScopes;
        return this;
    }

    public SaleEsignV3Org setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SaleEsignV3Org setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SaleEsignV3Org setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SaleEsignV3Org setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SaleEsignV3Org setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SaleEsignV3Org setAuthorizeUserInfo(String authorizeUserInfo) {
        this.authorizeUserInfo = authorizeUserInfo;
        return this;
    }

    /**
     * Lists all 36 declared fields in declaration order as name=value pairs inside SaleEsignV3Org(
     * ... ), reading each through its getter; inherited BaseEntity members other than elsAccount
     * do not appear.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so an unset orgName shows as
        // orgName=null rather than being skipped.
        return "SaleEsignV3Org(elsAccount=" + this.getElsAccount() + ", busAccount=" + this.getBusAccount() + ", loadingOrg=" + this.getLoadingOrg() + ", orgName=" + this.getOrgName() + ", orgCode=" + this.getOrgCode() + ", orgId=" + this.getOrgId() + ", authUrl=" + this.getAuthUrl() + ", authShortYrl=" + this.getAuthShortYrl() + ", authFlowId=" + this.getAuthFlowId() + ", realnameStatus=" + this.getRealnameStatus() + ", orgIdCardNum=" + this.getOrgIdCardNum() + ", orgIdCardType=" + this.getOrgIdCardType() + ", legalRepName=" + this.getLegalRepName() + ", legalRepIdCardNum=" + this.getLegalRepIdCardNum() + ", legalRepIdCardType=" + this.getLegalRepIdCardType() + ", orgDefaultAuthMode=" + this.getOrgDefaultAuthMode() + ", orgAvailableAuthModes=" + this.getOrgAvailableAuthModes() + ", orgEditableFields=" + this.getOrgEditableFields() + ", subAccount=" + this.getSubAccount() + ", psnId=" + this.getPsnId() + ", psnAccount=" + this.getPsnAccount() + ", psnName=" + this.getPsnName() + ", psnIdCardNum=" + this.getPsnIdCardNum() + ", psnIdCardType=" + this.getPsnIdCardType() + ", bankCardNum=" + this.getBankCardNum() + ", psnMobile=" + this.getPsnMobile() + ", psnDefaultAuthmode=" + this.getPsnDefaultAuthmode() + ", psnAvailableAuthmodes=" + this.getPsnAvailableAuthmodes() + ", psnEditableFields=" + this.getPsnEditableFields() + ", authorizedScopes=" + this.getAuthorizedScopes() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", authorizeUserInfo=" + this.getAuthorizeUserInfo() + ")";
    }

    /**
     * Two instances are equal when every one of the 36 fields declared here matches, with null
     * matching only null; members inherited from BaseEntity other than elsAccount are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an instance always equals itself without comparing any field.
        if (o == this) return true;
        // The instanceof test also returns false for null, so equals(null) is false and never
        // throws.
        if (!(o instanceof SaleEsignV3Org)) return false;
        SaleEsignV3Org other = (SaleEsignV3Org) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type makes comparison with a plain SaleEsignV3Org false from both sides,
        // keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        // From here each field is compared through the getters in declaration order, and the first
        // mismatch returns false; an unset value and an empty string differ, because null equals
        // only null.
        Object this$elsAccount = this.getElsAccount();
        Object other$elsAccount = other.getElsAccount();
        if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount))
            return false;
        Object this$busAccount = this.getBusAccount();
        Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        Object this$loadingOrg = this.getLoadingOrg();
        Object other$loadingOrg = other.getLoadingOrg();
        if (this$loadingOrg == null ? other$loadingOrg != null : !this$loadingOrg.equals(other$loadingOrg))
            return false;
        Object this$orgName = this.getOrgName();
        Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        Object this$orgCode = this.getOrgCode();
        Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        Object this$orgId = this.getOrgId();
        Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        Object this$authUrl = this.getAuthUrl();
        Object other$authUrl = other.getAuthUrl();
        if (this$authUrl == null ? other$authUrl != null : !this$authUrl.equals(other$authUrl)) return false;
        Object this$authShortYrl = this.getAuthShortYrl();
        Object other$authShortYrl = other.getAuthShortYrl();
        if (this$authShortYrl == null ? other$authShortYrl != null : !this$authShortYrl.equals(other$authShortYrl))
            return false;
        Object this$authFlowId = this.getAuthFlowId();
        Object other$authFlowId = other.getAuthFlowId();
        if (this$authFlowId == null ? other$authFlowId != null : !this$authFlowId.equals(other$authFlowId))
            return false;
        Object this$realnameStatus = this.getRealnameStatus();
        Object other$realnameStatus = other.getRealnameStatus();
        if (this$realnameStatus == null ? other$realnameStatus != null : !this$realnameStatus.equals(other$realnameStatus))
            return false;
        Object this$orgIdCardNum = this.getOrgIdCardNum();
        Object other$orgIdCardNum = other.getOrgIdCardNum();
        if (this$orgIdCardNum == null ? other$orgIdCardNum != null : !this$orgIdCardNum.equals(other$orgIdCardNum))
            return false;
        Object this$orgIdCardType = this.getOrgIdCardType();
        Object other$orgIdCardType = other.getOrgIdCardType();
        if (this$orgIdCardType == null ? other$orgIdCardType != null : !this$orgIdCardType.equals(other$orgIdCardType))
            return false;
        Object this$legalRepName = this.getLegalRepName();
        Object other$legalRepName = other.getLegalRepName();
        if (this$legalRepName == null ? other$legalRepName != null : !this$legalRepName.equals(other$legalRepName))
            return false;
        Object this$legalRepIdCardNum = this.getLegalRepIdCardNum();
        Object other$legalRepIdCardNum = other.getLegalRepIdCardNum();
        if (this$legalRepIdCardNum == null ? other$legalRepIdCardNum != null : !this$legalRepIdCardNum.equals(other$legalRepIdCardNum))
            return false;
        Object this$legalRepIdCardType = this.getLegalRepIdCardType();
        Object other$legalRepIdCardType = other.getLegalRepIdCardType();
        if (this$legalRepIdCardType == null ? other$legalRepIdCardType != null : !this$legalRepIdCardType.equals(other$legalRepIdCardType))
            return false;
        Object this$orgDefaultAuthMode = this.getOrgDefaultAuthMode();
        Object other$orgDefaultAuthMode = other.getOrgDefaultAuthMode();
        if (this$orgDefaultAuthMode == null ? other$orgDefaultAuthMode != null : !this$orgDefaultAuthMode.equals(other$orgDefaultAuthMode))
            return false;
        Object this$orgAvailableAuthModes = this.getOrgAvailableAuthModes();
        Object other$orgAvailableAuthModes = other.getOrgAvailableAuthModes();
        if (this$orgAvailableAuthModes == null ? other$orgAvailableAuthModes != null : !this$orgAvailableAuthModes.equals(other$orgAvailableAuthModes))
            return false;
        Object this$orgEditableFields = this.getOrgEditableFields();
        Object other$orgEditableFields = other.getOrgEditableFields();
        if (this$orgEditableFields == null ? other$orgEditableFields != null : !this$orgEditableFields.equals(other$orgEditableFields))
            return false;
        Object this$subAccount = this.getSubAccount();
        Object other$subAccount = other.getSubAccount();
        if (this$subAccount == null ? other$subAccount != null : !this$subAccount.equals(other$subAccount))
            return false;
        Object this$psnId = this.getPsnId();
        Object other$psnId = other.getPsnId();
        if (this$psnId == null ? other$psnId != null : !this$psnId.equals(other$psnId)) return false;
        Object this$psnAccount = this.getPsnAccount();
        Object other$psnAccount = other.getPsnAccount();
        if (this$psnAccount == null ? other$psnAccount != null : !this$psnAccount.equals(other$psnAccount))
            return false;
        Object this$psnName = this.getPsnName();
        Object other$psnName = other.getPsnName();
        if (this$psnName == null ? other$psnName != null : !this$psnName.equals(other$psnName)) return false;
        Object this$psnIdCardNum = this.getPsnIdCardNum();
        Object other$psnIdCardNum = other.getPsnIdCardNum();
        if (this$psnIdCardNum == null ? other$psnIdCardNum != null : !this$psnIdCardNum.equals(other$psnIdCardNum))
            return false;
        Object this$psnIdCardType = this.getPsnIdCardType();
        Object other$psnIdCardType = other.getPsnIdCardType();
        if (this$psnIdCardType == null ? other$psnIdCardType != null : !this$psnIdCardType.equals(other$psnIdCardType))
            return false;
        Object this$bankCardNum = this.getBankCardNum();
        Object other$bankCardNum = other.getBankCardNum();
        if (this$bankCardNum == null ? other$bankCardNum != null : !this$bankCardNum.equals(other$bankCardNum))
            return false;
        Object this$psnMobile = this.getPsnMobile();
        Object other$psnMobile = other.getPsnMobile();
        if (this$psnMobile == null ? other$psnMobile != null : !this$psnMobile.equals(other$psnMobile))
            return false;
        Object this$psnDefaultAuthmode = this.getPsnDefaultAuthmode();
        Object other$psnDefaultAuthmode = other.getPsnDefaultAuthmode();
        if (this$psnDefaultAuthmode == null ? other$psnDefaultAuthmode != null : !this$psnDefaultAuthmode.equals(other$psnDefaultAuthmode))
            return false;
        Object this$psnAvailableAuthmodes = this.getPsnAvailableAuthmodes();
        Object other$psnAvailableAuthmodes = other.getPsnAvailableAuthmodes();
        if (this$psnAvailableAuthmodes == null ? other$psnAvailableAuthmodes != null : !this$psnAvailableAuthmodes.equals(other$psnAvailableAuthmodes))
            return false;
        Object this$psnEditableFields = this.getPsnEditableFields();
        Object other$psnEditableFields = other.getPsnEditableFields();
        if (this$psnEditableFields == null ? other$psnEditableFields != null : !this$psnEditableFields.equals(other$psnEditableFields))
            return false;
        Object this$authorizedScopes = this.getAuthorizedScopes();
        Object other$authorizedScopes = other.getAuthorizedScopes();
        if (this$authorizedScopes == null ? other$authorizedScopes != null : !this$authorizedScopes.equals(other$authorizedScopes))
            return false;
        Object this$fbk1 = this.getFbk1();
        Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        Object this$fbk2 = this.getFbk2();
        Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        Object this$fbk3 = this.getFbk3();
        Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        Object this$fbk4 = this.getFbk4();
        Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        Object this$fbk5 = this.getFbk5();
        Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        Object this$authorizeUserInfo = this.getAuthorizeUserInfo();
        Object other$authorizeUserInfo = other.getAuthorizeUserInfo();
        if (this$authorizeUserInfo == null ? other$authorizeUserInfo != null : !this$authorizeUserInfo.equals(other$authorizeUserInfo))
            return false;
        // Reached only when all 36 field comparisons matched.
        return true;
    }

    /**
     * Accepts any SaleEsignV3Org, including subclasses; a subclass that adds fields to equals must
     * override this to test its own type, otherwise an instance of it could equal a base instance
     * in one direction only.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SaleEsignV3Org;
    }

    /**
     * Combines the same 36 fields that equals compares, in the same order, so equal instances
     * always give equal hash codes; changing a field while the instance sits in a HashSet or
     * HashMap key leaves it stored under its old hash and no longer findable.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // The running result starts at 1; each step multiplies by 59 and adds the field's hash, or
        // 43 for null, letting int overflow wrap silently.
        int result = 1;
        Object $elsAccount = this.getElsAccount();
        // Worked example with every field null: the first step gives 1 * 59 + 43 = 102 and the
        // second gives 102 * 59 + 43 = 6061, and the value keeps growing and wrapping through all
        // 36 steps.
        result = result * 59 + ($elsAccount == null ? 43 : $elsAccount.hashCode());
        Object $busAccount = this.getBusAccount();
        result = result * 59 + ($busAccount == null ? 43 : $busAccount.hashCode());
        Object $loadingOrg = this.getLoadingOrg();
        result = result * 59 + ($loadingOrg == null ? 43 : $loadingOrg.hashCode());
        Object $orgName = this.getOrgName();
        result = result * 59 + ($orgName == null ? 43 : $orgName.hashCode());
        Object $orgCode = this.getOrgCode();
        result = result * 59 + ($orgCode == null ? 43 : $orgCode.hashCode());
        Object $orgId = this.getOrgId();
        result = result * 59 + ($orgId == null ? 43 : $orgId.hashCode());
        Object $authUrl = this.getAuthUrl();
        result = result * 59 + ($authUrl == null ? 43 : $authUrl.hashCode());
        Object $authShortYrl = this.getAuthShortYrl();
        result = result * 59 + ($authShortYrl == null ? 43 : $authShortYrl.hashCode());
        Object $authFlowId = this.getAuthFlowId();
        result = result * 59 + ($authFlowId == null ? 43 : $authFlowId.hashCode());
        Object $realnameStatus = this.getRealnameStatus();
        result = result * 59 + ($realnameStatus == null ? 43 : $realnameStatus.hashCode());
        Object $orgIdCardNum = this.getOrgIdCardNum();
        result = result * 59 + ($orgIdCardNum == null ? 43 : $orgIdCardNum.hashCode());
        Object $orgIdCardType = this.getOrgIdCardType();
        result = result * 59 + ($orgIdCardType == null ? 43 : $orgIdCardType.hashCode());
        Object $legalRepName = this.getLegalRepName();
        result = result * 59 + ($legalRepName == null ? 43 : $legalRepName.hashCode());
        Object $legalRepIdCardNum = this.getLegalRepIdCardNum();
        result = result * 59 + ($legalRepIdCardNum == null ? 43 : $legalRepIdCardNum.hashCode());
        Object $legalRepIdCardType = this.getLegalRepIdCardType();
        result = result * 59 + ($legalRepIdCardType == null ? 43 : $legalRepIdCardType.hashCode());
        Object $orgDefaultAuthMode = this.getOrgDefaultAuthMode();
        result = result * 59 + ($orgDefaultAuthMode == null ? 43 : $orgDefaultAuthMode.hashCode());
        Object $orgAvailableAuthModes = this.getOrgAvailableAuthModes();
        result = result * 59 + ($orgAvailableAuthModes == null ? 43 : $orgAvailableAuthModes.hashCode());
        Object $orgEditableFields = this.getOrgEditableFields();
        result = result * 59 + ($orgEditableFields == null ? 43 : $orgEditableFields.hashCode());
        Object $subAccount = this.getSubAccount();
        result = result * 59 + ($subAccount == null ? 43 : $subAccount.hashCode());
        Object $psnId = this.getPsnId();
        result = result * 59 + ($psnId == null ? 43 : $psnId.hashCode());
        Object $psnAccount = this.getPsnAccount();
        result = result * 59 + ($psnAccount == null ? 43 : $psnAccount.hashCode());
        Object $psnName = this.getPsnName();
        result = result * 59 + ($psnName == null ? 43 : $psnName.hashCode());
        Object $psnIdCardNum = this.getPsnIdCardNum();
        result = result * 59 + ($psnIdCardNum == null ? 43 : $psnIdCardNum.hashCode());
        Object $psnIdCardType = this.getPsnIdCardType();
        result = result * 59 + ($psnIdCardType == null ? 43 : $psnIdCardType.hashCode());
        Object $bankCardNum = this.getBankCardNum();
        result = result * 59 + ($bankCardNum == null ? 43 : $bankCardNum.hashCode());
        Object $psnMobile = this.getPsnMobile();
        result = result * 59 + ($psnMobile == null ? 43 : $psnMobile.hashCode());
        Object $psnDefaultAuthmode = this.getPsnDefaultAuthmode();
        result = result * 59 + ($psnDefaultAuthmode == null ? 43 : $psnDefaultAuthmode.hashCode());
        Object $psnAvailableAuthmodes = this.getPsnAvailableAuthmodes();
        result = result * 59 + ($psnAvailableAuthmodes == null ? 43 : $psnAvailableAuthmodes.hashCode());
        Object $psnEditableFields = this.getPsnEditableFields();
        result = result * 59 + ($psnEditableFields == null ? 43 : $psnEditableFields.hashCode());
        Object $authorizedScopes = this.getAuthorizedScopes();
        result = result * 59 + ($authorizedScopes == null ? 43 : $authorizedScopes.hashCode());
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $authorizeUserInfo = this.getAuthorizeUserInfo();
        result = result * 59 + ($authorizeUserInfo == null ? 43 : $authorizeUserInfo.hashCode());
        // The result depends on field order as well as on the values, so swapping two lines
        // changes every hash code while equals stays the same.
        return result;
    }
}
