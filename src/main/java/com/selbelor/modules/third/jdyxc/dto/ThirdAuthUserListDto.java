package com.selbelor.modules.third.jdyxc.dto;

import lombok.Data;

/**
 * 云市场授权用户
 */
@Data
public class ThirdAuthUserListDto {

    /** 用户uid */
    private String uid;

    /** 用户名称 */
    private String userName;

    /** 登录名，作为新建的子账号 */
    private String loginName;

    /** 手机号 */
    private String phone;
}
