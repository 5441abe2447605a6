/*
 * Carries a tax code, a BigDecimal tax rate, an account and a currency as a serializable bean with
 * no validation on any setter. equals, hashCode and toString cover the four fields in declaration
 * order. Equality is null-safe per field, and the tax rate is compared with BigDecimal's own
 * equals.
 */
package com.selbelor.modules.supplier.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's structure,
 * and changing its members changes that value.
 */
public class SupplierOrgInfoTaxDTO implements Serializable {
    private String taxCode;
    /**税率*/
    private BigDecimal taxRate;
    /**账号*/
    private String toElsAccount;
    /**币种*/
    private String currency;

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot alter this
     * object's rate through it.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * Accepts null and any scale; the scale given here is kept and matters to equals and hashCode.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SupplierOrgInfoTaxDTO)) return false;
        final SupplierOrgInfoTaxDTO other = (SupplierOrgInfoTaxDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        // BigDecimal.equals counts scale, so a rate of 0.13 and one of 0.130 make two otherwise
        // identical objects unequal, although compareTo would call them the same number.
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SupplierOrgInfoTaxDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        // BigDecimal.hashCode also depends on scale, which keeps it consistent with equals. With
        // all four fields null: 102, 6061, 6061*59+43 = 357642, then 357642*59+43 = 21100921.
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // taxRate prints through BigDecimal.toString, so 0.130 stays "0.130", and null fields
        // print as "null".
        return "SupplierOrgInfoTaxDTO(taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", toElsAccount=" + this.getToElsAccount() + ", currency=" + this.getCurrency() + ")";
    }
}
