/*
 * Builds the request body for fetching an organization authorization URL from either a
 * purchase-side or a sale-side org record, copying its plain fields and turning its
 * comma-separated settings into string arrays. Each outer constructor creates both nested identity
 * objects from the same record, so the company details and the operator details always come from
 * one source. The nested classes are inner, not static, so each instance holds a reference to the
 * enclosing object that created it.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * 获取法大大机构授权地址
 */
@Data
public class FadadaGetOrgAuthUrlDTO {
    /**
     * 代表客户在平台的企业客户id
     */
    private String clientCorpId;

    /**
     * 代表客户在平台的个人客户id
     */
    private String clientUserId;

    /**
     * 主体（企业/个人）名称
     */
    private String accountName;

    /**
     * 自动认证传递的企业实名信息
     */
    private CorpIdentInfo corpIdentInfo;

    /**
     * 授权页企业信息部分不可编辑的企业信息项，逗号分隔配置，未配置时默认corpName/corpIdentType/corpIdentNo
     */
    private String[] corpNonEditableInfo = {"corpName", "corpIdentType", "corpIdentNo"};

    /**
     * 自动认证传递的经办人实名信息
     */
    private OprIdentInfo oprIdentInfo;

    /**
     * 授权页经办人信息部分不可编辑的经办人信息项
     */
    private String[] oprNonEditableInfo;

    /**
     * 需要企业主体授权的平台服务
     */
    private String[] authScopes;

    /**
     * 回调URL
     */
    private String redirectUrl;

    /**
     * Takes a purchase-side record, which must not be null because the first getter call
     * dereferences it. A blank setting leaves its array null, except corpNonEditableInfo, which
     * keeps its three-item default.
     */
    public FadadaGetOrgAuthUrlDTO(PurchaseFadadaOrg fadadaOrg, String redirectUrl) {
        // String.split keeps inner empty items and does not trim, so "a, b,,c" becomes ["a", " b",
        // "", "c"]. Trailing commas are dropped, so "a,b," gives ["a", "b"].
        if (StringUtils.isNotBlank(fadadaOrg.getAuthScopes())) {
            this.authScopes = fadadaOrg.getAuthScopes().split(",");
        }
        this.clientCorpId = fadadaOrg.getClientCorpId();
        this.clientUserId = fadadaOrg.getClientUserId();
        this.accountName = fadadaOrg.getAccountName();
        this.corpIdentInfo = new CorpIdentInfo(fadadaOrg);
        // Only a non-blank value replaces the default, so a blank or null setting keeps corpName,
        // corpIdentType and corpIdentNo as the non-editable items.
        if (StringUtils.isNotBlank(fadadaOrg.getCorpNonEditableInfo())) {
            this.corpNonEditableInfo = fadadaOrg.getCorpNonEditableInfo().split(",");
        }

        // Built through the enclosing instance because OprIdentInfo is an inner class; it is
        // always created, even when every operator field on the record is null.
        this.oprIdentInfo = new OprIdentInfo(fadadaOrg);
        if (StringUtils.isNotBlank(fadadaOrg.getOprNonEditableInfo())) {
            this.oprNonEditableInfo = fadadaOrg.getOprNonEditableInfo().split(",");
        }
        this.redirectUrl = redirectUrl;
    }

    /**
     * Mirrors the purchase-side constructor field for field for a sale-side record, so both sides
     * produce the same request shape as long as the two constructors are kept in step.
     */
    public FadadaGetOrgAuthUrlDTO(SaleFadadaOrg fadadaOrg, String redirectUrl) {
        if (StringUtils.isNotBlank(fadadaOrg.getAuthScopes())) {
            this.authScopes = fadadaOrg.getAuthScopes().split(",");
        }
        this.clientCorpId = fadadaOrg.getClientCorpId();
        this.clientUserId = fadadaOrg.getClientUserId();
        this.accountName = fadadaOrg.getAccountName();
        this.corpIdentInfo = new CorpIdentInfo(fadadaOrg);
        if (StringUtils.isNotBlank(fadadaOrg.getCorpNonEditableInfo())) {
            this.corpNonEditableInfo = fadadaOrg.getCorpNonEditableInfo().split(",");
        }

        this.oprIdentInfo = new OprIdentInfo(fadadaOrg);
        if (StringUtils.isNotBlank(fadadaOrg.getOprNonEditableInfo())) {
            this.oprNonEditableInfo = fadadaOrg.getOprNonEditableInfo().split(",");
        }
        this.redirectUrl = redirectUrl;
    }

