package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大企业实名信息获取请求DTO
 * 注意，以下为基本信息
 */
@Data
public class SypmFddGetCompanyDTO {

    /**
     * 法大大企业实名主键编号
     */
    private String companyId;

    /**
     * 法大大企业实名中文名
     */
    private String companyName;

    /**
     * 法大大企业实名编号
     */
    private String creditNo;

    /**
     * 第三方企业唯一标识（对应创建企业接口第三方企业id）
     */
    private String tpOrgId;
}
