/*
 * Describes a copier: the account and organization ids are copied from a PurchaseEsignSigners
 * record, and the participant type stays at its field default "1".
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import lombok.Data;

@Data
public class EsignCopiersVO {
    /**
     * 抄送人账户ID
     */
    private String copierAccountId;
    /**
     * 抄送人参与方
     */
    private String copierIdentityAccountType = "1";
    /**
     * 抄送人机构账户ID
     */
    private String copierIdentityAccountId;
    public EsignCopiersVO(PurchaseEsignSigners esignSigners) {
        this.copierAccountId = esignSigners.getAccountId();
        this.copierIdentityAccountId = esignSigners.getOrgId();
    }

    /**
     * Empty constructor for filling the fields through the Lombok setters.
     */
    public EsignCopiersVO() {
    }
}
