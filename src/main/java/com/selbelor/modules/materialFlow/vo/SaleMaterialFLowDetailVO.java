/*
 * Holds eleven string parameters for a flow query: flow type, a start and end date, material
 * numbers, company, table code, query method, supplier, file name and two account fields. Nothing
 * is validated, parsed or defaulted, so every value is kept exactly as set, null included.
 * Equality, hashing and the text form all walk the same eleven fields in declaration order. Adding
 * a field therefore means extending all three together, so that equal objects still hash alike.
 */
package com.selbelor.modules.materialFlow.vo;

/**
 * Extends only Object, so equality and hashing depend on these eleven fields alone.
 */
public class SaleMaterialFLowDetailVO {
    private String flowType;
    /**
     * Dates are kept as text; nothing here checks their format or that the start falls before the
     * end.
     */
    private String startDate;
    private String endDate;
    /**
     * Held as a single string; this class does not split it into separate material numbers.
     */
    private String materialNumbers;
    private String companyCode;
    private String tableCode;
    private String queryMethod;
    private String supplierCode;
    private String fileName;
    private String elsAccount;
    private String subAccount;

    /**
     * Getters return the stored value unchanged; equals, hashCode and toString read fields through
     * them rather than directly.
     */
    public String getFlowType() {
        return flowType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMaterialNumbers() {
        return materialNumbers;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getTableCode() {
        return tableCode;
    }

    public String getQueryMethod() {
        return queryMethod;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getElsAccount() {
        return elsAccount;
    }

    public String getSubAccount() {
        return subAccount;
    }

    /**
     * Setters overwrite without checks, so null or blank values are accepted and later compared as
     * they are.
     */
    public void setFlowType(final String flowType) {
        this.flowType = flowType;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setMaterialNumbers(final String materialNumbers) {
        this.materialNumbers = materialNumbers;
    }

    public void setCompanyCode(final String companyCode) {
        this.companyCode = companyCode;
    }

    public void setTableCode(final String tableCode) {
        this.tableCode = tableCode;
    }

    public void setQueryMethod(final String queryMethod) {
        this.queryMethod = queryMethod;
    }

    public void setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setElsAccount(final String elsAccount) {
        this.elsAccount = elsAccount;
    }

    public void setSubAccount(final String subAccount) {
        this.subAccount = subAccount;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SaleMaterialFLowDetailVO))
            return false;
        final SaleMaterialFLowDetailVO other = (SaleMaterialFLowDetailVO) o;
        // Lets a subclass that narrows canEqual refuse the match, which keeps equals symmetric
        // when one side is a subclass.
        if (!other.canEqual((Object) this))
            return false;
        // Fields are compared null-safely in declaration order, and the first mismatch returns
        // false; both sides null counts as a match.
        final Object this$flowType = this.getFlowType();
        final Object other$flowType = other.getFlowType();
        if (this$flowType == null ? other$flowType != null : !this$flowType.equals(other$flowType))
            return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        // String.equals is exact and case-sensitive, so the same day written in two formats, or a
        // value with a trailing space, makes two otherwise identical objects unequal.
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate))
            return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate))
            return false;
        final Object this$materialNumbers = this.getMaterialNumbers();
        final Object other$materialNumbers = other.getMaterialNumbers();
        if (this$materialNumbers == null ? other$materialNumbers != null
                : !this$materialNumbers.equals(other$materialNumbers))
            return false;
        final Object this$companyCode = this.getCompanyCode();
        final Object other$companyCode = other.getCompanyCode();
        if (this$companyCode == null ? other$companyCode != null : !this$companyCode.equals(other$companyCode))
            return false;
        final Object this$tableCode = this.getTableCode();
        final Object other$tableCode = other.getTableCode();
        if (this$tableCode == null ? other$tableCode != null : !this$tableCode.equals(other$tableCode))
            return false;
        final Object this$queryMethod = this.getQueryMethod();
        final Object other$queryMethod = other.getQueryMethod();
        if (this$queryMethod == null ? other$queryMethod != null : !this$queryMethod.equals(other$queryMethod))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName))
            return false;
        final Object this$elsAccount = this.getElsAccount();
        final Object other$elsAccount = other.getElsAccount();
        if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount))
            return false;
        final Object this$subAccount = this.getSubAccount();
        final Object other$subAccount = other.getSubAccount();
        // This is the last field checked; reaching the return below means all eleven fields
        // matched.
        if (this$subAccount == null ? other$subAccount != null : !this$subAccount.equals(other$subAccount))
            return false;
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass; a subclass that adds fields
     * should override it to reject plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaleMaterialFLowDetailVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and folds each field in as result * 59 + its hash, using 43 for null. With
        // every field null, the first two steps give 102 and 6061, and int overflow wraps silently
        // over the remaining nine.
        int result = 1;
        final Object $flowType = this.getFlowType();
        // Uses the same fields as equals, so equal objects always get equal hash codes, while
        // different objects may still collide.
        result = result * 59 + ($flowType == null ? 43 : $flowType.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * 59 + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * 59 + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $materialNumbers = this.getMaterialNumbers();
        result = result * 59 + ($materialNumbers == null ? 43 : $materialNumbers.hashCode());
        final Object $companyCode = this.getCompanyCode();
        result = result * 59 + ($companyCode == null ? 43 : $companyCode.hashCode());
        final Object $tableCode = this.getTableCode();
        result = result * 59 + ($tableCode == null ? 43 : $tableCode.hashCode());
        final Object $queryMethod = this.getQueryMethod();
        result = result * 59 + ($queryMethod == null ? 43 : $queryMethod.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * 59 + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $fileName = this.getFileName();
        result = result * 59 + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $elsAccount = this.getElsAccount();
        result = result * 59 + ($elsAccount == null ? 43 : $elsAccount.hashCode());
        final Object $subAccount = this.getSubAccount();
        result = result * 59 + ($subAccount == null ? 43 : $subAccount.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null shown as the text null, so the output
        // cannot tell a null value from the literal string null.
        return "SaleMaterialFLowDetailVO(flowType=" + this.getFlowType() + ", startDate=" + this.getStartDate()
                + ", endDate=" + this.getEndDate() + ", materialNumbers=" + this.getMaterialNumbers()
                + ", companyCode=" + this.getCompanyCode() + ", tableCode=" + this.getTableCode() + ", queryMethod="
                + this.getQueryMethod() + ", supplierCode=" + this.getSupplierCode() + ", fileName=" + this.getFileName()
                + ", elsAccount=" + this.getElsAccount() + ", subAccount=" + this.getSubAccount() + ")";
    }
}
