/*
 * Builds the request payload for a personal real-name authentication URL from a purchase-side or
 * sale-side personal record. Both constructors take the same path: copy the account fields, build
 * the nested identity block from the same record, and turn the optional comma-separated strings
 * into arrays. A blank source value leaves a field at its default. Lombok @Data supplies the
 * accessors.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;

import lombok.Data;

/**
 * 实名认证传参封装
 *
 */
@Data
public class FadadaGetPersonAuthUrlDTO {

    private String clientUserId;
    private String accountName;
    private UserIdentInfo userIdentInfo;
    /**
     * 以下设置了默认值
     */
    private String[] nonEditableInfo = new String[]{"userName","accountName","userIdentType","userIdentNo","mobile"};
    /**
     * Stays null unless the record holds a non-blank scope list; unlike nonEditableInfo it has no
     * default.
     */
    private String[] authScopes;
    private String redirectUrl;

    /**
     * 入参EntityToDTO
     * @param purchaseFadadaPersonal
     */
    public FadadaGetPersonAuthUrlDTO(PurchaseFadadaPersonal purchaseFadadaPersonal, String redirectUrl){
        this.accountName = purchaseFadadaPersonal.getAccountName();
        this.clientUserId = purchaseFadadaPersonal.getClientUserId();
        this.userIdentInfo = new UserIdentInfo(purchaseFadadaPersonal);
        // A blank value keeps the five-name default. A non-blank value replaces it entirely:
        // "mobile,userName" yields a two-element array and no longer locks the other three fields.
        if (StrUtil.isNotBlank(purchaseFadadaPersonal.getNonEditableInfo())){
            // Split on a bare comma with no trimming, so "a, b" gives "a" and " b". Trailing empty
            // entries are dropped by String.split.
            this.nonEditableInfo =  purchaseFadadaPersonal.getNonEditableInfo().split(",");
        }
        if (StrUtil.isNotBlank(purchaseFadadaPersonal.getAuthScopes())){
            this.authScopes =  purchaseFadadaPersonal.getAuthScopes().split(",");
        }
        // The redirect target comes from the caller, not from the stored record.
        this.redirectUrl =  redirectUrl;
    }

    /**
     * 入参EntityToDTO
     * @param saleFadadaPersonal
     */
    public FadadaGetPersonAuthUrlDTO(SaleFadadaPersonal saleFadadaPersonal, String redirectUrl){
        this.accountName = saleFadadaPersonal.getAccountName();
        this.clientUserId = saleFadadaPersonal.getClientUserId();
        this.userIdentInfo = new UserIdentInfo(saleFadadaPersonal);
        // Same blank-keeps-default rule as the purchase constructor.
        if (StrUtil.isNotBlank(saleFadadaPersonal.getNonEditableInfo())){
            this.nonEditableInfo =  saleFadadaPersonal.getNonEditableInfo().split(",");
        }
        if (StrUtil.isNotBlank(saleFadadaPersonal.getAuthScopes())){
            this.authScopes =  saleFadadaPersonal.getAuthScopes().split(",");
        }
        this.redirectUrl =  redirectUrl;
    }


    /**
     * A non-static inner class, so each instance is bound to an enclosing DTO. Here it is created
     * only from the outer constructors.
     */
    @Data
    class UserIdentInfo {
        private String userName;
        private String userIdentType;
        private String userIdentNo;
        private String mobile;
        private String bankAccountNo;
        private String[] identMethod;

        public UserIdentInfo(PurchaseFadadaPersonal purchaseFadadaPersonal){
            this.userName = purchaseFadadaPersonal.getUserName();
            this.bankAccountNo = purchaseFadadaPersonal.getBankAccountNo();
            this.mobile = purchaseFadadaPersonal.getMobile();
            this.userIdentType = purchaseFadadaPersonal.getUserIdentType();
            this.userIdentNo = purchaseFadadaPersonal.getUserIdentNo();
            // identMethod stays null when the stored value is blank; otherwise it is split on
            // commas like the outer lists.
            if (StrUtil.isNotBlank(purchaseFadadaPersonal.getIdentMethod())){
                this.identMethod = purchaseFadadaPersonal.getIdentMethod().split(",");
            }
        }

        public UserIdentInfo(SaleFadadaPersonal saleFadadaPersonal){
            this.userName = saleFadadaPersonal.getUserName();
            this.bankAccountNo = saleFadadaPersonal.getBankAccountNo();
            this.mobile = saleFadadaPersonal.getMobile();
            this.userIdentType = saleFadadaPersonal.getUserIdentType();
            this.userIdentNo = saleFadadaPersonal.getUserIdentNo();
            // Mirrors the purchase variant: blank leaves identMethod null.
            if (StrUtil.isNotBlank(saleFadadaPersonal.getIdentMethod())){
                this.identMethod = saleFadadaPersonal.getIdentMethod().split(",");
            }
        }
    }


}
