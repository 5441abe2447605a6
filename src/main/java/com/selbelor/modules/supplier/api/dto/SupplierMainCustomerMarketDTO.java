/*
 * Holds one supplier main-customer-and-market record as eighteen plain values: eight named ones
 * plus the ten slots fbk1 to fbk10. No value is validated or converted. Values go in through
 * setters that each return this, so calls can be chained, and come back out through matching
 * getters. The toString, equals and hashCode methods all read the fields through those getters in
 * one fixed order, and none of them calls its superclass version. So only these eighteen values
 * decide text, equality and hash.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

public class SupplierMainCustomerMarketDTO extends BaseDTO {
    /**
     * With a fixed serial version, a stream written before a field was added still reads back, and
     * the new field is left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Compared and hashed first; like every field here it may stay null, which equals treats as
     * matching only another null.
     */
    private String headId;
    private String mainCustomer;
    private String region;
    private String industry;
    private String mainProductsServices;
    /**
     * Kept as text with no parsing, so equality is by characters: "10" and "10.0" count as
     * different values, and nothing checks that the text is a number or lies in any range.
     */
    private String salesPercentage;
    private String contractUpload;
    /**
     * Typed Object, so equals and hashCode defer to whatever runtime type is stored. Two remarks
     * match only if that type's own equals says so.
     */
    private Object remark;
    /**
     * The ten fbk slots are plain strings that this class gives no meaning. Each one takes part in
     * toString, equals and hashCode just like the named fields.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

    public String getHeadId() {
        return headId;
    }

    public String getMainCustomer() {
        return mainCustomer;
    }

    public String getRegion() {
        return region;
    }

    public String getIndustry() {
        return industry;
    }

    public String getMainProductsServices() {
        return mainProductsServices;
    }

    public String getSalesPercentage() {
        return salesPercentage;
    }

    public String getContractUpload() {
        return contractUpload;
    }

    public Object getRemark() {
        return remark;
    }

    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    /**
     * Each setter stores the value as given, null included, and returns this so calls chain, e.g.
     * new SupplierMainCustomerMarketDTO().setHeadId(h).setRegion(r).
     */
    public SupplierMainCustomerMarketDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierMainCustomerMarketDTO setMainCustomer(String mainCustomer) {
        this.mainCustomer = mainCustomer;
        return this;
    }

    public SupplierMainCustomerMarketDTO setRegion(String region) {
        this.region = region;
        return this;
    }

    public SupplierMainCustomerMarketDTO setIndustry(String industry) {
        this.industry = industry;
        return this;
    }

    public SupplierMainCustomerMarketDTO setMainProductsServices(String mainProductsServices) {
        this.mainProductsServices = mainProductsServices;
        return this;
    }

    public SupplierMainCustomerMarketDTO setSalesPercentage(String salesPercentage) {
        this.salesPercentage = salesPercentage;
        return this;
    }

    public SupplierMainCustomerMarketDTO setContractUpload(String contractUpload) {
        this.contractUpload = contractUpload;
        return this;
    }

    /**
     * Stores the same reference it receives, so later changes made through that reference show up
     * in this DTO, in its text and in its hash.
     */
    public SupplierMainCustomerMarketDTO setRemark(Object remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SupplierMainCustomerMarketDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Built by string concatenation, so a null field prints as null and the remark prints through
     * its own toString. The fbk values follow remark in numeric order.
     */
    @Override
    public String toString() {
        return "SupplierMainCustomerMarketDTO(headId=" + this.getHeadId() + ", mainCustomer=" + this.getMainCustomer() + ", region=" + this.getRegion() + ", industry=" + this.getIndustry() + ", mainProductsServices=" + this.getMainProductsServices() + ", salesPercentage=" + this.getSalesPercentage() + ", contractUpload=" + this.getContractUpload() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof SupplierMainCustomerMarketDTO)) return false;
        final SupplierMainCustomerMarketDTO other = (SupplierMainCustomerMarketDTO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to accept only its own type. A plain DTO then cannot equal such a subclass from
        // either side.
        if (!other.canEqual((Object) this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        // Each pair is checked null-safely: two nulls match, a null against a value does not, and
        // otherwise the value's own equals decides. The first mismatch returns false, and later
        // fields are not read.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$mainCustomer = this.getMainCustomer();
        final Object other$mainCustomer = other.getMainCustomer();
        if (this$mainCustomer == null ? other$mainCustomer != null : !this$mainCustomer.equals(other$mainCustomer))
            return false;
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        final Object this$industry = this.getIndustry();
        final Object other$industry = other.getIndustry();
        if (this$industry == null ? other$industry != null : !this$industry.equals(other$industry)) return false;
        final Object this$mainProductsServices = this.getMainProductsServices();
        final Object other$mainProductsServices = other.getMainProductsServices();
        if (this$mainProductsServices == null ? other$mainProductsServices != null : !this$mainProductsServices.equals(other$mainProductsServices))
            return false;
        final Object this$salesPercentage = this.getSalesPercentage();
        final Object other$salesPercentage = other.getSalesPercentage();
        if (this$salesPercentage == null ? other$salesPercentage != null : !this$salesPercentage.equals(other$salesPercentage))
            return false;
        final Object this$contractUpload = this.getContractUpload();
        final Object other$contractUpload = other.getContractUpload();
        if (this$contractUpload == null ? other$contractUpload != null : !this$contractUpload.equals(other$contractUpload))
            return false;
        // Uses remark's runtime equals, so, for example, an Integer 5 and a Long 5 do not match.
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        // Reached only when all eighteen pairs matched.
        return true;
    }

    /**
     * A subclass that adds fields can override this to return true only for its own type, and the
     * check in equals then enforces it from both sides.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierMainCustomerMarketDTO;
    }

    @Override
    public int hashCode() {
        // Folds the same eighteen values in the same order as equals, so equal objects get equal
        // hashes as long as remark's own equals and hashCode agree. Each step multiplies by 59 and
        // adds the field's hash, or 43 for null, and int overflow wraps silently. Example: with
        // headId and mainCustomer both null, result goes from 1 to 1*59+43 = 102, then to
        // 102*59+43 = 6061, before region is added.
        final int PRIME = 59;
        int result = 1;
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $mainCustomer = this.getMainCustomer();
        result = result * PRIME + ($mainCustomer == null ? 43 : $mainCustomer.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $industry = this.getIndustry();
        result = result * PRIME + ($industry == null ? 43 : $industry.hashCode());
        final Object $mainProductsServices = this.getMainProductsServices();
        result = result * PRIME + ($mainProductsServices == null ? 43 : $mainProductsServices.hashCode());
        final Object $salesPercentage = this.getSalesPercentage();
        result = result * PRIME + ($salesPercentage == null ? 43 : $salesPercentage.hashCode());
        final Object $contractUpload = this.getContractUpload();
        result = result * PRIME + ($contractUpload == null ? 43 : $contractUpload.hashCode());
        // The remark hash comes from its runtime type, so changing a mutable remark moves this
        // object's hash after it has been stored in a HashSet or as a HashMap key, and lookups
        // then miss it.
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        // No superclass state enters the hash, which matches equals comparing only these eighteen
        // values.
        return result;
    }
}
