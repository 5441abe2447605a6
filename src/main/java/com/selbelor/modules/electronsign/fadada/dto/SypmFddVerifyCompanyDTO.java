package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 发起企业实名认证申请
 *
 */
@Data
public class SypmFddVerifyCompanyDTO {

    /**
     * 必传：ISV系统中企业的唯一标识
     */
    private String companyId;
    /**
     * ISV系统中企业账户的唯一标识
     */
    private String tpOrgId;

    /**
     * 和对公打款认证方式：1.代表法大大，3.表示畅捷通
     */
    private Integer verifiedChannel;

    /**
     * 认证方式 取值:
     *   0代表对公打款（法大大）
     *   1代表三要素
     *   2.代表先对公打款，认证通过后再进行年年打款（畅捷通）
     */
    private Integer verifiedWay;
    /**
     * 是否属于重复认证 1.代表是，0.代表不是
     */
    private Integer isRepeatVerified;
    /**
     * （企业认证信息）
     */
    private CompanyInfoDTO companyInfoDTO;
    /**
     * （对公账户认证信息）
     */
    private BankCardDTO bankCardDTO;
    /**
     * 子账号Id（平台用户编号）
     */
    private String tpAccountId;
    /**
     * 回跳URL地址
     */
    private String returnUrl;
    /**
     * 是否发送短信 1代表发送，0代表不发送
     */
    private Integer isSendSms;
    /**
     * 额外参数
     */
    private Integer pageModify;
    /**
     * 这个地区参数有的时候，法大大那边要求传
     */
    private String bankCityName;
    /**
     * ISV 类型：1.代表律法网，2.代表云签署（这个不传就是法大大留存那个）
     */
    private String accountId;
    /**
     * 应用类型：Android 0，IOS 1，Web 2，小程序 3
     */
    private Integer applicationType;
    /**
     * 回调地址, 'get': 同步, post: 异步
     */
    private String notifyUrl;

    /**
     * 企业认证信息
     */
    @Data
    public static class CompanyInfoDTO{
        /**
         * 企业名称
         */
        private String companyName;
        /**
         * 统一社会信用代码
         */
        private String creditCode;
        /**
         * 营业执照图片路径，必须是 png, jpg, jpeg , tif 结尾
         */
        private String creditCodePath;
    }

    /**
     * 对公账户认证信息
     */
    @Data
    public static class BankCardDTO{
        /**
         * 银行名称
         */
        private String bankName;
        /**
         * 银行卡号
         */
        private String bankNumber;
        /**
         * 分行名称
         */
        private String branchName;
        /**
         * 银行所在省
         */
        private String bankProvinceName;
        /**
         * 银行所在市
         */
        private String bankCityName;
    }

}
