package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大创建企业信息（实名认证）请求DTO
 * 注意，以下为基本信息
 */
@Data
public class SypmFddCreateCompanyDTO {

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 第三方公司id(商户系统id)
     */
    private String tpOrgId;

    /**
     * 管理员姓名
     */
    private String adminName;

    /**
     * 第三方合同管理员id(商户系统id)
     */
    private String tpAccountId;

    /**
     * 管理员手机区域号
     */
    private String areaCode;

    /**
     * 管理员手机号
     */
    private String adminMobile;

    /**
     * 管理员邮箱
     */
    private String adminEmail;
}
