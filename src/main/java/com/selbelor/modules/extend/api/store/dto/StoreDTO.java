package com.selbelor.modules.extend.api.store.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Transfer object for a store record; Lombok generates accessors, toString, equals and hashCode.
 * Because equals and hashCode include BaseDTO's fields, two stores with the same fields here but
 * different inherited values are not equal. Generated equality compares warehouseIds by element
 * contents rather than by array identity. minFeeAmount is compared with BigDecimal.equals, which
 * also checks scale, so 10.0 and 10.00 make two otherwise identical stores unequal. collect and
 * isCommonPurchase are Boolean wrappers, so null (unset) is a separate state from false. Any field
 * added here should be Serializable, as String and BigDecimal are, so that serializing the DTO
 * keeps working.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StoreDTO extends BaseDTO implements Serializable {

    /**
     * Store code
     */
    private String code;


    /**
     * Name of the store
     */
    private String name;

    /**
     * Store type
     */
    private String type;

    /**
     * Delivery method
     */
    private String deliveryHandler;

    /**
     * Industry id
     */
    private String catalogId;

    /**
     * Industry
     */
    private String catalogName;

    /**
     * Site id
     */
    private String siteId;

    /**
     * Site
     */
    private String siteName;

    /**
     * Warehouse ids of the store
     */
    private String[] warehouseIds;

    /**
     * Subsidiary id
     */
    private String subCompanyId;

    /**
     * Subsidiary
     */
    private String subCompanyName;

    /**
     * Aggregate billing flag
     */
    private Boolean collect;

    /**
     * Foreign key of the country table
     */
    private String countryId;

    /**
     * Foreign key of the provincial table
     */
    private String provinceId;

    /**
     * Foreign key of the city table
     */
    private String cityId;

    /**
     * Foreign key of the county table
     */
    private String districtId;

    /**
     * Foreign key to the street table
     */
    private String streetId;

    /**
     * Detailed address
     */
    private String address;

    /**
     * Area name plus the detailed address
     */
    private String addressName;

    /**
     * Store contact number
     */
    private String phone;

    /**
     * Store contacts
     */
    private String consignee;

    /**
     * Binding sales organization
     */

    private String saleOrgId;

    /**
     * Minimum delivery amount
     */
    private BigDecimal minFeeAmount;

    /**
     * Supplier name
     */
    private String supplierName;

    /**
     * Supplier id, company id
     */
    private String supplierCompanyId;

    /**
     * Control procurement organization relationship
     */
    private String controlRelation;

    /**
     * Whether users are allowed to search
     */
    private String allowSearch;

    /**
     * Customer id
     */
    private String customCompanyId;

    /**
     * Customer
     */
    private String customCompanyName;

    /**
     * Purchase order conversion strategy
     */

    private String transformOrderStrategy;

    /**
     * Whether it is a generic procurement company
     */
    private Boolean isCommonPurchase;

    /**
     * companyId
     */
    private String companyId;

    /**
     * companyCode
     */
    private String companyCode;

    /**
     * Source of creation
     */
    private String orderSource;

}
