package com.selbelor.modules.companystore.dto;

import lombok.Data;

/**
 * 企业店铺的查询条件
 */
@Data
public class CompanyStoreHeadQueryDTO {

    /** 账号 */
    private String elsAccount;

    /** 店铺ID */
    private String shopId;
}
