/*
 * Holds a seal request as two separate Body instances, body and base, each created with the object
 * so that callers can fill them through setters. Body carries the seal's ID, operation, type,
 * name, image, file data, callback and spec. It also holds a list of UserBean contacts, and each
 * UserBean pairs an account with its account type.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * <p>
 * 印章表实体类
 * </p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ClSealVO extends ClBaseVO{


    /**
     * getBody() returns null only if setBody replaces this instance with null.
     */
    @Getter
    private Body body = new Body();

    @Getter
    private Body base = new Body();

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class Body{


        /**	必填-客户印章ID（请确保唯一性）*/
        private String sealId;

        /**操作类型 create新增 delete删除*/
        private String operate;

        /**	必填-印章类型，可选：official：公章legal：法人章contract：合同章finance：财务章individual：个人章*/
        private String sealType;

        /**	必填-印章名称*/
        private String sealName;

        /** 若无客户端提供印章图片，需提供骑缝文件，仅支持docx格式，支持多页*/
        @NotNull
        private String fileName;

        /**法定代表人委托书文件*/
        private String lpLetterFile;

        /**印章图片base64，去除base64前缀*/
        @NotNull
        private String sealImage;

        private String lpLetter;

        /**回调地址，用于获取印章信息*/
        private String callbackUrl;

        /** 印章规格。仅｛sealType}｝对应值为“individual”时有效。可选值：16mm 19mm 22mm 24mm*/
        private String sealSpec;

        /** 个人印章用户，经办人账号*/
        List<UserBean> sealUsers;

    }

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class UserBean{
        String contact;//可填入邮箱/手机号
        String contactType;//phone，手机；mail，邮箱
    }

}
