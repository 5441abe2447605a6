package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 外部系统同步来的账号：账号信息与其角色、公司、部门、组织
 */
@Data
public class AccountModel implements Serializable {

    /**
     * Pinned so serialized accounts stay readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

    /** 账号id */
    private String id;

    /** 子账号 */
    private String subAccount;

    /** 工号 */
    private String workNo;

    /** 姓名 */
    private String realname;

    /** 邮箱 */
    private String email;

    /** 手机号 */
    private String phone;

    /** 状态（1 正常） */
    private String status;

    /** 明文密码 */
    private String password;

    /** 角色 */
    private List<Common> roleCode;

    /** 公司 */
    private List<Common> company;

    /** 部门 */
    private List<Common> department;

    /** 组织 */
    private List<Common> orgCode;

    /**
     * 编码项：编码、名称与类型
     */
    @Data
    public static class Common implements Serializable {

        /**
         * Common is Serializable because the model's four lists hold it; a non-serializable
         * element would make serializing the model fail.
         */
        private static final long serialVersionUID = 1L;

        private String code;

        private String name;

        private String type;
    }
}
