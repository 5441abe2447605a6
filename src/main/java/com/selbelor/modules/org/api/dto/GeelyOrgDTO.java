/*
 * Holds one organisation record as eighteen String fields with plain getters and setters, and
 * defines value equality, hashing and a text form over all of them. equals, hashCode and toString
 * each read every field through its getter in declaration order, so two records compare equal
 * exactly when all eighteen values match, and equal records always produce the same hash. Values
 * are stored as given with no checks, trimming or conversion, so numbers, levels and flags all
 * stay text. Instances are mutable and share no state with each other.
 */
package com.selbelor.modules.org.api.dto;

public class GeelyOrgDTO {
    private static final long serialVersionUID = 1L;
    
	/**
	 * The fields have no access modifier, so code in the same package can read or assign them
	 * directly, bypassing the setters.
	 */
	String companyId;
	String ehrCompanyId;
	String ehrDeptId;
	String ehrSetId;
	String ehrSuperiorCompanyId;
	String ehrSuperiorDeptId ;
	String ehrTenantId;
	/**
	 * Kept as text, so a level such as "2" only equals "2", not "02".
	 */
	String ehrTreeLevel;
	String groupMail;
	/**
	 * Compared as text in equals, so values that differ only in case or padding count as different
	 * records.
	 */
	String isCompany;
	String orgId;
	String orgName;
	/**
	 * Stored as a String, so any ordering done with String.compareTo is lexicographic: "10" sorts
	 * before "9".
	 */
	String orgOrder;
	String parentId;
	String path;
	String kdId;
	String kdParentTreeNode;
	String kdTreeNode;

