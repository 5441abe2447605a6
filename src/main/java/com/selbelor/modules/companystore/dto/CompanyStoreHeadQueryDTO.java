package com.selbelor.modules.companystore.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * CompanyStoreHeadQueryDTO
 */
@Data
public class CompanyStoreHeadQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String elsAccount;

    private String platform;

    private String ksShopType;

    private String ksTopManNum;

    private String ksSales;

    private String ksItemsNum;

    private String ksAuthStatus;

    private String dataType;

    private String timeSelect;

    private String storeTopmanNum;

    private String storeVideosNum;

    private String storeSalesAmount;

    private String goodsLive;

    private String goodsVideo;
//FIELDS
}
