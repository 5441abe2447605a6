/*
 * Holds the request for creating a company with the signing service. Domain, login URL and CAS
 * verify URL apply only to independent deployment. The nested type carries a contact, either phone
 * or email, and a name.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description: 合同锁创建企业实体
 */
@Data
public class ClCompanySignVO {

    /**
     * 客户企业唯一识别号
     */
    private String companyId;

    /**
     * 应用平台名称
     */
    private String appName;

    /**
     * 独立部署时需要部署域名
     */
    private String domain;

    /**
     * 独立部署时核验登录地址 CAS方式需要
     */
    private String loginUrl;

    /**
     * 独立部署时核验TICKET地址 CAS方式需要
     */
    private String casVerifyUrl;

    /**
     * Equality and hashing use only contact and name, not any superclass state.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ClCompanySignRpVO implements Serializable {
        /**
         * 手机号/邮箱
         */
        private String contact;
        /**
         * 姓名
         */
        private String name;

    }

}
