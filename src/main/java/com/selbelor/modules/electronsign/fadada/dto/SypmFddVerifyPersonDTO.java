/*
 * Carries the inputs of a personal real-name verification request: account ids, verification
 * channel, way and type, identity document data and images, bank card, callback and return URLs,
 * and SMS, response-format and mini-program flags. It holds data only, so rules between fields,
 * such as otherCertType being required when certType is "10", are left to its callers.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field. Unset Integer
 * fields stay null, not 0, so defaults named in the field comments, such as verifiedWay 0, are
 * never applied here. certType alone is a String, so its codes are text.
 */
@Data
public class SypmFddVerifyPersonDTO {
    /**
     * 账号Id
     */
    private String accountId;

    /**
     * 第三方系统中账号Id
     */
    private String tpAccountId;

    /**
     * 验证渠道：
     * 0：默认（交易时间>60天）。
     * 1：支付宝；
     * 2：运营商（电信、移动、联通）；
     * 3：京东金融；
     * 4：读秀。
     */
    private Integer verifiedChannel;

    /**
     * 实名验证方式：
     * 0：文档认证（默认），
     * 1：视频验证
     */
    private Integer verifiedWay;

    /**
     * 实名验证类型：
     * 1.好视通；
     * 2.法大大直播；
     * 3.双录视频；
     * 4.法大大H5面对面验证；
     * 5.法大大H5签证合一;
     * 6.法大大H5小程序验证；
     * 7.法大大线下面对面;
     * 8:证书签发面对面;
     *  9:自定义页面河南CA
     */
    private Integer verifiedType;

    /**
     * 用户姓名（certType为其他证件类型时，必须存在且值需要等于userName，只做强校验；certType为0，1，7，8时，不做强校验，验证姓名）
     */
    private String name;

    /**
     * 证件类型：
     * 0 身份证
     * 1 户口本
     * 2 护照
     * 3 军官证
     * 4 士兵证
     * 5 港澳居民来往内地通行证
     * 6 台湾同胞来往内地通行证
     * 7 临时身份证
     * 8 外国人居留证
     * 9 警官证
     * 10 其他证件
     * 11 港澳居住证
     * 12 台湾居住证
     * 其他证件类型，用来校验EN码使用。
     */
    private String certType;

    /**
     * 证件号
     */
    private String idCard;

    /**
     * 身份证正面
     */
    private String idCardPositiveFile;

    /**
     * 身份证反面
     */
    private String idCardNegativeFile;

    /**
     * 个人银行卡号【个人银行卡号】验证方式为(读秀)银行卡二要素、三要素必传，官方认证为必传，其他方式为非必传。
     */
    private String personalBankCard;

    /**
     * 回调地址
     */
    private String notifyUrl;

    /**
     * 回调跳转地址
     */
    private String returnUrl;

    /**
     * 是否发送短信：
     * 0不发送（默认），1发送。
     */
    private Integer isSendSms;

    /**
     * 返回类型：
     * 0表单
     * 1 json
     * 该接口返回类型默认为表单，如果希望返回json，需在初始化接口参数中传入resultType=1。
     */
    private Integer resultType;

    /**
     * 其他证件类型：
     * 证件类型certType为其他证件类型10，该字段必输。
     */
    private Integer otherCertType;

    /**
     * 小程序类型：
     * 0：助云小程序，默认值，1：法大大小程序
     * miniProgram=1时，如果企业未完成微信公众号的授权，且企业未在法大大后台配置好微信小程序的AppId，那么，无法使用小程序
     */
    private Integer miniProgram;

}
