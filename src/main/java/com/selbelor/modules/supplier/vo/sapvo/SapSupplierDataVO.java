/*
 * Holds one supplier record as a flat set of String fields with no logic or checks, so any field
 * may be null or hold any text. Lombok generates the getters, setters, an empty constructor and an
 * all-arguments constructor, and the hand-written toString reads every field back through those
 * getters.
 */
package com.selbelor.modules.supplier.vo.sapvo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The all-arguments constructor takes all 46 Strings in field declaration order, so reordering or
 * inserting a field shifts positional arguments at every call site without any compile error.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SapSupplierDataVO {

    private String name;

    private String accountGroup;

    private String alias;

    private String regLocation;

    private String city;

    private String country;

    private String district;

    private String phoneNumber;

    private String email;

    private String localCurrency;

    private String taxNumber;

    private String paymentMethod;

    private String property3;

    private String area;

    private String supplierStatus;

    private String amtPerformanceLevel;

    private String cmtPerformanceLevel;

    private String toElsAccount;

    private String taxRate;

    private String client;

    /**
     * 是/否(是单源供应商)
     */
    private String oadSign;

    /**
     * Cycle, period and time values stay as raw text here; nothing in this class parses or
     * range-checks them.
     */
    private String deliveryCycle;

    private String advancePeriod;

    private String leadTime;

    private String transportationTime;

    private String oldSupplier;

    /**
     * The numbered fbk fields run from fbk3 to fbk20, and toString prints them in that same order.
     */
    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    /**
     * 是/否(是否冻结(冻结采购事务))
     */
    private String sperr;

    /**
     * 是/否(是否冻结(冻结订货订单))
     */
    private String sperm;

    /**
     * Fields are listed by hand rather than through Lombok's ToString, so a new field appears in
     * this output only if it is added here too.
     */
    @Override
    public String toString() {
        // The superclass is Object, so the super part prints the class name and identity hash; a
        // null field prints as the text null through string concatenation.
        return "SapSupplierDataVO(super=" + super.toString() + ", name=" + getName() + ", accountGroup=" + getAccountGroup() + ", alias=" + getAlias() + ", regLocation=" + getRegLocation() + ", city=" + getCity() + ", country=" + getCountry() + ", district=" + getDistrict() + ", phoneNumber=" + getPhoneNumber() + ", email=" + getEmail() + ", localCurrency=" + getLocalCurrency() + ", taxNumber=" + getTaxNumber() + ", paymentMethod=" + getPaymentMethod() + ", property3=" + getProperty3() + ", area=" + getArea() + ", supplierStatus=" + getSupplierStatus() + ", amtPerformanceLevel=" + getAmtPerformanceLevel() + ", cmtPerformanceLevel=" + getCmtPerformanceLevel() + ", toElsAccount=" + getToElsAccount() + ", taxRate=" + getTaxRate() + ", client=" + getClient() + ", oadSign=" + getOadSign() + ", deliveryCycle=" + getDeliveryCycle() + ", advancePeriod=" + getAdvancePeriod() + ", leadTime=" + getLeadTime() + ", transportationTime=" + getTransportationTime() + ", oldSupplier=" + getOldSupplier() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", sperr=" + getSperr() + ", sperm=" + getSperm() + ")";
    }
}