    /**
     * 自动认证传递的企业实名信息
     */
    @Data
    class CorpIdentInfo {
        /**
         * 企业名称
         */
        private String corpName;
        /**
         * 企业证件类型
         */
        private String corpIdentType;
        /**
         * 企业证件号
         */
        private String corpIdentNo;
        /**
         * 法定代表人姓名
         */
        private String legalRepName;
        /**
         * 企业营业执照
         */
        private String license;
        /**
         * 企业认证方式
         */
        private String[] corpIdentMethod;

        /**
         * Copies name, identity type, identity number and legal representative as they are, with
         * no blank check, so null values pass straight through.
         */
        public CorpIdentInfo(PurchaseFadadaOrg purchaseFadadaOrg) {
            this.corpName = purchaseFadadaOrg.getCorpName();
            this.corpIdentType = purchaseFadadaOrg.getCorpIdentType();
            this.corpIdentNo = purchaseFadadaOrg.getCorpIdentNo();
            this.legalRepName = purchaseFadadaOrg.getLegalRepName();
            // The method list becomes null rather than an empty array when the setting is blank,
            // for example "" or "  ".
            if (StringUtils.isNotBlank(purchaseFadadaOrg.getCorpIdentMethod())) {
                this.corpIdentMethod = purchaseFadadaOrg.getCorpIdentMethod().split(",");
            }
        }

        public CorpIdentInfo(SaleFadadaOrg saleFadadaOrg) {
            this.corpName = saleFadadaOrg.getCorpName();
            this.corpIdentType = saleFadadaOrg.getCorpIdentType();
            this.corpIdentNo = saleFadadaOrg.getCorpIdentNo();
            this.legalRepName = saleFadadaOrg.getLegalRepName();
            if (StringUtils.isNotBlank(saleFadadaOrg.getCorpIdentMethod())) {
                this.corpIdentMethod = saleFadadaOrg.getCorpIdentMethod().split(",");
            }
        }
    }

    /**
     * 自动认证传递的经办人实名信息
     */
    @Data
    class OprIdentInfo {
        /**
         * 法定代表人/经办人姓名
         */
        private String userName;
        /**
         * 法定代表人/经办人证件类型
         */
        private String userIdentType;
        /**
         * 法定代表人/经办人证件号
         */
        private String userIdentNo;
        /**
         * 手机号
         */
        private String mobile;
        /**
         * 银行账号
         */
        private String bankAccountNo;
        /**
         * 经办人认证方式
         */
        private String[] oprIdentMethod;
        /**
         * Copies operator name, identity, mobile and bank account unchanged; a blank method
         * setting leaves oprIdentMethod null.
         */
        public OprIdentInfo(PurchaseFadadaOrg purchaseFadadaOrg) {
            this.userName = purchaseFadadaOrg.getUserName();
            this.userIdentType = purchaseFadadaOrg.getUserIdentType();
            this.userIdentNo = purchaseFadadaOrg.getUserIdentNo();
            this.mobile = purchaseFadadaOrg.getMobile();
            this.bankAccountNo = purchaseFadadaOrg.getBankAccountNo();
            if (StringUtils.isNotBlank(purchaseFadadaOrg.getOprIdentMethod())) {
                this.oprIdentMethod = purchaseFadadaOrg.getOprIdentMethod().split(",");
            }
        }
        /**
         * Same mapping as the purchase-side constructor, read from a sale-side record.
         */
        public OprIdentInfo(SaleFadadaOrg saleFadadaOrg) {
            this.userName = saleFadadaOrg.getUserName();
            this.userIdentType = saleFadadaOrg.getUserIdentType();
            this.userIdentNo = saleFadadaOrg.getUserIdentNo();
            this.mobile = saleFadadaOrg.getMobile();
            this.bankAccountNo = saleFadadaOrg.getBankAccountNo();
            if (StringUtils.isNotBlank(saleFadadaOrg.getOprIdentMethod())) {
                this.oprIdentMethod = saleFadadaOrg.getOprIdentMethod().split(",");
            }
        }

    }
}
