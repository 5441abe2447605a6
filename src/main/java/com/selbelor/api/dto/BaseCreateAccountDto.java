package com.selbelor.api.dto;

import java.util.Date;

import lombok.Data;

/**
 * 为第三方（云市场等）用户开通企业与账号的参数
 */
@Data
public class BaseCreateAccountDto {

    /** 企业名称 */
    private String companyName;

    /** 第三方用户唯一标识 */
    private String userUuid;

    /** 手机号 */
    private String phoneNumber;

    /** 用户名称 */
    private String subName;

    /** 邮箱 */
    private String email;

    /** 头像 */
    private String avatar;

    /** 第三方类型 */
    private String thirdType;

    /** 账号来源类型 */
    private String sourceType;

    /** 账号到期时间 */
    private Date expirationTime;
}
