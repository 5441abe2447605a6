/*
 * Builds the request body for getting a company identity-verification URL from the
 * electronic-signature service, using either a purchase-side or a sale-side org record. Each
 * constructor copies that record's ids and account name and keeps the caller's redirect URL. It
 * builds the nested company and operator identity objects from the same record. It also turns
 * comma-separated columns into string arrays.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals/hashCode and toString. The two explicit constructors
 * are the only ones, so there is no no-argument constructor.
 */
@Data
public class FadadaGetOrgAuthUrlDTO {
    /**
     * 客户自定义企业身份编号
     */
    private String clientCorpId;

    /**
     * 客户自定义个人身份编号
     * 用于标识个人的唯一性
     */
    private String clientUserId;

    /**
     * 企业实体客户账号名
     */
    private String accountName;

    /**
     * 企业资质信息
     */
    private CorpIdentInfo corpIdentInfo;

    /**
     * 不允许修改的字段
     * 默认：corpName, corpIdentType, corpIdentNo
     */
    private String[] corpNonEditableInfo = new String[]{"corpName", "corpIdentType", "corpIdentNo"};

    /**
     * 交易经办人信息
     */
    private OprIdentInfo oprIdentInfo;

    /**
     * Unlike the company list, this has no default, so it stays null unless the record supplies a
     * non-blank value.
     */
    private String[] oprNonEditableInfo;

    /**
     * 授权码权限
     */
    private String[] authScopes;

    /**
     * 跳转地址
     */
    private String redirectUrl;

    /**
     * The nested class is non-static, so instances exist only through an outer object, as the
     * constructors create them. Its license field is not filled by either constructor and stays
     * null unless set afterwards.
     */
    @Data
    class CorpIdentInfo{
        private String corpName;
        private String corpIdentType;
        private String corpIdentNo;
        private String legalRepName;
        private String license;
        private String[] corpIdentMethod;

        public CorpIdentInfo(PurchaseFadadaOrg purchaseFadadaOrg){
            this.corpName = purchaseFadadaOrg.getCorpName();
            this.corpIdentType = purchaseFadadaOrg.getCorpIdentType();
            this.corpIdentNo = purchaseFadadaOrg.getCorpIdentNo();
            this.legalRepName = purchaseFadadaOrg.getLegalRepName();
            // A blank or null value leaves the array null rather than empty. String.split does not
            // trim, so "a, b" gives ["a", " b"].
            if(StrUtil.isNotBlank(purchaseFadadaOrg.getCorpIdentMethod())){
                this.corpIdentMethod = purchaseFadadaOrg.getCorpIdentMethod().split(",");
            }
        }
        public CorpIdentInfo(SaleFadadaOrg saleFadadaOrg){
            this.corpName = saleFadadaOrg.getCorpName();
            this.corpIdentType = saleFadadaOrg.getCorpIdentType();
            this.corpIdentNo = saleFadadaOrg.getCorpIdentNo();
            this.legalRepName = saleFadadaOrg.getLegalRepName();
            if(StrUtil.isNotBlank(saleFadadaOrg.getCorpIdentMethod())){
                this.corpIdentMethod = saleFadadaOrg.getCorpIdentMethod().split(",");
            }
        }
    }

    /**
     * Holds the operator's identity fields, copied field by field from the same org record as the
     * company details.
     */
    @Data
    class OprIdentInfo{
        private String userName;
        private String userIdentType;
        private String userIdentNo;
        private String mobile;
        private String bankAccountNo;
        private String[] oprIdentMethod;

        public OprIdentInfo(PurchaseFadadaOrg purchaseFadadaOrg){
            this.userName = purchaseFadadaOrg.getUserName();
            this.userIdentType = purchaseFadadaOrg.getUserIdentType();
            this.userIdentNo = purchaseFadadaOrg.getUserIdentNo();
            this.mobile = purchaseFadadaOrg.getMobile();
            this.bankAccountNo = purchaseFadadaOrg.getBankAccountNo();
            // The same blank check as the company methods: "x,y" becomes ["x", "y"], and an empty
            // string leaves the field null.
            if(StrUtil.isNotBlank(purchaseFadadaOrg.getOprIdentMethod())){
                this.oprIdentMethod = purchaseFadadaOrg.getOprIdentMethod().split(",");
            }
        }
        public OprIdentInfo(SaleFadadaOrg saleFadadaOrg){
            this.userName = saleFadadaOrg.getUserName();
            this.userIdentType = saleFadadaOrg.getUserIdentType();
            this.userIdentNo = saleFadadaOrg.getUserIdentNo();
            this.mobile = saleFadadaOrg.getMobile();
            this.bankAccountNo = saleFadadaOrg.getBankAccountNo();
            if(StrUtil.isNotBlank(saleFadadaOrg.getOprIdentMethod())){
                this.oprIdentMethod = saleFadadaOrg.getOprIdentMethod().split(",");
            }
        }
    }

    /**
     * Fills the payload from a purchase-side record. The record must not be null, because its
     * getters are called directly.
     */
    public FadadaGetOrgAuthUrlDTO(PurchaseFadadaOrg fadadaOrg, String redirectUrl){
        if(StrUtil.isNotBlank(fadadaOrg.getAuthScopes())){
            this.authScopes = fadadaOrg.getAuthScopes().split(",");
        }
        this.clientCorpId = fadadaOrg.getClientCorpId();
        this.clientUserId = fadadaOrg.getClientUserId();
        this.accountName = fadadaOrg.getAccountName();
        this.corpIdentInfo = new CorpIdentInfo(fadadaOrg);
        // When the record's value is blank, the field keeps its default of corpName, corpIdentType
        // and corpIdentNo. Otherwise the record's list replaces that default entirely.
        if(StrUtil.isNotBlank(fadadaOrg.getCorpNonEditableInfo())){
            this.corpNonEditableInfo = fadadaOrg.getCorpNonEditableInfo().split(",");
        }
        this.oprIdentInfo = new OprIdentInfo(fadadaOrg);
        if(StrUtil.isNotBlank(fadadaOrg.getOprNonEditableInfo())){
            this.oprNonEditableInfo = fadadaOrg.getOprNonEditableInfo().split(",");
        }
        // The redirect URL comes from the caller, not from the record, and is stored as given,
        // even when null.
        this.redirectUrl = redirectUrl;
    }

    /**
     * Sale-side counterpart of the constructor above, with the same steps, order and defaults.
     */
    public FadadaGetOrgAuthUrlDTO(SaleFadadaOrg fadadaOrg, String redirectUrl){
        if(StrUtil.isNotBlank(fadadaOrg.getAuthScopes())){
            this.authScopes = fadadaOrg.getAuthScopes().split(",");
        }
        this.clientCorpId = fadadaOrg.getClientCorpId();
        this.clientUserId = fadadaOrg.getClientUserId();
        this.accountName = fadadaOrg.getAccountName();
        this.corpIdentInfo = new CorpIdentInfo(fadadaOrg);
        // A blank value here also keeps the three-field default list.
        if(StrUtil.isNotBlank(fadadaOrg.getCorpNonEditableInfo())){
            this.corpNonEditableInfo = fadadaOrg.getCorpNonEditableInfo().split(",");
        }
        this.oprIdentInfo = new OprIdentInfo(fadadaOrg);
        if(StrUtil.isNotBlank(fadadaOrg.getOprNonEditableInfo())){
            this.oprNonEditableInfo = fadadaOrg.getOprNonEditableInfo().split(",");
        }
        this.redirectUrl = redirectUrl;
    }
}
