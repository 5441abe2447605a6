/*
 * Holds a flat set of supplier fields, all strings, that fastjson maps to and from a JSON body,
 * using the capitalised key named on each field.
 */
package com.selbelor.modules.supplier.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; with chain = true each setter
 * returns this, so calls can be chained in one expression.
 */
@Data
@Accessors(chain = true)
public class CreateOrUpdateSupplierInfoBodyDTO implements Serializable{
    /**
     * Fixed version for Java serialization; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 42L;
    /**
     * The annotation, not the Java field name, sets the JSON key, so renaming a field leaves the
     * key unchanged.
     */
    @JSONField(name = "VendorNo")
    private String vendorNo;
    @JSONField(name = "VendorName")
    private String vendorName;
    @JSONField(name = "Language")
    private String language;
    @JSONField(name = "Country")
    private String country;
    @JSONField(name = "VendorType")
    private String vendorType;
    @JSONField(name = "AddressId")
    private String addressId;
    @JSONField(name = "City")
    private String city;
    @JSONField(name = "Address")
    private String address;
    @JSONField(name = "ZipCode")
    private String zipCode;
    @JSONField(name = "County")
    private String county;
    @JSONField(name = "State")
    private String state;
    @JSONField(name = "DeliveryTerms")
    private String deliveryTerms;
    @JSONField(name = "ShipViaCode")
    private String shipViaCode;
    @JSONField(name = "ContactId")
    private String contactId;
    /**
     * Numbered contact and values fields each map to their own key rather than to a list.
     */
    @JSONField(name = "ContactName1")
    private String contactName1;
    @JSONField(name = "ContactDescription1")
    private String contactDescription1;
    @JSONField(name = "ContactName2")
    private String contactName2;
    @JSONField(name = "ContactDescription2")
    private String contactDescription2;
    @JSONField(name = "MethodId")
    private String methodId;
    @JSONField(name = "Values1")
    private String values1;
    @JSONField(name = "Values2")
    private String values2;
    @JSONField(name = "Values3")
    private String values3;
    @JSONField(name = "Values4")
    private String values4;
    @JSONField(name = "SuppGrp")
    private String suppGrp;
    @JSONField(name = "BuyerCode")
    private String buyerCode;
    @JSONField(name = "CurrencyCode")
    private String currencyCode;
    @JSONField(name = "DefVatCode")
    private String defVatCode;
    @JSONField(name = "Company")
    private String company;
    /**
     * The key is matched exactly as spelled here, on both write and read.
     */
    @JSONField(name = "DateDisabel")
    private String dateDisabel;
    @JSONField(name = "VndCopCatg")
    private String vndCopCatg;
    @JSONField(name = "InvoiceSuppGrp")
    private String invoiceSuppGrp;
}
