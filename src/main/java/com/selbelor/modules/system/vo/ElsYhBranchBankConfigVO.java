package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 银行支行，带出所在的省份、城市和所属银行
 */
@Data
public class ElsYhBranchBankConfigVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String elsAccount;

    /**
     * 删除标识 0-正常 1-已删除
     */
    private Integer deleted;

    /**
     * Province, city and bank are each carried as an id, a code and a name alongside the branch.
     */
    private String provinceId;

    private String provinceCode;

    private String provinceName;

    private String cityId;

    private String cityCode;

    private String cityName;

    private String bankId;

    private String bankCode;

    private String bankName;

    /**
     * 支行编码
     */
    private String branchCode;

    /**
     * 支行名称
     */
    private String branchName;

    private Date createTime;

    private Date updateTime;
}
