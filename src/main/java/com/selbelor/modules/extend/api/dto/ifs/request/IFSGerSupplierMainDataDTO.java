/*
 * Holds supplier master data as a request payload in which every value is a String. Fastjson
 * writes each field under the key named in its JSONField annotation rather than under the Java
 * field name. Lombok's Data generates the getters, setters, equals, hashCode and toString used to
 * fill and compare instances, and the class is marked Serializable.
 */
package com.selbelor.modules.extend.api.dto.ifs.request;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 主数据同步IFS供应商主数据接口入参
 */
@Data
public class IFSGerSupplierMainDataDTO implements Serializable {
    /**供应商编码 */
    @JSONField(name = "VendorNo")
    private String vendorNo;
    /**供应商名称 */
    @JSONField(name = "VendorName")
    private String vendorName;
    /**国家 */
    @JSONField(name = "Country")
    private String country;
    /**语言 */
    @JSONField(name = "Language")
    private String language;
    /**供应商类型 */
    @JSONField(name = "VendorType")
    private String vendorType;
    /**
     * Sent under the key AddressId; fastjson by default leaves a key out of the output when its
     * value is null.
     */
    @JSONField(name = "AddressId")
    private String addressId;
    /**城市 */
    @JSONField(name = "City")
    private String city;
    /**地址 */
    @JSONField(name = "Address")
    private String address;
    /**邮编 */
    @JSONField(name = "ZipCode")
    private String zipCode;
    /**县 */
    @JSONField(name = "County")
    private String County;
    /**州/省 */
    @JSONField(name = "State")
    private String state;
    @JSONField(name = "DeliveryTerms")
    private String dliveryTerms;
    @JSONField(name = "ShipViaCode")
    private String shipViaCode;
    /**
     * Contact fields pair by numeric suffix: ContactName1 with ContactDescription1, and
     * ContactName2 with ContactDescription2.
     */
    @JSONField(name = "ContactName1")
    private String contactName1;
    /**Contact Description1 */
    @JSONField(name = "ContactDescription1")
    private String contactDescription1;
    @JSONField(name = "ContactName2")
    private String contactName2;
    @JSONField(name = "ContactDescription2")
    private String contactDescription2;
    /**Method Id */
    @JSONField(name = "MethodId")
    private String methodId;
    /**
     * Value1 to Value4 are four independent keys; this class gives them no meaning, so their
     * content depends on whoever fills the object.
     */
    @JSONField(name = "Value1")
    private String value1;
    @JSONField(name = "Value2")
    private String value2;
    @JSONField(name = "Value3")
    private String value3;
    @JSONField(name = "Value4")
    private String value4;
    @JSONField(name = "SuppGrp")
    private String suppGrp;
    /** 采购员 */
    @JSONField(name = "BuyerCode")
    private String buyerCode;
    /** 货币币别 */
    @JSONField(name = "CurrencyCode")
    private String currencyCode;
    /** 税收/增值税代码 */
    @JSONField(name = "DefVatCode")
    private String defVatCode;
    /** 公司 */
    @JSONField(name = "Company")
    private String company;
    @JSONField(name = "VndCopCatg")
    private String vndCopCatg;
    @JSONField(name = "InvoiceSuppGrp")
    private String invoiceSuppGrp;
    /**
     * BANK_CODE and SWIFT_CODE use upper snake case unlike the other keys, so these annotation
     * names must stay exactly as written.
     */
    @JSONField(name = "BANK_CODE")
    private String bankCode;
    @JSONField(name = "SWIFT_CODE")
    private String swiftCode;
    @JSONField(name = "SuppliersOwnId")
    private String suppliersOwnId;
    @JSONField(name = "PayTermId")
    private String payTermId;
    /**
     * VndType is a separate key from VendorType, and each is written on its own when set.
     */
    @JSONField(name = "VndType")
    private String vndType;
}
