/*
 * Holds one supplier account together with four lists of ownership and control records, each
 * marked in its field comment as acknowledged by the purchaser. Setters store the given references
 * and return this, so calls can be chained, and getters hand the same references back. toString,
 * equals and hashCode all read the five fields through their getters. Because of that, two
 * instances are equal exactly when the account and all four lists are equal. Any state held in
 * BaseDTO takes no part in that comparison.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.List;

/**
 * @Description: 供应商风险
 */
public class EnterpriseRiskDTO extends BaseDTO {
	
	/**
	 * Fixed serialization id. It stays 1 even when fields are added or removed, so Java
	 * serialization will not reject older streams on version grounds.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 供应商账号
	 */
	private String elsAccount;
	
	/**
	 * 法人代表投资(采购商承认)
	 */
	private List<SupplierInvesttreeDTO> supplierInvesttreeList;
	
	/**
	 * 法人代表持有企业(采购商承认)
	 */
	private List<SupplierHumanHoldingDTO> supplierHumanHoldingList;
	
	/**
	 * 企业持有企业(采购商承认)
	 */
	private List<SupplierCompanyHoldingDTO> supplierCompanyHoldingList;
	
	/**
	 * 实际控制人信息(采购商承认)
	 */
	private List<SupplierActualControlDTO> supplierActualControlList;


	/**
	 * Overrides the BaseDTO accessor, so code holding a BaseDTO reference reads this class's own
	 * private field.
	 */
	@Override
	public String getElsAccount() {
		return elsAccount;
	}

	public List<SupplierInvesttreeDTO> getSupplierInvesttreeList() {
		return supplierInvesttreeList;
	}

	public List<SupplierHumanHoldingDTO> getSupplierHumanHoldingList() {
		return supplierHumanHoldingList;
	}

	public List<SupplierCompanyHoldingDTO> getSupplierCompanyHoldingList() {
		return supplierCompanyHoldingList;
	}

	public List<SupplierActualControlDTO> getSupplierActualControlList() {
		return supplierActualControlList;
	}

	/**
	 * Overrides the BaseDTO setter with a covariant return type, so the account can be set first
	 * in a chain with the list setters of this class.
	 */
	@Override
	public EnterpriseRiskDTO setElsAccount(final String elsAccount) {
		this.elsAccount = elsAccount;
		return this;
	}

	/**
	 * Keeps the caller's list itself rather than a copy. Later changes to that list show up
	 * through the getter and change the results of equals and hashCode.
	 */
	public EnterpriseRiskDTO setSupplierInvesttreeList(final List<SupplierInvesttreeDTO> supplierInvesttreeList) {
		this.supplierInvesttreeList = supplierInvesttreeList;
		return this;
	}

	public EnterpriseRiskDTO setSupplierHumanHoldingList(final List<SupplierHumanHoldingDTO> supplierHumanHoldingList) {
		this.supplierHumanHoldingList = supplierHumanHoldingList;
		return this;
	}

	public EnterpriseRiskDTO setSupplierCompanyHoldingList(final List<SupplierCompanyHoldingDTO> supplierCompanyHoldingList) {
		this.supplierCompanyHoldingList = supplierCompanyHoldingList;
		return this;
	}

	public EnterpriseRiskDTO setSupplierActualControlList(final List<SupplierActualControlDTO> supplierActualControlList) {
		this.supplierActualControlList = supplierActualControlList;
		return this;
	}

	@Override
	public String toString() {
		return "EnterpriseRiskDTO(elsAccount=" + this.getElsAccount() + ", supplierInvesttreeList=" + this.getSupplierInvesttreeList() + ", supplierHumanHoldingList=" + this.getSupplierHumanHoldingList() + ", supplierCompanyHoldingList=" + this.getSupplierCompanyHoldingList() + ", supplierActualControlList=" + this.getSupplierActualControlList() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		// Identity short-circuit: an instance is always equal to itself without comparing any
		// fields.
		if (o == this) return true;
		if (!(o instanceof EnterpriseRiskDTO)) return false;
		final EnterpriseRiskDTO other = (EnterpriseRiskDTO) o;
		// Asks the other object whether it accepts this class. A subclass that overrides canEqual
		// to require its own type therefore never equals a plain EnterpriseRiskDTO, which keeps
		// equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$elsAccount = this.getElsAccount();
		final Object other$elsAccount = other.getElsAccount();
		// Null-safe comparison used for every field: a null field matches only null, and otherwise
		// the field's own equals decides. For the lists that means element-by-element List.equals.
		if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount)) return false;
		final Object this$supplierInvesttreeList = this.getSupplierInvesttreeList();
		final Object other$supplierInvesttreeList = other.getSupplierInvesttreeList();
		if (this$supplierInvesttreeList == null ? other$supplierInvesttreeList != null : !this$supplierInvesttreeList.equals(other$supplierInvesttreeList)) return false;
		final Object this$supplierHumanHoldingList = this.getSupplierHumanHoldingList();
		final Object other$supplierHumanHoldingList = other.getSupplierHumanHoldingList();
		if (this$supplierHumanHoldingList == null ? other$supplierHumanHoldingList != null : !this$supplierHumanHoldingList.equals(other$supplierHumanHoldingList)) return false;
		final Object this$supplierCompanyHoldingList = this.getSupplierCompanyHoldingList();
		final Object other$supplierCompanyHoldingList = other.getSupplierCompanyHoldingList();
		if (this$supplierCompanyHoldingList == null ? other$supplierCompanyHoldingList != null : !this$supplierCompanyHoldingList.equals(other$supplierCompanyHoldingList))
			return false;
		final Object this$supplierActualControlList = this.getSupplierActualControlList();
		final Object other$supplierActualControlList = other.getSupplierActualControlList();
		if (this$supplierActualControlList == null ? other$supplierActualControlList != null : !this$supplierActualControlList.equals(other$supplierActualControlList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		// Accepts any EnterpriseRiskDTO, including subclasses that do not override this method.
		return other instanceof EnterpriseRiskDTO;
	}

	@Override
	public int hashCode() {
		// Folds each field into an accumulator that starts at 1 with multiplier 59, using 43 for a
		// null field. With all five fields null the steps are 102, 6061, 357642, 21100921 and
		// 1244954382. With real hash codes the int arithmetic may overflow and wrap, which is
		// harmless for hashing.
		final int PRIME = 59;
		int result = 1;
		final Object $elsAccount = this.getElsAccount();
		result = result * PRIME + ($elsAccount == null ? 43 : $elsAccount.hashCode());
		final Object $supplierInvesttreeList = this.getSupplierInvesttreeList();
		result = result * PRIME + ($supplierInvesttreeList == null ? 43 : $supplierInvesttreeList.hashCode());
		final Object $supplierHumanHoldingList = this.getSupplierHumanHoldingList();
		result = result * PRIME + ($supplierHumanHoldingList == null ? 43 : $supplierHumanHoldingList.hashCode());
		final Object $supplierCompanyHoldingList = this.getSupplierCompanyHoldingList();
		result = result * PRIME + ($supplierCompanyHoldingList == null ? 43 : $supplierCompanyHoldingList.hashCode());
		final Object $supplierActualControlList = this.getSupplierActualControlList();
		result = result * PRIME + ($supplierActualControlList == null ? 43 : $supplierActualControlList.hashCode());
		return result;
	}
}
