package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 契约锁企业员工的添加与移除请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClCompanyStaffVO extends ClBaseVO {

    /**
     * Created eagerly so callers can set fields directly. Adding fills user, and removing fills
     * contact and contactType.
     */
    private Body body = new Body();

    @Data
    public static class Body {

        /**
         * 员工联系方式（移除时使用）
         */
        private String contact;

        /**
         * 联系方式类型：MOBILE | EMAIL（移除时使用）
         */
        private String contactType;

        /**
         * 员工信息（添加时使用）
         */
        private ClCompanyCertificationVO.ApplicantInfo user;
    }
}
