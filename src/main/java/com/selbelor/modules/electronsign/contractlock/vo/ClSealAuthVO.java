/*
 * Seal authorization payload whose body names the operation, seal, name and image style, and holds
 * two user lists; the nested objects and lists are created up front, so none is null on a fresh
 * instance.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.compress.utils.Lists;

/**
 * 印章授权
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ClSealAuthVO extends ClBaseVO {

    private Body body = new Body();

    @Data
    public static class Body {
        private String operate;

        private String sealId;

        /**
         * Kept as the seal name unless a caller sets another one.
         */
        private String name = "默认印章";

        private SealImageInfo sealImageInfo = new SealImageInfo();

        private List<User> users = Lists.newArrayList();

        /**
         * 印章用印人
         */
        private List<User> sealUsers = Lists.newArrayList();

    }

    @Data
    public static class User {

        private String contact;

        private String contactType;

    }

    @Data
    /**
     * 印章样式
     */
    public static class SealImageInfo {
        /**
         * Default style, kept unless it is overwritten through the generated setter.
         */
        private String style = "UNIVERSAL_SEAL";
    }

}
