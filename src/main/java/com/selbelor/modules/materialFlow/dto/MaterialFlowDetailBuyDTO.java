/*
 * Holds one purchase inbound record as flat strings, each mapped two ways: JSONField names bind
 * the upper-case keys of an incoming payload during fastjson deserialization, and ExcelProperty
 * headers with StringStringConverter write values as text columns for EasyExcel. Dates, quantities
 * and prices all stay Strings, so nothing is parsed or formatted here and incoming text goes out
 * unchanged. The unit code also carries a Dict annotation with dictionary code ZRFC_MD_GET_T006A.
 * Fields from moveType onward have only a JSON key, while purchasePrice has only an Excel header.
 */
package com.selbelor.modules.materialFlow.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.converters.string.StringStringConverter;
import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;

@Data
public class   MaterialFlowDetailBuyDTO  extends BaseEntity {
    /**
     * 入库日期
     */
    @ExcelProperty(value = "入库日期",converter = StringStringConverter.class)
    @JSONField(name = "BUDAT")
    private String inboundDate;
    /**
     * 供应商erp编码
     */
    @ExcelProperty(value = "供应商ERP编码",converter = StringStringConverter.class)
    @JSONField(name = "LIFNR")
    private String supplierCode;
    /**
     * 供应商方公司名称
     */
    @ExcelProperty(value = "供应商方公司名称",converter = StringStringConverter.class)
    @JSONField(name = "NAME1")
    private String supplierCompanyName;
    /**
     * 商品编码
     */
    @ExcelProperty(value = "商品编码",converter = StringStringConverter.class)
    @JSONField(name = "MATNR")
    private String materialNumber;
    /**
     * 商品名称
     */
    @ExcelProperty(value = "商品名称",converter = StringStringConverter.class)
    @JSONField(name = "TXZ01")
    private String materialName;
    /**
     * 商品规格
     */
    @ExcelProperty(value = "商品规格",converter = StringStringConverter.class)
    @JSONField(name = "ZZGG")
    private String materialSpec;
    /**
     * 商品单位
     */
    @ExcelProperty(value = "商品单位",converter = StringStringConverter.class)
    @JSONField(name = "MEINS")
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;
    /**
     * 生产单位(厂家名称)
     */
    @JSONField(name = "ZZLIFNR_DES")
    @ExcelProperty(value = "生产单位",converter = StringStringConverter.class)
    private String productionUnits;
    /**
     * 生产批号
     */
    @ExcelProperty(value = "生产批号",converter = StringStringConverter.class)
    @JSONField(name = "LICHA")
    private String productionLotNumber;
    /**
     * 商品生产日期
     */
    @ExcelProperty(value = "商品生产日期",converter = StringStringConverter.class)
    @JSONField(name = "HSDAT")
    private String productDate;
    /**
     * 商品有效期
     */
    @ExcelProperty(value = "商品有效期",converter = StringStringConverter.class)
    @JSONField(name = "VFDAT")
    private String productExpDate;
    /**
     * 购进批次
     */
    @ExcelProperty(value = "购进批次",converter = StringStringConverter.class)
    @JSONField(name = "CHARG")
    private String purchaseLots;
    /**
     * 购进数量
     */
    @ExcelProperty(value = "购进数量",converter = StringStringConverter.class)
    @JSONField(name = "MENGE")
    private String quantityPurchased;
    /**
     * 实收数量
     */
    @ExcelProperty(value = "实收数量",converter = StringStringConverter.class)
    @JSONField(name = "DMBTR")
    private String actualQuantity;
    /**
     * Bound from the JSON key BRTWR but given no ExcelProperty header, unlike the neighbouring
     * purchasePrice, which has an Excel header of its own but no JSONField name.
     */
    @JSONField(name = "BRTWR")
    private String brtwr;
    /**
     * 进价
     */
    @ExcelProperty(value = "进价",converter = StringStringConverter.class)
    private String purchasePrice;
    /**
     * 批次采购组织
     */
    @ExcelProperty(value = "批次采购组织",converter = StringStringConverter.class)
    @JSONField(name = "BUKRS")
    private String batchPurchaseOrgCode;
    /**
     * 批次采购组织名称
     */
    @ExcelProperty(value = "批次采购组织名称",converter = StringStringConverter.class)
    @JSONField(name = "BUTXT")
    private String batchPurchaseOrgName;

    /**
     * 移动类型
     */
    @JSONField(name = "BWART")
    private String moveType;
    /**
     * 商品单位名称
     */
    @JSONField(name = "MSEH6")
    private String materialUnitName;
    /**
     * 单价
     */
    @JSONField(name = "DJ")
    private String unitPrice;
    /**
     * 总价
     */
    @JSONField(name = "ZJ")
    private String totalPrice;
    /**
     * 批准文号
     */
    @JSONField(name = "ZZPZWH")
    private String approvalNumber;
}
