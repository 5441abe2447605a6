/*
 * Holds the inputs for a natural-person real-name certification request, plus a nested contact
 * pair; Lombok generates its accessors, equality and string form.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 个人自然人实名认证信息
 */
@Data
public class ClPersonalCertificationVO {

    private User user;

    private String username;

    private String callbackPage;

    private String callbackUrl;

    private String bankMobile;

    private String bankNo;

    private String idCardNo;

    private List<String> otherModes;

    private List<String> modifyFields;

    private String mode;

    @Data
    @AllArgsConstructor
    public static class User {

        private String contact;

        private String contactType;
    }

}
