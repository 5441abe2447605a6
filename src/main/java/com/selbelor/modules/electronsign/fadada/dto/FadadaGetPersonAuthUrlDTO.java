/*
 * Builds the request payload for asking the e-sign service for a personal identity-verification
 * URL, from either a purchase-side or a sale-side personal record plus a caller-supplied redirect
 * address. Each constructor copies the account fields, builds the nested identity info from the
 * same record, and turns comma-separated text columns into string arrays. Lombok's @Data supplies
 * the accessors and equality methods for both the outer and the inner class.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 法大大获取个人认证URL 请求数据
 */
@Data
public class FadadaGetPersonAuthUrlDTO {

    /**
     * 个人用户id(法大大那边)
     */
    private String clientUserId;
    /**
     * 个人账号
     */
    private String accountName;
    /**
     * 用户身份信息
     */
    private UserIdentInfo userIdentInfo;
    /**
     * 用户信息非编辑项   userName-姓名  accountName-账号   userIdentType-身份证件类型  userIdentNo-证件号码  mobile-手机号码
     */
    private String[] nonEditableInfo = new String[]{"userName", "accountName", "userIdentType", "userIdentNo", "mobile"};

    /**
     * 应用授权范围
     */
    private String[] authScopes;
    /**
     * 认证成功后跳转地址
     */
    private String redirectUrl;

    /**
     * Blank entity columns leave the field defaults in place: nonEditableInfo keeps its five-name
     * list and authScopes stays null.
     */
    public FadadaGetPersonAuthUrlDTO(PurchaseFadadaPersonal purchaseFadadaPersonal, String redirectUrl) {
        this.accountName = purchaseFadadaPersonal.getAccountName();
        this.clientUserId = purchaseFadadaPersonal.getClientUserId();
        //用户信息实体类
        this.userIdentInfo = new UserIdentInfo(purchaseFadadaPersonal);
        //非编辑项从实体类属性获取
        if (StringUtils.isNotBlank(purchaseFadadaPersonal.getNonEditableInfo())) {
            // A non-blank value replaces the whole default list rather than merging with it, and
            // split does not trim, so "userName, mobile" yields "userName" and " mobile".
            this.nonEditableInfo = purchaseFadadaPersonal.getNonEditableInfo().split(",");
        }
        //授权范围从实体类属性获取
        if (StringUtils.isNotBlank(purchaseFadadaPersonal.getAuthScopes())) {
            // For example "a,b" becomes a two-element array, while a blank column leaves
            // authScopes null.
            this.authScopes = purchaseFadadaPersonal.getAuthScopes().split(",");
        }
        //跳转地址从外部获取
        this.redirectUrl = redirectUrl;
    }

    /**
     * Mirrors the purchase constructor field for field, so a change to one mapping needs the same
     * change here to keep both sides alike.
     */
    public FadadaGetPersonAuthUrlDTO(SaleFadadaPersonal saleFadadaPersonal, String redirectUrl) {
        this.accountName = saleFadadaPersonal.getAccountName();
        this.clientUserId = saleFadadaPersonal.getClientUserId();
        //用户信息实体类
        this.userIdentInfo = new UserIdentInfo(saleFadadaPersonal);
        //非编辑项从实体类属性获取
        if (StringUtils.isNotBlank(saleFadadaPersonal.getNonEditableInfo())) {
            this.nonEditableInfo = saleFadadaPersonal.getNonEditableInfo().split(",");
        }
        //授权范围从实体类属性获取
        if (StringUtils.isNotBlank(saleFadadaPersonal.getAuthScopes())) {
            this.authScopes = saleFadadaPersonal.getAuthScopes().split(",");
        }
        //跳转地址从外部获取
        this.redirectUrl = redirectUrl;
    }


    /**
     * Non-static inner class, so an instance needs an enclosing object; the outer constructors
     * supply it by calling new UserIdentInfo(...) from inside.
     */
    @Data
    class UserIdentInfo {
        /**
         * 姓名
         */
        private String userName;
        /**
         * 身份证件类型
         */
        private String userIdentType;
        /**
         * 身份证件号码
         */
        private String userIdentNo;
        /**
         * 手机号码
         */
        private String mobile;

        /**
         * 账户银行卡
         */
        private String bankAccountNo;

        /**
         * 认证方式
         */
        private String[] identMethod;

        /**
         * Copies name, bank account, mobile, identity type and number as they are, so nulls from
         * the entity pass straight through.
         */
        public UserIdentInfo(PurchaseFadadaPersonal purchaseFadadaPersonal) {
            this.userName = purchaseFadadaPersonal.getUserName();
            this.bankAccountNo = purchaseFadadaPersonal.getBankAccountNo();
            this.mobile = purchaseFadadaPersonal.getMobile();
            this.userIdentType = purchaseFadadaPersonal.getUserIdentType();
            this.userIdentNo = purchaseFadadaPersonal.getUserIdentNo();
            // A blank value leaves identMethod null; a value made only of commas, such as ",",
            // passes this check but splits to an empty array.
            if (StringUtils.isNotBlank(purchaseFadadaPersonal.getIdentMethod())) {
                this.identMethod = purchaseFadadaPersonal.getIdentMethod().split(",");
            }
        }

        /**
         * Same mapping as the purchase constructor, read from the sale-side record.
         */
        public UserIdentInfo(SaleFadadaPersonal saleFadadaPersonal) {
            this.userName = saleFadadaPersonal.getUserName();
            this.bankAccountNo = saleFadadaPersonal.getBankAccountNo();
            this.mobile = saleFadadaPersonal.getMobile();
            this.userIdentType = saleFadadaPersonal.getUserIdentType();
            this.userIdentNo = saleFadadaPersonal.getUserIdentNo();
            if (StringUtils.isNotBlank(saleFadadaPersonal.getIdentMethod())) {
                this.identMethod = saleFadadaPersonal.getIdentMethod().split(",");
            }
        }


    }
}
