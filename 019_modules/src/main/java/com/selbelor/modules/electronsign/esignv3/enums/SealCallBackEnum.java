/*
 * Turns a seal callback event code into a handler: getByCode finds the constant, then processSeals
 * receives the purchase seal record, the sale seal record and the callback JSON. The audit event
 * copies the audit status and reject reason onto whichever records are non-empty; it only sets
 * fields and saves nothing itself. Each of the three authorization events hands off to
 * EsignV3SealsAuthService with the side code, that side's account, the parsed SealAuth payload and
 * a target status.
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

public enum SealCallBackEnum {

    /**
     * 图片印章审核结果通知
     */
    SEAL_AUDIT("SEAL_AUDIT", "图片印章审核结果通知") {
        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            // When both records are present, they receive the same status and reason from this one
            // parsed payload.
            CallBackDto.SealAudit sealAudit = jsonObject.toJavaObject(CallBackDto.SealAudit.class);

            // A null record counts as empty here and is skipped, so either record may be absent.
            if (ObjectUtil.isNotEmpty(purchaseEsignV3Seals)) {
                purchaseEsignV3Seals.setSealStatus(sealAudit.getAuditStatus());
                purchaseEsignV3Seals.setRejectReason(sealAudit.getRejectReason());
            }
            if (ObjectUtil.isNotEmpty(saleEsignV3Seals)) {
                saleEsignV3Seals.setSealStatus(sealAudit.getAuditStatus());
                saleEsignV3Seals.setRejectReason(sealAudit.getRejectReason());
            }
        }
    },

    /**
     * 印章授权生效通知
     */
    SEAL_AUTH_EFFICTIVE("SEAL_AUTH_EFFICTIVE", "印章授权生效通知") {
        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            // Enum constants are not Spring beans, so the service is looked up from the context on
            // every call.
            EsignV3SealsAuthService esignV3SealsAuthService = SpringContextUtils.getBean(EsignV3SealsAuthService.class);
            // The purchase record takes precedence when both are given. If the purchase record is
            // empty, the sale record must be non-null, or getElsAccount throws a
            // NullPointerException. This event maps to AUTHORIZED.
            esignV3SealsAuthService.processSealsAuth(ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? SrmSignatoryType.PURCHASE.getCode() : SrmSignatoryType.SALE.getCode(),
                    ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? purchaseEsignV3Seals.getElsAccount() : saleEsignV3Seals.getElsAccount(),
                    jsonObject.toJavaObject(CallBackDto.SealAuth.class), SealAuthStatusEnum.AUTHORIZED.getCode());
        }
    },

    /**
     * 解除印章授权通知
     */
    SEAL_AUTH_CALCEL("SEAL_AUTH_CALCEL", "解除印章授权通知") {
        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            EsignV3SealsAuthService esignV3SealsAuthService = SpringContextUtils.getBean(EsignV3SealsAuthService.class);
            // Same routing as the effective event, but the target status is EXPIRED.
            esignV3SealsAuthService.processSealsAuth(ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? SrmSignatoryType.PURCHASE.getCode() : SrmSignatoryType.SALE.getCode(),
                    ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? purchaseEsignV3Seals.getElsAccount() : saleEsignV3Seals.getElsAccount(),
                    jsonObject.toJavaObject(CallBackDto.SealAuth.class), SealAuthStatusEnum.EXPIRED.getCode());
        }
    },

    /**
     * 印章授权失效通知
     */
    SEAL_AUTH_INEFFICTIVE("SEAL_AUTH_INEFFICTIVE", "印章授权失效通知") {
        @Override
        public void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject) {
            EsignV3SealsAuthService esignV3SealsAuthService = SpringContextUtils.getBean(EsignV3SealsAuthService.class);
            // Like the cancel event, this passes EXPIRED, so a lapsed authorization and a revoked
            // one end in the same status.
            esignV3SealsAuthService.processSealsAuth(ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? SrmSignatoryType.PURCHASE.getCode() : SrmSignatoryType.SALE.getCode(),
                    ObjectUtil.isNotEmpty(purchaseEsignV3Seals) ? purchaseEsignV3Seals.getElsAccount() : saleEsignV3Seals.getElsAccount(),
                    jsonObject.toJavaObject(CallBackDto.SealAuth.class), SealAuthStatusEnum.EXPIRED.getCode());
        }
    };

    private String code;

    private String desc;

    private SealCallBackEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear scan over all constants. An unknown or null code returns null, so callers must check
     * the result before calling processSeals.
     */
    public static SealCallBackEnum getByCode(String code) {
        for (SealCallBackEnum status : SealCallBackEnum.values()) {
            if (status.getCode().equals(code)) {
                return status;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The authorization constants need at least one non-null record. The audit constant tolerates
     * both being null.
     */
    public abstract void processSeals(PurchaseEsignV3Seals purchaseEsignV3Seals, SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject);
}
