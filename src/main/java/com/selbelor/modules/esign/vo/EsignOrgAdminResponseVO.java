/*
 * Holds the administrators returned for an organisation lookup, each entry carrying a person ID,
 * name, employee number and member name, with Lombok generating accessors.
 */
package com.selbelor.modules.esign.vo;

import java.util.List;

import lombok.Data;

/**
 * 获取机构管理员
 */
@Data
public class EsignOrgAdminResponseVO {

    List<Administrator> administrators;

    @Data
    public static class Administrator{
        private String psnId;
        private String psnName;
        private String employeeNum;

        private String memberName;

    }
    @Data
    public static class PsnAccount{
        private String accountMobile;
        private String accountEmail;

    }
}
