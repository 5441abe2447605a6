package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 契约锁个人认证结果查询请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClQueryCertificationVO extends ClBaseVO {

    private Param base = new Param();

    @Data
    public static class Param {

        /**
         * 联系方式
         */
        private String contact;

        /**
         * 联系方式类型：MOBILE | EMAIL
         */
        private String contactType;
    }
}
