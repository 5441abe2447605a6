/*
 * Handles seal callback notifications by event code: getByCode picks the constant, and its
 * processSeals override acts on a purchase-side or sale-side seal record using the callback JSON.
 * SEAL_AUDIT copies the audit status and reject reason onto whichever seal objects are non-empty,
 * changing them in place. The three authorization events fetch EsignV3SealsAuthService from the
 * Spring context and pass it the side, account, parsed authorization payload and a target status:
 * AUTHORIZED for the effective notice, and EXPIRED for both cancellation and lapse.
 */
package com.selbelor.modules.electronsign.esignv3.enums;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.electronsign.enums.SrmSignatoryType;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.service.EsignV3SealsAuthService;

import lombok.Getter;

@Getter
public enum SealCallBackEnum {

    SEAL_AUDIT("SEAL_AUDIT","图片印章审核结果通知"){

        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            // Both seal arguments may be set, and each non-empty one receives the same audit
            // fields.
            CallBackDto.SealAudit sealAudit = jsonObject.toJavaObject(CallBackDto.SealAudit.class);
            if (ObjectUtil.isNotEmpty(purchaseEsignV3Seals)){
                purchaseEsignV3Seals.setSealStatus(sealAudit.getAuditStatus());
                purchaseEsignV3Seals.setRejectReason(sealAudit.getRejectReason());
            }
            if (ObjectUtil.isNotEmpty(saleEsignV3Seals)){
                saleEsignV3Seals.setSealStatus(sealAudit.getAuditStatus());
                saleEsignV3Seals.setRejectReason(sealAudit.getRejectReason());
            }
        }
    },

    SEAL_AUTH_EFFICTIVE("SEAL_AUTH_EFFICTIVE","印章授权生效通知"){

        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            // Enum constants are not Spring-managed, so the service is looked up on each call
            // instead of being injected.
            EsignV3SealsAuthService esignV3SealsAuthService = SpringContextUtils.getBean(EsignV3SealsAuthService.class);
            // Side and account come from the purchase seal when it is non-empty and otherwise from
            // the sale seal, so at least one of the two must be non-null.
            esignV3SealsAuthService.processSealsAuth(ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? SrmSignatoryType.PURCHASE.getCode() : SrmSignatoryType.SALE.getCode()
                    ,ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? purchaseEsignV3Seals.getElsAccount() : saleEsignV3Seals.getElsAccount(),jsonObject.toJavaObject(CallBackDto.SealAuth.class), SealAuthStatusEnum.AUTHORIZED.getCode());
        }
    },

    SEAL_AUTH_CALCEL("SEAL_AUTH_CALCEL","解除印章授权通知"){

        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            EsignV3SealsAuthService esignV3SealsAuthService = SpringContextUtils.getBean(EsignV3SealsAuthService.class);
            // Cancellation uses EXPIRED, the same target as lapse, so the resulting status does
            // not tell the two events apart.
            esignV3SealsAuthService.processSealsAuth(ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? SrmSignatoryType.PURCHASE.getCode() : SrmSignatoryType.SALE.getCode()
                    ,ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? purchaseEsignV3Seals.getElsAccount() : saleEsignV3Seals.getElsAccount(),jsonObject.toJavaObject(CallBackDto.SealAuth.class), SealAuthStatusEnum.EXPIRED.getCode());
        }
    },

    SEAL_AUTH_INEFFICTIVE("SEAL_AUTH_INEFFICTIVE","印章授权失效通知"){

        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            EsignV3SealsAuthService esignV3SealsAuthService = SpringContextUtils.getBean(EsignV3SealsAuthService.class);
            esignV3SealsAuthService.processSealsAuth(ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? SrmSignatoryType.PURCHASE.getCode() : SrmSignatoryType.SALE.getCode()
                    ,ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? purchaseEsignV3Seals.getElsAccount() : saleEsignV3Seals.getElsAccount(), jsonObject.toJavaObject(CallBackDto.SealAuth.class), SealAuthStatusEnum.EXPIRED.getCode());
        }
    }
    ;
    
    private String code;
    private String desc;

    SealCallBackEnum(String code,String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for an unknown or null code, so check the result before calling processSeals.
     */
    public static SealCallBackEnum getByCode(String code) {
        SealCallBackEnum[] values = SealCallBackEnum.values();
        for (SealCallBackEnum value : values) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Every constant overrides this, and a new constant without its own body will not compile.
     */
    public abstract void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject);


}
