package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

/**
 * e签宝创建（修改）个人账号的请求体
 */
@Data
public class EsignCreatePersonAccountVO {

    /** 第三方平台的用户唯一标识 */
    private String thirdPartyUserId;

    /** 姓名 */
    private String name;

    /** 证件类型 */
    private String idType;

    /** 证件号 */
    private String idNumber;

    /** 手机号 */
    private String mobile;

    /** 邮箱 */
    private String email;
}
