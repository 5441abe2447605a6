/*
 * Maps supplier_clean_copy rows, each pairing a supplier account with a company name whose link
 * should be removed. An fbk1 value of "1" marks the row as processed.
 */
package com.selbelor.modules.test.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * （供应商）引入公司表清洗复制表
 */
@TableName("supplier_clean_copy")
@Data
public class SupplierCleanCopy {

    private String id;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 公司名称
     */
    private String orgName;

    private String fbk1;

    private String fbk2;
}
