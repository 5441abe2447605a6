package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

/**
 * The fbk1 and fbk2 extension fields carry the company name and address.
 */
@Data
public class SapCompanInfoDTO {
    // 公司代码
    private String companyCode;
    // 扩展字段 名称
    private String fbk1;
    // 扩展字段 地址
    private String fbk2;
}
