package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; user and username are meant as
 * alternatives, and nothing here enforces choosing only one.
 */
@Data
public class ClPersonalCertificationVO {

    /**
     * 用户联系方式
     */
    private User user;

    /**
     * 用户名 ( 手机号) , 与 user 二选一
     */
    private String username;

    /**
     * 在使用HTML方式认证时的用户页面回调地址，用于实名过程中的交互和状态流转信息回调
     */
    private String callbackPage;

    /**
     * 【选填】回调地址
     */
    private String callbackUrl;

    /**
     * 银行卡预留手机号，当 mode 中包含有 BANK 或 bankNo 存在时，必填
     */
    private String bankMobile;

    /**
     * 用户银行卡卡号，当 mode 中包含有  BANK 且使用推荐的 DOC 方式时，必填
     */
    private String bankNo;

    /**
     * 用户身份证号，使用推荐的 DOC 方式时，必填
     */
    private String idCardNo;

    /**
     * 【选填】当有其他方式指定时，必填，比如 FACE
     */
    private List<String> otherModes;

    /**
     * 在已实名认证的用户，想强制重新认证时，需要指定修改字段，如 bankNo
     */
    private List<String> modifyFields;

    /**
     * 认证方式:
     * DOC (身份证+银行卡 OCR 信息,推荐使用) | HTML (给用户认证的页面回调URL) | API (前置活体识别的API获取到的 livingKey 和 livingVal )
     */
    private String mode;

    @Data
    public static class User {

        /**
         * 联系方式
         */
        private String contact;

        /**
         * 联系方式类型
         */
        private String contactType;

        /**
         * This is the only constructor, so User has no no-argument constructor; anything that
         * builds it reflectively must pass contact and contactType.
         */
        public User( String contact, String contactType) {
            this.contact = contact;
            this.contactType = contactType;
        }
    }
}
