/*
 * Holds a supplier company's master data for transfer: identity and registration numbers, business
 * dates and scope, legal representative, capital and currency, address, country, and the operation
 * type with last-update time and updater. Every scalar field, dates and amounts included, is a
 * String, so no format is checked here. Lombok's @Data generates all accessors, and the
 * companybankdtos list attaches the company's bank records.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 供应商
 *
 */
@Data
public class XdfSupplierDTO implements Serializable {
    /**
     * Fixed at 1 so serialization does not derive an ID from the field list; the nested bank
     * records in companybankdtos are serialized with this object.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 信息主键
     */
    private String orgId;
    /**
     * 信息类型
     */
    private String orgType;
    /**
     * 公司编码
     */
    private String orgNo;
    /**
     * 公司名称
     */
    private String orgName;
    /**
     * 公司简称
     */
    private String shortName;
    /**
     * 统一社会信用代码
     */
    private String certificateNo;
    /**
     * 成立日期
     */
    private String establishingDate;
    /**
     * 营业截止日期
     */
    private String dueDate;
    /**
     * 状态
     */
    private String status;
    /**
     * 经营范围
     */
    private String businessScope;
    /**
     * 法定代表人
     */
    private String legalName;
    /**
     * 法人手机号
     */
    private String legalPhone;
    /**
     * 注册资本
     */
    private String registCapi;
    /**
     * 货币单位
     */
    private String currencyUnit;
    /**
     * 公司地址
     */
    private String address;
    /**
     * 注册号
     */
    private String regNo;
    /**
     * 登记机关
     */
    private String belongOrg;
    /**
     * 营业起始日期
     */
    private String startDate;
    /**
     * 公司认缴资本额
     */
    private String actualCapi;
    /**
     * 国家编码
     */
    private String countryCode;
    /**
     * 国家
     */
    private String country;
    /**
     * 操作类型
     */
    private String operationType;
    /**
     * 最后更新时间
     */
    private String lastupdateTime;
    /**
     * 最后更新人
     */
    private String updatebyName;
    /**
     * 工号
     */
    private String jobNo;
    /**
     * 国外供应商编码
     */
    private String code;

    /**
     * 供应商id
     */
    private String supplierId;
    /*XDFCOMPANYBANKD  对象*/
    private List<XdfcompanybankdDTO> companybankdtos;
}
