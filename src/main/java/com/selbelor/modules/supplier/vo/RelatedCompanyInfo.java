/*
 * Holds an account, a sub-account, a password and a related-company commitment string, with value
 * equality over all four fields. equals and hashCode read the same four getters in the same order,
 * so equal objects always produce equal hashes. canEqual lets a subclass opt out of equality with
 * this class.
 */
package com.selbelor.modules.supplier.vo;

public class RelatedCompanyInfo {
    private String elsAccount;
    private String subAccount;
    private String password;
    private String relatedCompanyCommitment;

    public String getElsAccount() {
        return this.elsAccount;
    }

    public String getSubAccount() {
        return this.subAccount;
    }

    public String getPassword() {
        return this.password;
    }

    public String getRelatedCompanyCommitment() {
        return this.relatedCompanyCommitment;
    }

    public void setElsAccount(final String elsAccount) {
        this.elsAccount = elsAccount;
    }

    public void setSubAccount(final String subAccount) {
        this.subAccount = subAccount;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setRelatedCompanyCommitment(final String relatedCompanyCommitment) {
        this.relatedCompanyCommitment = relatedCompanyCommitment;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity check first, then a type check that also rejects null, since null instanceof is
        // false.
        if (o == this) return true;
        if (!(o instanceof RelatedCompanyInfo)) return false;
        final RelatedCompanyInfo other = (RelatedCompanyInfo) o;
        // Calling canEqual on the other object keeps equality symmetric when a subclass overrides
        // canEqual to accept only its own type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$elsAccount = this.getElsAccount();
        final Object other$elsAccount = other.getElsAccount();
        // Null-safe comparison: two nulls match, a null never matches a value, and otherwise
        // String.equals decides.
        if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount)) return false;
        final Object this$subAccount = this.getSubAccount();
        final Object other$subAccount = other.getSubAccount();
        if (this$subAccount == null ? other$subAccount != null : !this$subAccount.equals(other$subAccount)) return false;
        final Object this$password = this.getPassword();
        final Object other$password = other.getPassword();
        if (this$password == null ? other$password != null : !this$password.equals(other$password)) return false;
        final Object this$relatedCompanyCommitment = this.getRelatedCompanyCommitment();
        final Object other$relatedCompanyCommitment = other.getRelatedCompanyCommitment();
        if (this$relatedCompanyCommitment == null ? other$relatedCompanyCommitment != null : !this$relatedCompanyCommitment.equals(other$relatedCompanyCommitment))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to return true only for its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RelatedCompanyInfo;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 used for null; with four null
        // fields the running value goes 102, 6061, 357642 and ends at 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $elsAccount = this.getElsAccount();
        // int overflow wraps silently, and the hash stays consistent with equals.
        result = result * PRIME + ($elsAccount == null ? 43 : $elsAccount.hashCode());
        final Object $subAccount = this.getSubAccount();
        result = result * PRIME + ($subAccount == null ? 43 : $subAccount.hashCode());
        final Object $password = this.getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        final Object $relatedCompanyCommitment = this.getRelatedCompanyCommitment();
        result = result * PRIME + ($relatedCompanyCommitment == null ? 43 : $relatedCompanyCommitment.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RelatedCompanyInfo(elsAccount=" + this.getElsAccount() + ", subAccount=" + this.getSubAccount() + ", password=" + this.getPassword() + ", relatedCompanyCommitment=" + this.getRelatedCompanyCommitment() + ")";
    }
}
