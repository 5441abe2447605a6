/*
 * Builds the request for authorizing one organization's seal to another organization. The
 * constructor copies the owner id, seal id and transactor, fills the nested
 * authorized-organization record, and sets a validity window from now to three years later in
 * epoch milliseconds.
 */
package com.selbelor.modules.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;
import lombok.Data;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

/**
* * 请求实体类
*
*/
@Data
public class EsignOrgSealExternalAuthEO {
    private String orgId;
    private String sealId;
    private String transactorPsnId;
    private EsignOrgSealExternalAuthEO.AuthorizedOrgInfo authorizedOrgInfo;
    private long effectiveTime;
    private long expireTime;
    private String redirectUrl;
    private String appScheme;

    public EsignOrgSealExternalAuthEO(ElsEnterpriseCertificationInfo certificationInfo, ElsEnterpriseCertificationInfo elsAuthorizedOrgInfo, PurchaseEsignSeals seals,String psnId) {
        // The owner's id comes from fbk1 of the first certification record; a null
        // certificationInfo, elsAuthorizedOrgInfo or seals throws NullPointerException here.
        this.orgId = certificationInfo.getFbk1();
        this.sealId = seals.getSealId();
        this.transactorPsnId = psnId;
        EsignOrgSealExternalAuthEO.AuthorizedOrgInfo authorizedOrgInfo = new EsignOrgSealExternalAuthEO.AuthorizedOrgInfo();
        authorizedOrgInfo.setOrgName(elsAuthorizedOrgInfo.getCompanyName());
        authorizedOrgInfo.setOrgIDCardNum(elsAuthorizedOrgInfo.getIdNumber());
        this.authorizedOrgInfo = authorizedOrgInfo;
        // Both timestamps use the offset in effect now, so the window spans exactly three calendar
        // years of local time.
        ZoneOffset defaultOffset = OffsetDateTime.now().getOffset();
        LocalDateTime now = LocalDateTime.now();
        // Seconds times 1000 gives milliseconds with no fractional part, e.g. 1,700,000,000
        // becomes 1,700,000,000,000.
        long effectiveTime = now.toEpochSecond(defaultOffset) * 1000;
        this.effectiveTime = effectiveTime;
        long expireTime = now.plusYears(3L).toEpochSecond(defaultOffset) * 1000;
        this.expireTime = expireTime;
    }

    /**
     * A non-static inner class, so it is created inside the constructor, which supplies the
     * enclosing instance.
     */
    @Data
    class AuthorizedOrgInfo {
        private String orgName;
        private String orgIDCardNum;
    }
}
