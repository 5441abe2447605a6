package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

/**
 * Response body of an organisation seal list query. total counts all matching seals, so it can
 * exceed the size of seals on one page. It is a boxed Integer and stays null when absent.
 */
@Data
public class OrgSealsQueryRp {

    /**
     * 符合条件的印章总条数
     */
    private Integer total;

    /**
     * 机构印章列表
     */
    private List<Seals> seals;

    /**
     * One seal entry. Primitive fields default to 0 or false when missing, so a missing default
     * flag is indistinguishable from false. Width and height are in pt. The status and type codes
     * are stored as raw strings and are not validated.
     */
    @Data
    public static class Seals {

        /**
         * 印章ID
         */
        private String sealId;

        /**
         * 印章名称
         */
        private String sealName;

        /**
         * 印章创建的时间戳
         */
        private long sealCreateTime;

        /**
         * 是否是默认印章
         */
        private boolean defaultSealFlag;

        /**
         * 印章的宽度，单位是pt
         */
        private int sealWidth;

        /**
         * 印章的高度，单位是pt
         */
        private int sealHeight;

        /**
         * 用户注册时指定的印章的类型
         * MAIN_SEAL 主印章
         * FINANCIAL_SEAL 财务章
         * CONTRACT_SEAL 合同章
         * SPECIAL_SEAL 专用章
         * PERSONAL_SEAL 个人私章
         * OTHER 其他
         */
        private String sealBizType;

        /**
         * 主印章：含公章、单位正副章
         * 财务专用章：含银行、汇票、转帐、现金等
         * 合同专用章：含单位及法务合同流转专用
         * 业务印章：含法务、证照、报表、统计、进出口、资信证明等其它类别印章
         */
        private String sealBizTypeDescription;

        /**
         * 印章类型
         * square：方形印章
         * round：圆形印章
         * ellipse：椭圆形印章
         * custom：定制印章
         */
        private String sealStyle;

        /**
         * 印章状态
         * toUpload：待上传印章图片
         * reviewing：印章图片审核中
         * reject：印章图片驳回
         * pass：印章审核通过
         */
        private String sealStatus;

        /**
         * 印章的状态名称
         */
        private String statusDescription;

        /**
         * 当印章状态为驳回印章图片，该字段会说明驳回的原因
         */
        private String rejectReason;

        /**
         * 印章图片具体内容可以直接下载
         */
        private String sealImageDownloadUrl;

        /**
         * 签署方账号信息
         */
        private PsnAccount psnAccount;

        /**
         * 对应操作印章机构个人员工编号
         */
        private String employeeNum;

        /**
         * 机构名称
         */
        private String memberName;

        /**
         * 经办人在该机构内的岗位名称
         */
        private String psnName;

        /**
         * 印章角色
         * MAIN_SEAL 主印章
         * FINANCIAL_SEAL 财务章
         * CONTRACT_SEAL 合同章
         * SPECIAL_SEAL 专用章
         * PERSONAL_SEAL 个人私章
         * OTHER 其他
         */
        private String role;
    }

    /**
     * Contact details of the signer account. Both fields may be null, since nothing here requires
     * either one.
     */
    @Data
    public static class PsnAccount {

        /**
         * 个人注册的手机号
         */
        private String accountMobile;

        /**
         * 个人注册的邮箱
         */
        private String accountEmail;

    }


}
