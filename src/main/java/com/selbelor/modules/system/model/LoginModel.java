package com.selbelor.modules.system.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 登录表单
 */
@Data
@ApiModel(value = "登录对象", description = "登录对象")
public class LoginModel {

    /**
     * One form serves password, phone and OAuth2 authorize logins. Fields that a given login path
     * does not send stay null.
     */
    @ApiModelProperty(value = "ELS账号")
    private String elsAccount;

    @ApiModelProperty(value = "子账号")
    private String subAccount;

    @ApiModelProperty(value = "子账号ID")
    private String accountId;

    @ApiModelProperty(value = "密码（可为公钥加密后的密文）")
    private String password;

    @ApiModelProperty(value = "密码加密公钥对应的ID")
    private String clientId;

    @ApiModelProperty(value = "密码加密公钥对应的ID")
    private String keyId;

    @ApiModelProperty(value = "验证码")
    private String captcha;

    @ApiModelProperty(value = "登录方式，如 phone")
    private String loginType;

    @ApiModelProperty(value = "手机号")
    private String phone;

    @ApiModelProperty(value = "多因素认证方式")
    private String mfaType;

    @ApiModelProperty(value = "多因素认证前签发的临时令牌")
    private String tempToken;

    @ApiModelProperty(value = "待绑定的第三方用户UUID")
    private String thirdUserUuid;

    /**
     * These four OAuth2 parameters travel in the same request as the credentials.
     */
    @ApiModelProperty(value = "OAuth2 回调地址")
    private String redirectUri;

    @ApiModelProperty(value = "OAuth2 响应类型")
    private String responseType;

    @ApiModelProperty(value = "OAuth2 授权码")
    private String code;

    @ApiModelProperty(value = "OAuth2 状态参数")
    private String state;
}
