package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import lombok.Data;

@Data
public  class EsignCopiersVO {

    /**
     * Leaves both IDs null for setters to fill.
     */
    public EsignCopiersVO() {};

    /**
     * Maps a signer record to a copier, taking its account ID and org ID; the identity account
     * type keeps its default of "1".
     */
    public EsignCopiersVO(PurchaseEsignSigners esignSigners) {
        this.copierAccountId = esignSigners.getAccountId();
        this.copierIdentityAccountId = esignSigners.getOrgId();
    }

    private String copierAccountId;
    private String copierIdentityAccountType = "1";
    private String copierIdentityAccountId;

}
