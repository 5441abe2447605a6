/*
 * Holds one Xhs MCN organ row with signer, fan, note and live counts plus an account field; Lombok
 * @Data generates its accessors.
 */
package com.selbelor.modules.organ.responsevo;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class XhsPurchaserOrganMcnBodyData implements Serializable {

    private String id;
    @Dict(dicCode = "sourcePlatform")
    private String platform;
    private String logo;
    private String organName;
    private String authenEnterprise;
    /**
     * Tagged with the industryOrganType dictionary code, unlike the plain organType in
     * PurchaserOrganMcnBodyData.
     */
    @Dict(dicCode = "industryOrganType")
    private String organType;
    private BigDecimal signerNum;
    private BigDecimal fanNum;
    private BigDecimal noteNum;
    private BigDecimal liveNum;
    private String xhsAccount;
    private String status;

}
