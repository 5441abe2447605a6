/*
 * Builds a seal auto-authorization request. The constructor wraps a company ID in a Company and an
 * admin contact in a SealAdmin, then stores the deadline and remark. callbackUrl stays null unless
 * its setter is called. No no-arg constructor exists.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class ClSealAutoAuthVO {

    /** 必填-印章管理员 */
    @Getter
    @Setter
    private SealAdmin sealAdmin;

    /** 必填-公司企业 */
    @Getter
    @Setter
    private Company company;

    /** 授权有效期 */
    @Getter
    @Setter
    private Date authDeadline;

    /** 备注信息 */
    @Getter
    @Setter
    private String remark;

    /** 回调地址 */
    @Getter
    @Setter
    private String callbackUrl;

    /**
     * The caller's Date object is stored by reference, so any later change to it shows here.
     */
    public ClSealAutoAuthVO(String companyId, String contact, String contactType, Date authDeadline, String remark) {
        this.sealAdmin = new SealAdmin(contact, contactType);
        this.company = new Company(companyId);
        this.authDeadline = authDeadline;
        this.remark = remark;
    }


    @Data
    @AllArgsConstructor
    public static class SealAdmin{
        /**	必填-联系人账号，可填入邮箱/手机号*/
        private String contact;

        /**	必填-账号类型：phone，手机；mail，邮箱*/
        private String contactType;
    }

    @Data
    @AllArgsConstructor
    public static class Company{

        /**	必填-公司企业ID*/
        private String id;
    }

}
