/*
 * Describes one row of an extended supplier master record as read from or written to an Excel
 * sheet through EasyExcel, with one String or Date field per column. Each field's ExcelProperty
 * pins both its header text and its zero-based column position, so the sheet layout runs from the
 * enterprise account in column 0 to the tenth spare field in column 38. Fields tagged with Dict
 * carry a dictionary code name, such as srmSupplierStatus or yn, for the project's own Dict
 * annotation. The single Date field also has a fastjson pattern of yyyy-MM-dd HH:mm:ss, which
 * governs only its JSON form and not how the Excel cell is read or written.
 */
package com.selbelor.modules.supplier.excel.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;

import java.util.Date;

import lombok.Data;

/**
 * Lombok's Data generates the getters, setters, equals, hashCode, toString and, since no field is
 * final, a no-argument constructor; EasyExcel relies on the constructor and setters to build a row
 * when reading and on the getters to fill cells when writing. Column indexes 0 through 38 are
 * unique and contiguous, so a column added, removed or moved must be given an index that keeps
 * each position used once, or two fields would map to the same cell. For example, inserting a
 * field at index 5 means shifting sourceType and every later field up by one.
 */
@Data
public class SupplierMasterExtendExcelVo {
    private static final long serialVersionUID = 1L;
    /**
     * 企业账号
     */
    @ExcelProperty(value = "企业账号", index = 0)
    private String toElsAccount;


    /**
     * 供应商名称
     */
    @ExcelProperty(value = "供应商名称", index = 1)
    private String supplierName;


    /**
     * 供应商ERP编码
     */
    @ExcelProperty(value = "供应商ERP编码", index = 2)
    private String supplierCode;


    /**
     * 供应商状态
     */
    @ExcelProperty(value = "供应商状态", index = 3)
    @Dict("srmSupplierStatus")
    private String supplierStatus;


    /**
     * 采购方公司名
     */
    @ExcelProperty(value = "采购方公司名", index = 4)
    private String purchaseName;


    /**
     * 来源类型
     */
    @ExcelProperty(value = "来源类型", index = 5)
    @Dict("srmSupplierSourceType")
    private String sourceType;


    /**
     * 供应商类型
     */
    @ExcelProperty(value = "供应商类型", index = 6)
    private String supplierType;


    /**
     * 供应商级别
     */
    @ExcelProperty(value = "供应商级别", index = 7)
    private String supplierLevel;


    /**
     * 绩效评级
     */
    @ExcelProperty(value = "绩效评级", index = 8)
    @Dict("performanceLevel")
    private String performanceLevel;


    /**
     * 币别
     */
    @ExcelProperty(value = "币别", index = 9)
    @Dict("currencyInvoice")
    private String currency;


    /**
     * 税码
     */
    @ExcelProperty(value = "税码", index = 10)
    private String taxCode;


    /**
     * 供应商账户组
     */
    @ExcelProperty(value = "供应商账户组", index = 11)
    @Dict("srmAccountGroup")
    private String accountGroup;


    /**
     * 付款条件
     */
    @ExcelProperty(value = "付款条件", index = 12)
    private String paymentClause;


    /**
     * 付款条件描述
     */
    @ExcelProperty(value = "付款条件描述", index = 13)
    private String paymentClauseDesc;


    /**
     * 冻结功能
     */
    @ExcelProperty(value = "冻结功能", index = 14)
    @Dict("srmFreezeFunction")
    private String frozenFunction;


    /**
     * 客户指定
     */
    @ExcelProperty(value = "客户指定", index = 15)
    @Dict("yn")
    private String client;


    /**
     * 授权代理品牌
     */
    @ExcelProperty(value = "授权代理品牌", index = 16)
    private String authorizedBrand;


    /**
     * 准入品类
     */
    @ExcelProperty(value = "准入品类", index = 17)
    private String accessCategory;


    /**
     * 状态
     */
    @ExcelProperty(value = "状态", index = 18)
    @Dict("suppierFreezeStatus")
    private String status;


    /**
     * 临时供应商期限
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ExcelProperty(value = "临时供应商期限", index = 19)
    private Date supplierTermDate;


    /**
     * 供应商协同方式
     */
    @ExcelProperty(value = "供应商协同方式", index = 20)
    @Dict("srmSupplierCoordinationWay")
    private String needCoordination;


    /**
     * 供应商组
     */
    @ExcelProperty(value = "供应商组", index = 21)
    private String supplierGroup;


    /**
     * 供应商分类
     */
    @ExcelProperty(value = "供应商分类", index = 22)
    @Dict("Supplier_class2")
    private String supplierClassify;


    /**
     * 公司代码
     */
    @ExcelProperty(value = "公司代码", index = 23)
    private String companyCode;


    /**
     * 模板编号
     */
    @ExcelProperty(value = "模板编号", index = 24)
    private String templateNumber;


    /**
     * 模板版本
     */
    @ExcelProperty(value = "模板版本", index = 25)
    private String templateVersion;


    /**
     * 模板名称
     */
    @ExcelProperty(value = "模板名称", index = 26)
    private String templateName;


    /**
     * 本位币
     */
    @ExcelProperty(value = "本位币", index = 27)
    @Dict("srmCurrency")
    private String localCurrency;


    /**
     * 采购负责人
     */
    @ExcelProperty(value = "采购负责人", index = 28)
    private String principal;


    /**
     * 备用字段1
     */
    @ExcelProperty(value = "备用字段1", index = 29)
    private String fbk1;


    /**
     * 备用字段2
     */
    @ExcelProperty(value = "备用字段2", index = 30)
    private String fbk2;


    /**
     * 备用字段3
     */
    @ExcelProperty(value = "备用字段3", index = 31)
    private String fbk3;


    /**
     * 备用字段4
     */
    @ExcelProperty(value = "备用字段4", index = 32)
    private String fbk4;


    /**
     * 备用字段5
     */
    @ExcelProperty(value = "备用字段5", index = 33)
    private String fbk5;


    /**
     * 备用字段6
     */
    @ExcelProperty(value = "备用字段6", index = 34)
    private String fbk6;


    /**
     * 备用字段7
     */
    @ExcelProperty(value = "备用字段7", index = 35)
    private String fbk7;


    /**
     * 备用字段8
     */
    @ExcelProperty(value = "备用字段8", index = 36)
    private String fbk8;


    /**
     * 备用字段9
     */
    @ExcelProperty(value = "备用字段9", index = 37)
    private String fbk9;


    /**
     * 备用字段10
     */
    @ExcelProperty(value = "备用字段10", index = 38)
    private String fbk10;

}