	/**
	 * Getters return the stored reference and may return null, because nothing ever sets a
	 * default.
	 */
	public String getCompanyId() {
		return companyId;
	}
	public String getEhrCompanyId() {
		return ehrCompanyId;
	}
	public String getEhrDeptId() {
		return ehrDeptId;
	}
	public String getEhrSetId() {
		return ehrSetId;
	}
	public String getEhrSuperiorCompanyId() {
		return ehrSuperiorCompanyId;
	}
	public String getEhrSuperiorDeptId() {
		return ehrSuperiorDeptId;
	}
	public String getEhrTenantId() {
		return ehrTenantId;
	}
	public String getEhrTreeLevel() {
		return ehrTreeLevel;
	}
	public String getGroupMail() {
		return groupMail;
	}
	public String getIsCompany() {
		return isCompany;
	}
	public String getOrgId() {
		return orgId;
	}
	public String getOrgName() {
		return orgName;
	}
	public String getOrgOrder() {
		return orgOrder;
	}
	public String getParentId() {
		return parentId;
	}
	public String getPath() {
		return path;
	}
	public String getKdId() {
		return kdId;
	}
	public String getKdParentTreeNode() {
		return kdParentTreeNode;
	}
	public String getKdTreeNode() {
		return kdTreeNode;
	}
	/**
	 * Setters accept null and store the value unchanged. Every field feeds hashCode, so changing
	 * one while the object sits in a HashSet or is a HashMap key leaves it under its old hash,
	 * where lookups no longer find it.
	 */
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setEhrCompanyId(String ehrCompanyId) {
		this.ehrCompanyId = ehrCompanyId;
	}
	public void setEhrDeptId(String ehrDeptId) {
		this.ehrDeptId = ehrDeptId;
	}
	public void setEhrSetId(String ehrSetId) {
		this.ehrSetId = ehrSetId;
	}
	public void setEhrSuperiorCompanyId(String ehrSuperiorCompanyId) {
		this.ehrSuperiorCompanyId = ehrSuperiorCompanyId;
	}
	public void setEhrSuperiorDeptId(String ehrSuperiorDeptId) {
		this.ehrSuperiorDeptId = ehrSuperiorDeptId;
	}
	public void setEhrTenantId(String ehrTenantId) {
		this.ehrTenantId = ehrTenantId;
	}
	public void setEhrTreeLevel(String ehrTreeLevel) {
		this.ehrTreeLevel = ehrTreeLevel;
	}
	public void setGroupMail(String groupMail) {
		this.groupMail = groupMail;
	}
	public void setIsCompany(String isCompany) {
		this.isCompany = isCompany;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public void setOrgOrder(String orgOrder) {
		this.orgOrder = orgOrder;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setKdId(String kdId) {
		this.kdId = kdId;
	}
	public void setKdParentTreeNode(String kdParentTreeNode) {
		this.kdParentTreeNode = kdParentTreeNode;
	}
	public void setKdTreeNode(String kdTreeNode) {
		this.kdTreeNode = kdTreeNode;
	}



	@Override
	public boolean equals(Object o) {
		// Identity shortcut: an object always equals itself without comparing any fields.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here, and any
		// non-GeelyOrgDTO argument is rejected before the cast.
		if (!(o instanceof GeelyOrgDTO)) return false;
		GeelyOrgDTO other = (GeelyOrgDTO) o;
		// The check runs in reverse, on the other object, so a subclass that overrides canEqual
		// can refuse equality with a plain instance. This keeps a.equals(b) and b.equals(a) in
		// agreement.
		if (!other.canEqual(this)) return false;
		final Object this$companyId = this.getCompanyId();
		final Object other$companyId = other.getCompanyId();
		// Null-safe comparison used for every field: two nulls match, a null against a non-null
		// fails, otherwise String.equals decides and is case-sensitive. The method returns at the
		// first field that differs, so later fields are not read.
		if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
		final Object this$ehrCompanyId = this.getEhrCompanyId();
		final Object other$ehrCompanyId = other.getEhrCompanyId();
		if (this$ehrCompanyId == null ? other$ehrCompanyId != null : !this$ehrCompanyId.equals(other$ehrCompanyId))
			return false;
		final Object this$ehrDeptId = this.getEhrDeptId();
		final Object other$ehrDeptId = other.getEhrDeptId();
		if (this$ehrDeptId == null ? other$ehrDeptId != null : !this$ehrDeptId.equals(other$ehrDeptId)) return false;
		final Object this$ehrSetId = this.getEhrSetId();
		final Object other$ehrSetId = other.getEhrSetId();
		if (this$ehrSetId == null ? other$ehrSetId != null : !this$ehrSetId.equals(other$ehrSetId)) return false;
		final Object this$ehrSuperiorCompanyId = this.getEhrSuperiorCompanyId();
		final Object other$ehrSuperiorCompanyId = other.getEhrSuperiorCompanyId();
		if (this$ehrSuperiorCompanyId == null ? other$ehrSuperiorCompanyId != null : !this$ehrSuperiorCompanyId.equals(other$ehrSuperiorCompanyId))
			return false;
		final Object this$ehrSuperiorDeptId = this.getEhrSuperiorDeptId();
		final Object other$ehrSuperiorDeptId = other.getEhrSuperiorDeptId();
		if (this$ehrSuperiorDeptId == null ? other$ehrSuperiorDeptId != null : !this$ehrSuperiorDeptId.equals(other$ehrSuperiorDeptId))
			return false;
		final Object this$ehrTenantId = this.getEhrTenantId();
		final Object other$ehrTenantId = other.getEhrTenantId();
		if (this$ehrTenantId == null ? other$ehrTenantId != null : !this$ehrTenantId.equals(other$ehrTenantId))
			return false;
		final Object this$ehrTreeLevel = this.getEhrTreeLevel();
		final Object other$ehrTreeLevel = other.getEhrTreeLevel();
		if (this$ehrTreeLevel == null ? other$ehrTreeLevel != null : !this$ehrTreeLevel.equals(other$ehrTreeLevel))
			return false;
		final Object this$groupMail = this.getGroupMail();
		final Object other$groupMail = other.getGroupMail();
		if (this$groupMail == null ? other$groupMail != null : !this$groupMail.equals(other$groupMail)) return false;
		final Object this$isCompany = this.getIsCompany();
		final Object other$isCompany = other.getIsCompany();
		if (this$isCompany == null ? other$isCompany != null : !this$isCompany.equals(other$isCompany)) return false;
		final Object this$orgId = this.getOrgId();
		final Object other$orgId = other.getOrgId();
		if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
		final Object this$orgName = this.getOrgName();
		final Object other$orgName = other.getOrgName();
		if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
		final Object this$orgOrder = this.getOrgOrder();
		final Object other$orgOrder = other.getOrgOrder();
		if (this$orgOrder == null ? other$orgOrder != null : !this$orgOrder.equals(other$orgOrder)) return false;
		final Object this$parentId = this.getParentId();
		final Object other$parentId = other.getParentId();
		if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId)) return false;
		final Object this$path = this.getPath();
		final Object other$path = other.getPath();
		if (this$path == null ? other$path != null : !this$path.equals(other$path)) return false;
		final Object this$kdId = this.getKdId();
		final Object other$kdId = other.getKdId();
		if (this$kdId == null ? other$kdId != null : !this$kdId.equals(other$kdId)) return false;
		final Object this$kdParentTreeNode = this.getKdParentTreeNode();
		final Object other$kdParentTreeNode = other.getKdParentTreeNode();
		if (this$kdParentTreeNode == null ? other$kdParentTreeNode != null : !this$kdParentTreeNode.equals(other$kdParentTreeNode))
			return false;
		final Object this$kdTreeNode = this.getKdTreeNode();
		final Object other$kdTreeNode = other.getKdTreeNode();
		if (this$kdTreeNode == null ? other$kdTreeNode != null : !this$kdTreeNode.equals(other$kdTreeNode))
			return false;
		// Reached only when all eighteen fields have matched, in the same order that hashCode
		// combines them.
		return true;
	}

