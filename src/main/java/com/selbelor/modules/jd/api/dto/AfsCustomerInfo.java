/*
 * Carries the contact details of the customer behind an after-sales request as six independent
 * strings, with no validation or formatting in any setter. equals and hashCode treat the object as
 * a value over all six fields in declaration order. Two instances are equal only when every field
 * matches by String.equals or is null on both sides. hashCode uses the same fields, so equal
 * instances hash alike. toString lists all six fields and shows unset ones as null.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;

/**
 * 用户信息
 */
public class AfsCustomerInfo implements Serializable {
    /**
     * Serialization version tag; altering it breaks reading of instances that were serialized
     * under the current value.
     */
    private static final long serialVersionUID = 8471595032407844722L;
    /**
     * 客户姓名[申请者姓名]
     */
    private String customerName;
    /**
     * 客户联系人姓名
     */
    private String customerContactName;
    /**
     * 客户电话
     */
    private String customerTel;
    /**
     * 客户手机号
     */
    private String customerMobilePhone;
    /**
     * 客户邮箱
     */
    private String customerEmail;
    /**
     * 客户邮编
     */
    private String customerPostcode;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerContactName() {
        return customerContactName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getCustomerMobilePhone() {
        return customerMobilePhone;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerPostcode() {
        return customerPostcode;
    }

    /**
     * Each setter stores the string exactly as given, so null, empty text or stray spaces are kept
     * and later take part in equals and hashCode.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerContactName(String customerContactName) {
        this.customerContactName = customerContactName;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setCustomerMobilePhone(String customerMobilePhone) {
        this.customerMobilePhone = customerMobilePhone;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerPostcode(String customerPostcode) {
        this.customerPostcode = customerPostcode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // One step rejects both null and any object that is not an AfsCustomerInfo, since
        // instanceof is false for null.
        if (!(o instanceof AfsCustomerInfo)) return false;
        final AfsCustomerInfo other = (AfsCustomerInfo) o;
        // The reverse canEqual check lets a subclass that overrides canEqual refuse equality with
        // a plain AfsCustomerInfo, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$customerName = this.getCustomerName();
        final Object other$customerName = other.getCustomerName();
        // Each field check is null-safe: both null counts as a match and exactly one null is a
        // mismatch. Otherwise String.equals decides, which is case-sensitive, so "Li" and "li"
        // differ; the same holds for the email and the other fields below.
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        final Object this$customerContactName = this.getCustomerContactName();
        final Object other$customerContactName = other.getCustomerContactName();
        if (this$customerContactName == null ? other$customerContactName != null : !this$customerContactName.equals(other$customerContactName))
            return false;
        final Object this$customerTel = this.getCustomerTel();
        final Object other$customerTel = other.getCustomerTel();
        if (this$customerTel == null ? other$customerTel != null : !this$customerTel.equals(other$customerTel))
            return false;
        final Object this$customerMobilePhone = this.getCustomerMobilePhone();
        final Object other$customerMobilePhone = other.getCustomerMobilePhone();
        if (this$customerMobilePhone == null ? other$customerMobilePhone != null : !this$customerMobilePhone.equals(other$customerMobilePhone))
            return false;
        final Object this$customerEmail = this.getCustomerEmail();
        final Object other$customerEmail = other.getCustomerEmail();
        if (this$customerEmail == null ? other$customerEmail != null : !this$customerEmail.equals(other$customerEmail))
            return false;
        final Object this$customerPostcode = this.getCustomerPostcode();
        final Object other$customerPostcode = other.getCustomerPostcode();
        if (this$customerPostcode == null ? other$customerPostcode != null : !this$customerPostcode.equals(other$customerPostcode))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AfsCustomerInfo;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 59 and adds that field's hash, or 43 for
        // null. Six null fields give 102, 6061, 357642, 21100921 and 1244954382. The last step
        // then overflows int and wraps to 437864549.
        final int PRIME = 59;
        int result = 1;
        final Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        final Object $customerContactName = this.getCustomerContactName();
        result = result * PRIME + ($customerContactName == null ? 43 : $customerContactName.hashCode());
        final Object $customerTel = this.getCustomerTel();
        result = result * PRIME + ($customerTel == null ? 43 : $customerTel.hashCode());
        final Object $customerMobilePhone = this.getCustomerMobilePhone();
        result = result * PRIME + ($customerMobilePhone == null ? 43 : $customerMobilePhone.hashCode());
        final Object $customerEmail = this.getCustomerEmail();
        result = result * PRIME + ($customerEmail == null ? 43 : $customerEmail.hashCode());
        final Object $customerPostcode = this.getCustomerPostcode();
        result = result * PRIME + ($customerPostcode == null ? 43 : $customerPostcode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every contact field, including phone numbers and email, is written out in full, so
        // anything that logs this object records them.
        return "AfsCustomerInfo(customerName=" + this.getCustomerName() + ", customerContactName=" + this.getCustomerContactName() + ", customerTel=" + this.getCustomerTel() + ", customerMobilePhone=" + this.getCustomerMobilePhone() + ", customerEmail=" + this.getCustomerEmail() + ", customerPostcode=" + this.getCustomerPostcode() + ")";
    }
}
