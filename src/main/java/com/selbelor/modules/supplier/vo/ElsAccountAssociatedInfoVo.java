package com.selbelor.modules.supplier.vo;

import lombok.Data;

/**
 * 与我有关的供应商Vo
 * @ClassName: ElsAccountAssociatedInfoVo
 */
@Data
public class ElsAccountAssociatedInfoVo {

    /**
     * elsAccount
     */
    private String toElsAccount;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商状态
     */
    private String supplierStatus;

    /**
     * 供应商分类code
     */
    private String supplierClassify;

    /**
     * 法人名称
     */
    private String legalPersonName;

    /**
     * 联系电话
     */
    private String phoneNumber;

    /**
     * 注册资金
     */
    private String regCapital;

    /**
     * 企业地址
     */
    private String regLocation;

    /**
     * 公告
     */
    private String fbk8;

    /**
     * 最新公告
     */
    private String fbk1;

    /**
     * 服务提供方
     */
    private String fbk12;

    /**
     * 服务提供方IP
     */
    private String fbk13;

    /**
     * 服务购买方
     */
    private String fbk14;

    /**
     * 服务购买方IP
     */
    private String fbk15;

    /**
     * 关键字
     */
    private String fbk16;

    /**
     * 页码
     */
    private Integer pageNum;

    /**
     * 条数
     */
    private Integer pageSize;

    /**
     * 关键字
     */
    private String keyWord;

}