	/**
	 * Subclasses that add their own equality fields must override this to test for their own type,
	 * or a base instance and a subclass instance could compare equal.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof GeelyOrgDTO;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result * 59 plus its hash, with 43 standing in for null. This
		// keeps null distinct from a field whose hash is 0, and makes the result depend on field
		// order.
		final int PRIME = 59;
		int result = 1;
		final Object $companyId = this.getCompanyId();
		// Example: with companyId "a" (String hash 97) the result becomes 1 * 59 + 97 = 156. With
		// companyId null it becomes 1 * 59 + 43 = 102.
		result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
		final Object $ehrCompanyId = this.getEhrCompanyId();
		result = result * PRIME + ($ehrCompanyId == null ? 43 : $ehrCompanyId.hashCode());
		final Object $ehrDeptId = this.getEhrDeptId();
		result = result * PRIME + ($ehrDeptId == null ? 43 : $ehrDeptId.hashCode());
		final Object $ehrSetId = this.getEhrSetId();
		result = result * PRIME + ($ehrSetId == null ? 43 : $ehrSetId.hashCode());
		final Object $ehrSuperiorCompanyId = this.getEhrSuperiorCompanyId();
		result = result * PRIME + ($ehrSuperiorCompanyId == null ? 43 : $ehrSuperiorCompanyId.hashCode());
		final Object $ehrSuperiorDeptId = this.getEhrSuperiorDeptId();
		result = result * PRIME + ($ehrSuperiorDeptId == null ? 43 : $ehrSuperiorDeptId.hashCode());
		final Object $ehrTenantId = this.getEhrTenantId();
		result = result * PRIME + ($ehrTenantId == null ? 43 : $ehrTenantId.hashCode());
		final Object $ehrTreeLevel = this.getEhrTreeLevel();
		result = result * PRIME + ($ehrTreeLevel == null ? 43 : $ehrTreeLevel.hashCode());
		final Object $groupMail = this.getGroupMail();
		result = result * PRIME + ($groupMail == null ? 43 : $groupMail.hashCode());
		final Object $isCompany = this.getIsCompany();
		result = result * PRIME + ($isCompany == null ? 43 : $isCompany.hashCode());
		final Object $orgId = this.getOrgId();
		result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
		final Object $orgName = this.getOrgName();
		result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
		final Object $orgOrder = this.getOrgOrder();
		result = result * PRIME + ($orgOrder == null ? 43 : $orgOrder.hashCode());
		final Object $parentId = this.getParentId();
		result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
		final Object $path = this.getPath();
		result = result * PRIME + ($path == null ? 43 : $path.hashCode());
		final Object $kdId = this.getKdId();
		result = result * PRIME + ($kdId == null ? 43 : $kdId.hashCode());
		final Object $kdParentTreeNode = this.getKdParentTreeNode();
		result = result * PRIME + ($kdParentTreeNode == null ? 43 : $kdParentTreeNode.hashCode());
		final Object $kdTreeNode = this.getKdTreeNode();
		result = result * PRIME + ($kdTreeNode == null ? 43 : $kdTreeNode.hashCode());
		// Int overflow during the eighteen multiplications wraps silently. That is harmless,
		// because equal objects still go through identical arithmetic and get identical results.
		return result;
	}

	@Override
	public String toString() {
		// Lists all eighteen fields in declaration order. A null field prints as the text "null",
		// and every value, groupMail included, appears in full wherever this string is logged.
		return "GeelyOrgDTO(companyId=" + this.getCompanyId() + ", ehrCompanyId=" + this.getEhrCompanyId() + ", ehrDeptId=" + this.getEhrDeptId() + ", ehrSetId=" + this.getEhrSetId() + ", ehrSuperiorCompanyId=" + this.getEhrSuperiorCompanyId() + ", ehrSuperiorDeptId=" + this.getEhrSuperiorDeptId() + ", ehrTenantId=" + this.getEhrTenantId() + ", ehrTreeLevel=" + this.getEhrTreeLevel() + ", groupMail=" + this.getGroupMail() + ", isCompany=" + this.getIsCompany() + ", orgId=" + this.getOrgId() + ", orgName=" + this.getOrgName() + ", orgOrder=" + this.getOrgOrder() + ", parentId=" + this.getParentId() + ", path=" + this.getPath() + ", kdId=" + this.getKdId() + ", kdParentTreeNode=" + this.getKdParentTreeNode() + ", kdTreeNode=" + this.getKdTreeNode() + ")";
	}
}
