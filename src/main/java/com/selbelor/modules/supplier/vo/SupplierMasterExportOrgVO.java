/*
 * Plain serializable holder for one organization row of a supplier master-data export, nested as a
 * list inside SupplierMasterExportVO; Lombok generates accessors, equals, hashCode, toString and
 * both constructors, and every field is an unchecked String.
 */
package com.selbelor.modules.supplier.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * @Description: 供应商主数据导出组织信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SupplierMasterExportOrgVO implements Serializable {

    /**供应商编码*/
    private String fbk7;
    /**卡组织信息*/
    private String fbk5;
    /**
     * The all-args constructor takes its parameters in field declaration order, so inserting or
     * reordering fields here shifts the positional arguments of every caller.
     */
    private String fbk6;
    /**组织级别*/
    private String fbk11;
    /**采购方式*/
    private String fbk14;
    /**技术录入工程师*/
    private String fbk15;
    /**技术支持工程师*/
    private String fbk19;
    /**该品牌主备供单位*/
    private String fbk17;
    /**薪酬包级别*/
    private String fbk12;
    /**供应商等级*/
    private String fbk2;
    /**CCS二维码*/
    private String fbk3;
    /**CCS评级*/
    private String fbk18;
    /**采购协议账号*/
    private String toElsAccount;
    /**采购账号*/
    private String elsAccount;
    /**事业部主账号*/
    private String busAccount;

}
