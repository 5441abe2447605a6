/*
 * Response listing an organization's administrators; each entry pairs personal and member details
 * with account data that reuses the PsnAccount type nested in CallBackDto.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

import java.util.List;

/**
 * e签宝组织管理员出参对象
 */
@Data
public class OrgAdminRp {

    /** 管理员列表 */
    private List<Administrator> administrators;

    @Data
    public static class Administrator {

        /** 用户标识 */
        private String psnId;

        /** 个人名称 */
        private String psnName;

        /** 员工编号 */
        private String employeeNum;

        /** 成员名称 */
        private String memberName;

        /** 账号信息 */
        private CallBackDto.PsnAccount psnAccount;
    }

}
