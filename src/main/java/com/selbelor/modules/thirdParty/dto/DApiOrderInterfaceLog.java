/*
 * Plain data holder for one upload log entry tied to an order-type business record: which record
 * and purchasing company it concerns, who uploaded it and when, and with what status, title,
 * detail text and upload count. Times are kept as strings, and type, status and delete flags as
 * Short codes whose values are not defined here.
 */
package com.selbelor.modules.thirdParty.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. Since no
 * field is final, the implicit no-argument constructor remains, and every field starts out null.
 */
@Data
public class DApiOrderInterfaceLog {

    /**
     * 业务ID
     */
    private Long orderid;

    /**
     * 业务编码
     */
    private String orderno;

    /**
     * 业务类型
     */
    private Short logtype;

    /**
     * 采购商公司ID
     */
    private Long purchasecompanyid;

    /**
     * 采购商公司名称
     */
    private String purchasecompanyname;

    /**
     * 机构ID
     */
    private Long orgid;

    /**
     * 上传人ID
     */
    private Long uploaderid;

    /**
     * 上传人名称
     */
    private String uploadername;

    /**
     * 上传人中文名称
     */
    private String uploaderrealname;

    /**
     * 上传日期
     */
    private String uploadtime;

    /**
     * 上传状态
     */
    private Short uploadstatus;

    /**
     * 上传内容说明
     */
    private String logtitle;

    /**
     * 创建时间
     */
    private String createtime;

    /**
     * 上传日志详情
     */
    private String logdetail;

    /**
     * 上传次数
     */
    private Integer uploadcount;

    /**
     * 删除标识
     */
    private Short delestatus;

    /**
     * 扩展字段
     */
    private Long renterId;

    /**
     * 帐套号
     */
    private String corpcode;

    /**
     * erp订单号
     */
    private String erpOrderNo;

}
