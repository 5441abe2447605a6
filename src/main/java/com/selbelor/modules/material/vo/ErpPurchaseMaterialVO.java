/*
 * Carries one material record between layers as a mutable bean: scalar text fields, primitive
 * boolean flags, an Object-typed name, and four lists of row objects built from the static nested
 * classes Serviceattribute, EntryGroupstandard, Entryentity and Auxptyentry. Values go in through
 * setters and come out through getters, with no validation or conversion. equals, hashCode and
 * toString read every field through its getter, and the nested classes follow the same pattern. As
 * a result, two records compare equal only when every scalar matches and every list holds equal
 * rows in the same order. No method depends on a call order; state lives only in the fields.
 */
package com.selbelor.modules.material.vo;

import java.util.List;

/**
 * 采购主数据物料
 */
public class ErpPurchaseMaterialVO {
	/**
	 * Plain string, compared with String.equals in equals. Two records that differ only in id are
	 * unequal, even if every other field matches.
	 */
	private String id;
	private String number;
	/**
	 * Declared as Object rather than String, so setName accepts any value. Equality, hashing and
	 * printing therefore depend on the runtime type's own equals, hashCode and toString, not on
	 * String semantics.
	 */
	private Object name;
	private String modelnum;
	private String helpcode;
	private String description;
	/**
	 * Kept as raw text with no parsing. Two timestamps for the same instant written in different
	 * formats compare unequal and hash differently.
	 */
	private String createtime;
	private String modifytime;
	/**
	 * Status and enable are strings, not booleans. Any value the caller supplies is stored and
	 * compared verbatim, including null and the empty string.
	 */
	private String status;
	private String enable;
	private String materialtype;
	private String hazardous;
	/**
	 * Primitive flags default to false and can never be null. equals and hashCode therefore handle
	 * them without null checks and test them before any reference field.
	 */
	private boolean enablepur;
	private boolean enableinv;
	private boolean enablesale;
	private boolean enableasset;
	private boolean enableoutsource;
	/**
	 * The fields ending in _number hold reference codes as plain strings. Nothing here resolves or
	 * checks them; equality is exact text equality.
	 */
	private String createorg_number;
	private String baseunit_number;
	private String taxrate_number;
	private String shcp_srmno;
	private String oldnumber;
	private String auxptyunit_number;
	private String shcp_stocon_number;
	private String shcp_invgroup_number;
	private String shcp_transcon_number;
	private String shcp_brand_number;
	private String materialform;
	/**
	 * Another primitive flag. It is declared among the string fields but is checked together with
	 * the other booleans at the start of equals and hashCode.
	 */
	private boolean shcp_cdmoablestock;
	private String unitconvertdir;
	private String shcp_oriplace;
	private String shcp_oldgmpnumber;
	private String shcp_orinumber;
	private String shcp_packingmodel;
	private String shcp_cas;
	private boolean shcp_gmpmaterial;
	private boolean shcp_ablestock;
	/**
	 * Boolean field whose accessor becomes isIsuseauxpty, because the bean convention adds the is
	 * prefix to the full field name.
	 */
	private boolean isuseauxpty;
	/**
	 * The four row lists start as null until a setter supplies one. equals, hashCode and toString
	 * all treat a null list differently from an empty list.
	 */
	private List<Serviceattribute> serviceattribute;
	private List<EntryGroupstandard> entry_groupstandard;
	private List<Entryentity> entryentity;
	private List<Auxptyentry> auxptyentry;

	public String getId() {
		return this.id;
	}

	public String getNumber() {
		return this.number;
	}

	/**
	 * Returns whatever object was stored by setName, with its runtime type unchanged. Callers must
	 * cast or check the type before using it as text.
	 */
	public Object getName() {
		return this.name;
	}

	public String getModelnum() {
		return this.modelnum;
	}

	public String getHelpcode() {
		return this.helpcode;
	}

	public String getDescription() {
		return this.description;
	}

	public String getCreatetime() {
		return this.createtime;
	}

	public String getModifytime() {
		return this.modifytime;
	}

	public String getStatus() {
		return this.status;
	}

	public String getEnable() {
		return this.enable;
	}

	public String getMaterialtype() {
		return this.materialtype;
	}

	public String getHazardous() {
		return this.hazardous;
	}

	/**
	 * Boolean accessors use the is prefix, as the bean convention does for primitive boolean
	 * properties. These are the names equals, hashCode and toString call.
	 */
	public boolean isEnablepur() {
		return this.enablepur;
	}

	public boolean isEnableinv() {
		return this.enableinv;
	}

	public boolean isEnablesale() {
		return this.enablesale;
	}

	public boolean isEnableasset() {
		return this.enableasset;
	}

	public boolean isEnableoutsource() {
		return this.enableoutsource;
	}

	public String getCreateorg_number() {
		return this.createorg_number;
	}

	public String getBaseunit_number() {
		return this.baseunit_number;
	}

	public String getTaxrate_number() {
		return this.taxrate_number;
	}

	public String getShcp_srmno() {
		return this.shcp_srmno;
	}

	public String getOldnumber() {
		return this.oldnumber;
	}

	public String getAuxptyunit_number() {
		return this.auxptyunit_number;
	}

	public String getShcp_stocon_number() {
		return this.shcp_stocon_number;
	}

	public String getShcp_invgroup_number() {
		return this.shcp_invgroup_number;
	}

	public String getShcp_transcon_number() {
		return this.shcp_transcon_number;
	}

	public String getShcp_brand_number() {
		return this.shcp_brand_number;
	}

	public String getMaterialform() {
		return this.materialform;
	}

	public boolean isShcp_cdmoablestock() {
		return this.shcp_cdmoablestock;
	}

	public String getUnitconvertdir() {
		return this.unitconvertdir;
	}

	public String getShcp_oriplace() {
		return this.shcp_oriplace;
	}

	public String getShcp_oldgmpnumber() {
		return this.shcp_oldgmpnumber;
	}

	public String getShcp_orinumber() {
		return this.shcp_orinumber;
	}

	public String getShcp_packingmodel() {
		return this.shcp_packingmodel;
	}

	public String getShcp_cas() {
		return this.shcp_cas;
	}

	public boolean isShcp_gmpmaterial() {
		return this.shcp_gmpmaterial;
	}

	public boolean isShcp_ablestock() {
		return this.shcp_ablestock;
	}

	/**
	 * Named isIsuseauxpty because the is prefix is added to the field name isuseauxpty. A bean
	 * mapper that derives property names from accessors sees this as isuseauxpty.
	 */
	public boolean isIsuseauxpty() {
		return this.isuseauxpty;
	}

	/**
	 * Returns the stored list reference itself, or null if none was set. Adding or removing rows
	 * through it changes this record's equality and hash code.
	 */
	public List<Serviceattribute> getServiceattribute() {
		return this.serviceattribute;
	}

	public List<EntryGroupstandard> getEntry_groupstandard() {
		return this.entry_groupstandard;
	}

	public List<Entryentity> getEntryentity() {
		return this.entryentity;
	}

	public List<Auxptyentry> getAuxptyentry() {
		return this.auxptyentry;
	}

	/**
	 * Setters assign directly with no checks. Null is accepted for every reference field, and the
	 * last call wins.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * Accepts any object, so a later getName may return a type other than String. equals then
	 * compares using that object's equals.
	 */
	public void setName(Object name) {
		this.name = name;
	}

	public void setModelnum(String modelnum) {
		this.modelnum = modelnum;
	}

	public void setHelpcode(String helpcode) {
		this.helpcode = helpcode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public void setMaterialtype(String materialtype) {
		this.materialtype = materialtype;
	}

	public void setHazardous(String hazardous) {
		this.hazardous = hazardous;
	}

	/**
	 * Primitive setter: false is the only way to clear the flag, since null cannot be passed.
	 */
	public void setEnablepur(boolean enablepur) {
		this.enablepur = enablepur;
	}

	public void setEnableinv(boolean enableinv) {
		this.enableinv = enableinv;
	}

	public void setEnablesale(boolean enablesale) {
		this.enablesale = enablesale;
	}

	public void setEnableasset(boolean enableasset) {
		this.enableasset = enableasset;
	}

	public void setEnableoutsource(boolean enableoutsource) {
		this.enableoutsource = enableoutsource;
	}

	public void setCreateorg_number(String createorg_number) {
		this.createorg_number = createorg_number;
	}

	public void setBaseunit_number(String baseunit_number) {
		this.baseunit_number = baseunit_number;
	}

	public void setTaxrate_number(String taxrate_number) {
		this.taxrate_number = taxrate_number;
	}

	public void setShcp_srmno(String shcp_srmno) {
		this.shcp_srmno = shcp_srmno;
	}

	public void setOldnumber(String oldnumber) {
		this.oldnumber = oldnumber;
	}

	public void setAuxptyunit_number(String auxptyunit_number) {
		this.auxptyunit_number = auxptyunit_number;
	}

	public void setShcp_stocon_number(String shcp_stocon_number) {
		this.shcp_stocon_number = shcp_stocon_number;
	}

	public void setShcp_invgroup_number(String shcp_invgroup_number) {
		this.shcp_invgroup_number = shcp_invgroup_number;
	}

	public void setShcp_transcon_number(String shcp_transcon_number) {
		this.shcp_transcon_number = shcp_transcon_number;
	}

	public void setShcp_brand_number(String shcp_brand_number) {
		this.shcp_brand_number = shcp_brand_number;
	}

	public void setMaterialform(String materialform) {
		this.materialform = materialform;
	}

	public void setShcp_cdmoablestock(boolean shcp_cdmoablestock) {
		this.shcp_cdmoablestock = shcp_cdmoablestock;
	}

	public void setUnitconvertdir(String unitconvertdir) {
		this.unitconvertdir = unitconvertdir;
	}

	public void setShcp_oriplace(String shcp_oriplace) {
		this.shcp_oriplace = shcp_oriplace;
	}

	public void setShcp_oldgmpnumber(String shcp_oldgmpnumber) {
		this.shcp_oldgmpnumber = shcp_oldgmpnumber;
	}

	public void setShcp_orinumber(String shcp_orinumber) {
		this.shcp_orinumber = shcp_orinumber;
	}

	public void setShcp_packingmodel(String shcp_packingmodel) {
		this.shcp_packingmodel = shcp_packingmodel;
	}

	public void setShcp_cas(String shcp_cas) {
		this.shcp_cas = shcp_cas;
	}

	public void setShcp_gmpmaterial(boolean shcp_gmpmaterial) {
		this.shcp_gmpmaterial = shcp_gmpmaterial;
	}

	public void setShcp_ablestock(boolean shcp_ablestock) {
		this.shcp_ablestock = shcp_ablestock;
	}

	public void setIsuseauxpty(boolean isuseauxpty) {
		this.isuseauxpty = isuseauxpty;
	}

	/**
	 * Stores the caller's list reference without copying. Later changes the caller makes to that
	 * list show up in this record.
	 */
	public void setServiceattribute(List<Serviceattribute> serviceattribute) {
		this.serviceattribute = serviceattribute;
	}

	public void setEntry_groupstandard(List<EntryGroupstandard> entry_groupstandard) {
		this.entry_groupstandard = entry_groupstandard;
	}

	/**
	 * Same reference-storing behaviour as the other list setters. A list shared between two
	 * records makes them change together.
	 */
	public void setEntryentity(List<Entryentity> entryentity) {
		this.entryentity = entryentity;
	}

	public void setAuxptyentry(List<Auxptyentry> auxptyentry) {
		this.auxptyentry = auxptyentry;
	}

	/**
	 * Returns false at the first field that differs. Checks run in this order: identity, type, the
	 * canEqual handshake, the nine booleans, then the reference fields.
	 */
	@Override
	public boolean equals(Object o) {
		// Same-reference shortcut. It returns true without reading any field, including lists that
		// may be large.
		if (o == this) {
			return true;
		} else if (!(o instanceof ErpPurchaseMaterialVO)) {
			return false;
		} else {
			ErpPurchaseMaterialVO other = (ErpPurchaseMaterialVO) o;
			// Asks the other object whether it accepts this one. A subclass that overrides
			// canEqual to require its own type will refuse comparison with a plain instance, so
			// x.equals(y) and y.equals(x) agree.
			if (!other.canEqual(this)) {
				return false;
			} else if (this.isEnablepur() != other.isEnablepur()) {
				return false;
			} else if (this.isEnableinv() != other.isEnableinv()) {
				return false;
			} else if (this.isEnablesale() != other.isEnablesale()) {
				return false;
			} else if (this.isEnableasset() != other.isEnableasset()) {
				return false;
			} else if (this.isEnableoutsource() != other.isEnableoutsource()) {
				return false;
			} else if (this.isShcp_cdmoablestock() != other.isShcp_cdmoablestock()) {
				return false;
			} else if (this.isShcp_gmpmaterial() != other.isShcp_gmpmaterial()) {
				return false;
			} else if (this.isShcp_ablestock() != other.isShcp_ablestock()) {
				return false;
			} else if (this.isIsuseauxpty() != other.isIsuseauxpty()) {
				return false;
			} else {
				// Labeled block: a match (both null, or equals returning true) breaks out to the
				// next field. Any other case falls through to return false. The logic is the same
				// as the unlabeled if/else blocks below.
				idMatches:
				{
					Object this$id = this.getId();
					Object other$id = other.getId();
					if (this$id == null) {
						if (other$id == null) {
							break idMatches;
						}
					} else if (this$id.equals(other$id)) {
						break idMatches;
					}

					return false;
				}

				// Unlabeled form of the same null-safe test. It returns false when exactly one
				// side is null or when the values differ.
				Object this$number = this.getNumber();
				Object other$number = other.getNumber();
				if (this$number == null) {
					if (other$number != null) {
						return false;
					}
				} else if (!this$number.equals(other$number)) {
					return false;
				}

				// Uses the stored object's equals. For example, a String name and a StringBuilder
				// holding the same text compare unequal, because StringBuilder keeps identity
				// equality.
				Object this$name = this.getName();
				Object other$name = other.getName();
				if (this$name == null) {
					if (other$name != null) {
						return false;
					}
				} else if (!this$name.equals(other$name)) {
					return false;
				}

				modelnumMatches:
				{
					Object this$modelnum = this.getModelnum();
					Object other$modelnum = other.getModelnum();
					if (this$modelnum == null) {
						if (other$modelnum == null) {
							break modelnumMatches;
						}
					} else if (this$modelnum.equals(other$modelnum)) {
						break modelnumMatches;
					}

					return false;
				}

				helpcodeMatches:
				{
					Object this$helpcode = this.getHelpcode();
					Object other$helpcode = other.getHelpcode();
					if (this$helpcode == null) {
						if (other$helpcode == null) {
							break helpcodeMatches;
						}
					} else if (this$helpcode.equals(other$helpcode)) {
						break helpcodeMatches;
					}

					return false;
				}

				Object this$description = this.getDescription();
				Object other$description = other.getDescription();
				if (this$description == null) {
					if (other$description != null) {
						return false;
					}
				} else if (!this$description.equals(other$description)) {
					return false;
				}

				// Compared as text. The strings must match exactly, including any formatting, for
				// the records to be equal.
				createtimeMatches:
				{
					Object this$createtime = this.getCreatetime();
					Object other$createtime = other.getCreatetime();
					if (this$createtime == null) {
						if (other$createtime == null) {
							break createtimeMatches;
						}
					} else if (this$createtime.equals(other$createtime)) {
						break createtimeMatches;
					}

					return false;
				}

				Object this$modifytime = this.getModifytime();
				Object other$modifytime = other.getModifytime();
				if (this$modifytime == null) {
					if (other$modifytime != null) {
						return false;
					}
				} else if (!this$modifytime.equals(other$modifytime)) {
					return false;
				}

				statusMatches:
				{
					Object this$status = this.getStatus();
					Object other$status = other.getStatus();
					if (this$status == null) {
						if (other$status == null) {
							break statusMatches;
						}
					} else if (this$status.equals(other$status)) {
						break statusMatches;
					}

					return false;
				}

				Object this$enable = this.getEnable();
				Object other$enable = other.getEnable();
				if (this$enable == null) {
					if (other$enable != null) {
						return false;
					}
				} else if (!this$enable.equals(other$enable)) {
					return false;
				}

				materialtypeMatches:
				{
					Object this$materialtype = this.getMaterialtype();
					Object other$materialtype = other.getMaterialtype();
					if (this$materialtype == null) {
						if (other$materialtype == null) {
							break materialtypeMatches;
						}
					} else if (this$materialtype.equals(other$materialtype)) {
						break materialtypeMatches;
					}

					return false;
				}

				// The hazardous marker is a string, so a null value and a non-null value never
				// match, even if both mean the same thing to a caller.
				Object this$hazardous = this.getHazardous();
				Object other$hazardous = other.getHazardous();
				if (this$hazardous == null) {
					if (other$hazardous != null) {
						return false;
					}
				} else if (!this$hazardous.equals(other$hazardous)) {
					return false;
				}

				createorgNumberMatches:
				{
					Object this$createorg_number = this.getCreateorg_number();
					Object other$createorg_number = other.getCreateorg_number();
					if (this$createorg_number == null) {
						if (other$createorg_number == null) {
							break createorgNumberMatches;
						}
					} else if (this$createorg_number.equals(other$createorg_number)) {
						break createorgNumberMatches;
					}

					return false;
				}

				Object this$baseunit_number = this.getBaseunit_number();
				Object other$baseunit_number = other.getBaseunit_number();
				if (this$baseunit_number == null) {
					if (other$baseunit_number != null) {
						return false;
					}
				} else if (!this$baseunit_number.equals(other$baseunit_number)) {
					return false;
				}

				taxrateNumberMatches:
				{
					Object this$taxrate_number = this.getTaxrate_number();
					Object other$taxrate_number = other.getTaxrate_number();
					if (this$taxrate_number == null) {
						if (other$taxrate_number == null) {
							break taxrateNumberMatches;
						}
					} else if (this$taxrate_number.equals(other$taxrate_number)) {
						break taxrateNumberMatches;
					}

					return false;
				}

				// This prefixed field and the others that follow use the same null-safe text
				// comparison. The comparison order matches their declaration order.
				srmnoMatches:
				{
					Object this$shcp_srmno = this.getShcp_srmno();
					Object other$shcp_srmno = other.getShcp_srmno();
					if (this$shcp_srmno == null) {
						if (other$shcp_srmno == null) {
							break srmnoMatches;
						}
					} else if (this$shcp_srmno.equals(other$shcp_srmno)) {
						break srmnoMatches;
					}

					return false;
				}

				Object this$oldnumber = this.getOldnumber();
				Object other$oldnumber = other.getOldnumber();
				if (this$oldnumber == null) {
					if (other$oldnumber != null) {
						return false;
					}
				} else if (!this$oldnumber.equals(other$oldnumber)) {
					return false;
				}

				Object this$auxptyunit_number = this.getAuxptyunit_number();
				Object other$auxptyunit_number = other.getAuxptyunit_number();
				if (this$auxptyunit_number == null) {
					if (other$auxptyunit_number != null) {
						return false;
					}
				} else if (!this$auxptyunit_number.equals(other$auxptyunit_number)) {
					return false;
				}

				stoconNumberMatches:
				{
					Object this$shcp_stocon_number = this.getShcp_stocon_number();
					Object other$shcp_stocon_number = other.getShcp_stocon_number();
					if (this$shcp_stocon_number == null) {
						if (other$shcp_stocon_number == null) {
							break stoconNumberMatches;
						}
					} else if (this$shcp_stocon_number.equals(other$shcp_stocon_number)) {
						break stoconNumberMatches;
					}

					return false;
				}

				invgroupNumberMatches:
				{
					Object this$shcp_invgroup_number = this.getShcp_invgroup_number();
					Object other$shcp_invgroup_number = other.getShcp_invgroup_number();
					if (this$shcp_invgroup_number == null) {
						if (other$shcp_invgroup_number == null) {
							break invgroupNumberMatches;
						}
					} else if (this$shcp_invgroup_number.equals(other$shcp_invgroup_number)) {
						break invgroupNumberMatches;
					}

					return false;
				}

				Object this$shcp_transcon_number = this.getShcp_transcon_number();
				Object other$shcp_transcon_number = other.getShcp_transcon_number();
				if (this$shcp_transcon_number == null) {
					if (other$shcp_transcon_number != null) {
						return false;
					}
				} else if (!this$shcp_transcon_number.equals(other$shcp_transcon_number)) {
					return false;
				}

				brandNumberMatches:
				{
					Object this$shcp_brand_number = this.getShcp_brand_number();
					Object other$shcp_brand_number = other.getShcp_brand_number();
					if (this$shcp_brand_number == null) {
						if (other$shcp_brand_number == null) {
							break brandNumberMatches;
						}
					} else if (this$shcp_brand_number.equals(other$shcp_brand_number)) {
						break brandNumberMatches;
					}

					return false;
				}

				Object this$materialform = this.getMaterialform();
				Object other$materialform = other.getMaterialform();
				if (this$materialform == null) {
					if (other$materialform != null) {
						return false;
					}
				} else if (!this$materialform.equals(other$materialform)) {
					return false;
				}

				unitconvertdirMatches:
				{
					Object this$unitconvertdir = this.getUnitconvertdir();
					Object other$unitconvertdir = other.getUnitconvertdir();
					if (this$unitconvertdir == null) {
						if (other$unitconvertdir == null) {
							break unitconvertdirMatches;
						}
					} else if (this$unitconvertdir.equals(other$unitconvertdir)) {
						break unitconvertdirMatches;
					}

					return false;
				}

				Object this$shcp_oriplace = this.getShcp_oriplace();
				Object other$shcp_oriplace = other.getShcp_oriplace();
				if (this$shcp_oriplace == null) {
					if (other$shcp_oriplace != null) {
						return false;
					}
				} else if (!this$shcp_oriplace.equals(other$shcp_oriplace)) {
					return false;
				}

				oldgmpnumberMatches:
				{
					Object this$shcp_oldgmpnumber = this.getShcp_oldgmpnumber();
					Object other$shcp_oldgmpnumber = other.getShcp_oldgmpnumber();
					if (this$shcp_oldgmpnumber == null) {
						if (other$shcp_oldgmpnumber == null) {
							break oldgmpnumberMatches;
						}
					} else if (this$shcp_oldgmpnumber.equals(other$shcp_oldgmpnumber)) {
						break oldgmpnumberMatches;
					}

					return false;
				}

				orinumberMatches:
				{
					Object this$shcp_orinumber = this.getShcp_orinumber();
					Object other$shcp_orinumber = other.getShcp_orinumber();
					if (this$shcp_orinumber == null) {
						if (other$shcp_orinumber == null) {
							break orinumberMatches;
						}
					} else if (this$shcp_orinumber.equals(other$shcp_orinumber)) {
						break orinumberMatches;
					}

					return false;
				}

				Object this$shcp_packingmodel = this.getShcp_packingmodel();
				Object other$shcp_packingmodel = other.getShcp_packingmodel();
				if (this$shcp_packingmodel == null) {
					if (other$shcp_packingmodel != null) {
						return false;
					}
				} else if (!this$shcp_packingmodel.equals(other$shcp_packingmodel)) {
					return false;
				}

				casMatches:
				{
					Object this$shcp_cas = this.getShcp_cas();
					Object other$shcp_cas = other.getShcp_cas();
					if (this$shcp_cas == null) {
						if (other$shcp_cas == null) {
							break casMatches;
						}
					} else if (this$shcp_cas.equals(other$shcp_cas)) {
						break casMatches;
					}

					return false;
				}

				// Lists are compared with List.equals: same size and pairwise equal elements in
				// the same order. For example, rows [a, b] and [b, a] make the records unequal.
				// Element equality is the nested class's equals.
				Object this$serviceattribute = this.getServiceattribute();
				Object other$serviceattribute = other.getServiceattribute();
				if (this$serviceattribute == null) {
					if (other$serviceattribute != null) {
						return false;
					}
				} else if (!this$serviceattribute.equals(other$serviceattribute)) {
					return false;
				}

				// A null list on one side and an empty list on the other fail this test, because
				// null is only accepted when both sides are null.
				groupstandardMatches:
				{
					Object this$entry_groupstandard = this.getEntry_groupstandard();
					Object other$entry_groupstandard = other.getEntry_groupstandard();
					if (this$entry_groupstandard == null) {
						if (other$entry_groupstandard == null) {
							break groupstandardMatches;
						}
					} else if (this$entry_groupstandard.equals(other$entry_groupstandard)) {
						break groupstandardMatches;
					}

					return false;
				}

				// Each Entryentity element is compared with its own equals. That includes the
				// converttype default, so rows created in the same way still match on it.
				Object this$entryentity = this.getEntryentity();
				Object other$entryentity = other.getEntryentity();
				if (this$entryentity == null) {
					if (other$entryentity != null) {
						return false;
					}
				} else if (!this$entryentity.equals(other$entryentity)) {
					return false;
				}

				Object this$auxptyentry = this.getAuxptyentry();
				Object other$auxptyentry = other.getAuxptyentry();
				if (this$auxptyentry == null) {
					if (other$auxptyentry != null) {
						return false;
					}
				} else if (!this$auxptyentry.equals(other$auxptyentry)) {
					return false;
				}

				// Reached only when every flag, scalar and list has matched.
				return true;
			}
		}
	}

	/**
	 * Part of the symmetric-equality handshake above. A subclass overrides this to accept only its
	 * own type.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ErpPurchaseMaterialVO;
	}

	/**
	 * Starts at 1 and folds each field as result * 59 + contribution, in the same field order as
	 * equals. Equal records therefore get equal hashes. Overflow wraps silently in int arithmetic,
	 * which is harmless because only consistency matters.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		// True adds 79 and false adds 97. For example, starting from 1, enablepur true gives
		// 1*59+79 = 138, while false gives 1*59+97 = 156.
		result = result * 59 + (this.isEnablepur() ? 79 : 97);
		result = result * 59 + (this.isEnableinv() ? 79 : 97);
		result = result * 59 + (this.isEnablesale() ? 79 : 97);
		result = result * 59 + (this.isEnableasset() ? 79 : 97);
		result = result * 59 + (this.isEnableoutsource() ? 79 : 97);
		result = result * 59 + (this.isShcp_cdmoablestock() ? 79 : 97);
		result = result * 59 + (this.isShcp_gmpmaterial() ? 79 : 97);
		result = result * 59 + (this.isShcp_ablestock() ? 79 : 97);
		result = result * 59 + (this.isIsuseauxpty() ? 79 : 97);
		Object $id = this.getId();
		// A null field adds 43, so null and a non-null value usually hash differently. A non-null
		// id adds its String hashCode.
		result = result * 59 + ($id == null ? 43 : $id.hashCode());
		Object $number = this.getNumber();
		result = result * 59 + ($number == null ? 43 : $number.hashCode());
		Object $name = this.getName();
		// Delegates to the stored object's hashCode, which stays consistent with equals only if
		// the object's own type keeps that rule.
		result = result * 59 + ($name == null ? 43 : $name.hashCode());
		Object $modelnum = this.getModelnum();
		result = result * 59 + ($modelnum == null ? 43 : $modelnum.hashCode());
		Object $helpcode = this.getHelpcode();
		result = result * 59 + ($helpcode == null ? 43 : $helpcode.hashCode());
		Object $description = this.getDescription();
		result = result * 59 + ($description == null ? 43 : $description.hashCode());
		Object $createtime = this.getCreatetime();
		result = result * 59 + ($createtime == null ? 43 : $createtime.hashCode());
		Object $modifytime = this.getModifytime();
		result = result * 59 + ($modifytime == null ? 43 : $modifytime.hashCode());
		Object $status = this.getStatus();
		result = result * 59 + ($status == null ? 43 : $status.hashCode());
		Object $enable = this.getEnable();
		result = result * 59 + ($enable == null ? 43 : $enable.hashCode());
		Object $materialtype = this.getMaterialtype();
		result = result * 59 + ($materialtype == null ? 43 : $materialtype.hashCode());
		Object $hazardous = this.getHazardous();
		result = result * 59 + ($hazardous == null ? 43 : $hazardous.hashCode());
		Object $createorg_number = this.getCreateorg_number();
		result = result * 59 + ($createorg_number == null ? 43 : $createorg_number.hashCode());
		Object $baseunit_number = this.getBaseunit_number();
		result = result * 59 + ($baseunit_number == null ? 43 : $baseunit_number.hashCode());
		Object $taxrate_number = this.getTaxrate_number();
		result = result * 59 + ($taxrate_number == null ? 43 : $taxrate_number.hashCode());
		Object $shcp_srmno = this.getShcp_srmno();
		result = result * 59 + ($shcp_srmno == null ? 43 : $shcp_srmno.hashCode());
		Object $oldnumber = this.getOldnumber();
		result = result * 59 + ($oldnumber == null ? 43 : $oldnumber.hashCode());
		Object $auxptyunit_number = this.getAuxptyunit_number();
		result = result * 59 + ($auxptyunit_number == null ? 43 : $auxptyunit_number.hashCode());
		Object $shcp_stocon_number = this.getShcp_stocon_number();
		result = result * 59 + ($shcp_stocon_number == null ? 43 : $shcp_stocon_number.hashCode());
		Object $shcp_invgroup_number = this.getShcp_invgroup_number();
		result = result * 59 + ($shcp_invgroup_number == null ? 43 : $shcp_invgroup_number.hashCode());
		Object $shcp_transcon_number = this.getShcp_transcon_number();
		result = result * 59 + ($shcp_transcon_number == null ? 43 : $shcp_transcon_number.hashCode());
		Object $shcp_brand_number = this.getShcp_brand_number();
		result = result * 59 + ($shcp_brand_number == null ? 43 : $shcp_brand_number.hashCode());
		Object $materialform = this.getMaterialform();
		result = result * 59 + ($materialform == null ? 43 : $materialform.hashCode());
		Object $unitconvertdir = this.getUnitconvertdir();
		result = result * 59 + ($unitconvertdir == null ? 43 : $unitconvertdir.hashCode());
		Object $shcp_oriplace = this.getShcp_oriplace();
		result = result * 59 + ($shcp_oriplace == null ? 43 : $shcp_oriplace.hashCode());
		Object $shcp_oldgmpnumber = this.getShcp_oldgmpnumber();
		result = result * 59 + ($shcp_oldgmpnumber == null ? 43 : $shcp_oldgmpnumber.hashCode());
		Object $shcp_orinumber = this.getShcp_orinumber();
		result = result * 59 + ($shcp_orinumber == null ? 43 : $shcp_orinumber.hashCode());
		Object $shcp_packingmodel = this.getShcp_packingmodel();
		result = result * 59 + ($shcp_packingmodel == null ? 43 : $shcp_packingmodel.hashCode());
		Object $shcp_cas = this.getShcp_cas();
		result = result * 59 + ($shcp_cas == null ? 43 : $shcp_cas.hashCode());
		// List.hashCode combines element hash codes in order, so it depends on the nested classes'
		// hashCode. If a row changes after this record is put in a HashSet or used as a HashMap
		// key, the record can no longer be found there.
		Object $serviceattribute = this.getServiceattribute();
		result = result * 59 + ($serviceattribute == null ? 43 : $serviceattribute.hashCode());
		Object $entry_groupstandard = this.getEntry_groupstandard();
		result = result * 59 + ($entry_groupstandard == null ? 43 : $entry_groupstandard.hashCode());
		Object $entryentity = this.getEntryentity();
		result = result * 59 + ($entryentity == null ? 43 : $entryentity.hashCode());
		Object $auxptyentry = this.getAuxptyentry();
		result = result * 59 + ($auxptyentry == null ? 43 : $auxptyentry.hashCode());
		return result;
	}

	/**
	 * Prints every field in declaration order, with null shown as "null". Lists print through
	 * their own toString, which calls each row's toString below.
	 */
	@Override
	public String toString() {
		return "ErpPurchaseMaterialVO(id=" + this.getId() + ", number=" + this.getNumber() + ", name=" + this.getName() + ", modelnum=" + this.getModelnum() + ", helpcode=" + this.getHelpcode() + ", description=" + this.getDescription() + ", createtime=" + this.getCreatetime() + ", modifytime=" + this.getModifytime() + ", status=" + this.getStatus() + ", enable=" + this.getEnable() + ", materialtype=" + this.getMaterialtype() + ", hazardous=" + this.getHazardous() + ", enablepur=" + this.isEnablepur() + ", enableinv=" + this.isEnableinv() + ", enablesale=" + this.isEnablesale() + ", enableasset=" + this.isEnableasset() + ", enableoutsource=" + this.isEnableoutsource() + ", createorg_number=" + this.getCreateorg_number() + ", baseunit_number=" + this.getBaseunit_number() + ", taxrate_number=" + this.getTaxrate_number() + ", shcp_srmno=" + this.getShcp_srmno() + ", oldnumber=" + this.getOldnumber() + ", auxptyunit_number=" + this.getAuxptyunit_number() + ", shcp_stocon_number=" + this.getShcp_stocon_number() + ", shcp_invgroup_number=" + this.getShcp_invgroup_number() + ", shcp_transcon_number=" + this.getShcp_transcon_number() + ", shcp_brand_number=" + this.getShcp_brand_number() + ", materialform=" + this.getMaterialform() + ", shcp_cdmoablestock=" + this.isShcp_cdmoablestock() + ", unitconvertdir=" + this.getUnitconvertdir() + ", shcp_oriplace=" + this.getShcp_oriplace() + ", shcp_oldgmpnumber=" + this.getShcp_oldgmpnumber() + ", shcp_orinumber=" + this.getShcp_orinumber() + ", shcp_packingmodel=" + this.getShcp_packingmodel() + ", shcp_cas=" + this.getShcp_cas() + ", shcp_gmpmaterial=" + this.isShcp_gmpmaterial() + ", shcp_ablestock=" + this.isShcp_ablestock() + ", isuseauxpty=" + this.isIsuseauxpty() + ", serviceattribute=" + this.getServiceattribute() + ", entry_groupstandard=" + this.getEntry_groupstandard() + ", entryentity=" + this.getEntryentity() + ", auxptyentry=" + this.getAuxptyentry() + ")";
	}

	/**
	 * Row type for the auxptyentry list: an id and an auxpty_number, both plain strings. Equality
	 * and hashing cover both fields.
	 */
	public static class Auxptyentry {
		private String id;
		private String auxpty_number;

		public String getId() {
			return this.id;
		}

		/**
		 * Returns the code as stored, or null if it was never set.
		 */
		public String getAuxpty_number() {
			return this.auxpty_number;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setAuxpty_number(String auxpty_number) {
			this.auxpty_number = auxpty_number;
		}

		/**
		 * Same early-exit pattern as the outer equals: identity, then type and canEqual, then id,
		 * then auxpty_number. Both comparisons are null-safe.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof ErpPurchaseMaterialVO.Auxptyentry)) {
				return false;
			} else {
				ErpPurchaseMaterialVO.Auxptyentry other = (ErpPurchaseMaterialVO.Auxptyentry) o;
				// canEqual is called on the argument so that a subclass can refuse to equal a
				// plain row.
				if (!other.canEqual(this)) {
					return false;
				} else {
					idMatches:
					{
						Object this$id = this.getId();
						Object other$id = other.getId();
						if (this$id == null) {
							if (other$id == null) {
								break idMatches;
							}
						} else if (this$id.equals(other$id)) {
							break idMatches;
						}

						return false;
					}

					Object this$auxpty_number = this.getAuxpty_number();
					Object other$auxpty_number = other.getAuxpty_number();
					if (this$auxpty_number == null) {
						if (other$auxpty_number != null) {
							return false;
						}
					} else if (!this$auxpty_number.equals(other$auxpty_number)) {
						return false;
					}

					return true;
				}
			}
		}

		/**
		 * Lets a subclass narrow what it will compare against while keeping equality symmetric.
		 */
		protected boolean canEqual(Object other) {
			return other instanceof ErpPurchaseMaterialVO.Auxptyentry;
		}

		/**
		 * With both fields null, the result is (1*59+43)*59+43 = 102*59+43 = 6061. Every freshly
		 * created row with no setters called gets that value.
		 */
		@Override
		public int hashCode() {
			int PRIME = 59;
			int result = 1;
			Object $id = this.getId();
			result = result * 59 + ($id == null ? 43 : $id.hashCode());
			Object $auxpty_number = this.getAuxpty_number();
			result = result * 59 + ($auxpty_number == null ? 43 : $auxpty_number.hashCode());
			return result;
		}

		/**
		 * Labels the output with the outer and inner class names, so rows are easy to tell apart
		 * when the outer toString prints its lists.
		 */
		@Override
		public String toString() {
			return "ErpPurchaseMaterialVO.Auxptyentry(id=" + this.getId() + ", auxpty_number=" + this.getAuxpty_number() + ")";
		}
	}

	/**
	 * Row type for the entry_groupstandard list: an id, a group code and a standard code. Equality
	 * and hashing cover all three fields.
	 */
	public static class EntryGroupstandard {
		private String id;
		private String groupid_number;
		/**
		 * Preset to a fixed code when the row is created, so every new row carries it unless
		 * setStandardid_number replaces it. The field takes part in equals and hashCode, so two
		 * rows that differ only here are unequal.
		 */
		private String standardid_number = "JBFLBZ";

		public String getId() {
			return this.id;
		}

		public String getGroupid_number() {
			return this.groupid_number;
		}

		public String getStandardid_number() {
			return this.standardid_number;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setGroupid_number(String groupid_number) {
			this.groupid_number = groupid_number;
		}

		/**
		 * Overwrites the preset code. Passing null clears it, and the row then hashes that field
		 * as 43.
		 */
		public void setStandardid_number(String standardid_number) {
			this.standardid_number = standardid_number;
		}

		/**
		 * Compares id, then groupid_number, then standardid_number, and returns false at the first
		 * mismatch. Rows built without setting the standard code match each other on it because
		 * both carry the same preset.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof ErpPurchaseMaterialVO.EntryGroupstandard)) {
				return false;
			} else {
				ErpPurchaseMaterialVO.EntryGroupstandard other = (ErpPurchaseMaterialVO.EntryGroupstandard) o;
				if (!other.canEqual(this)) {
					return false;
				} else {
					idMatches:
					{
						Object this$id = this.getId();
						Object other$id = other.getId();
						if (this$id == null) {
							if (other$id == null) {
								break idMatches;
							}
						} else if (this$id.equals(other$id)) {
							break idMatches;
						}

						return false;
					}

					groupidNumberMatches:
					{
						Object this$groupid_number = this.getGroupid_number();
						Object other$groupid_number = other.getGroupid_number();
						if (this$groupid_number == null) {
							if (other$groupid_number == null) {
								break groupidNumberMatches;
							}
						} else if (this$groupid_number.equals(other$groupid_number)) {
							break groupidNumberMatches;
						}

						return false;
					}

					Object this$standardid_number = this.getStandardid_number();
					Object other$standardid_number = other.getStandardid_number();
					if (this$standardid_number == null) {
						if (other$standardid_number != null) {
							return false;
						}
					} else if (!this$standardid_number.equals(other$standardid_number)) {
						return false;
					}

					return true;
				}
			}
		}

		protected boolean canEqual(Object other) {
			return other instanceof ErpPurchaseMaterialVO.EntryGroupstandard;
		}

		/**
		 * Folds id, groupid_number and standardid_number in the same order as equals. The preset
		 * standard code is non-null by default, so it contributes its String hash unless it was
		 * cleared.
		 */
		@Override
		public int hashCode() {
			int PRIME = 59;
			int result = 1;
			Object $id = this.getId();
			result = result * 59 + ($id == null ? 43 : $id.hashCode());
			Object $groupid_number = this.getGroupid_number();
			result = result * 59 + ($groupid_number == null ? 43 : $groupid_number.hashCode());
			Object $standardid_number = this.getStandardid_number();
			result = result * 59 + ($standardid_number == null ? 43 : $standardid_number.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "ErpPurchaseMaterialVO.EntryGroupstandard(id=" + this.getId() + ", groupid_number=" + this.getGroupid_number() + ", standardid_number=" + this.getStandardid_number() + ")";
		}
	}

	/**
	 * Row type for the entryentity list: a numerator and a denominator held as Integer, a
	 * convert-type string, and several codes. No arithmetic is done on the pair here, so a zero or
	 * null denominator is stored as is.
	 */
	public static class Entryentity {
		/**
		 * Boxed Integer, so it may be null when never set. equals compares it with Integer.equals,
		 * so two separately boxed 1000 values still match, although == on them would compare
		 * references.
		 */
		private Integer numerator;
		private Integer denominator;
		/**
		 * Starts as the string "1" for every new row. It stays until setConverttype replaces it,
		 * and it is part of equality and hashing.
		 */
		private String converttype = "1";
		private String appscen;
		private String measureunitid_number;
		private String desmuid_number;
		/**
		 * Declared last, so it is compared and hashed last in this class, unlike the other nested
		 * classes where id comes first.
		 */
		private String id;

		public Integer getNumerator() {
			return this.numerator;
		}

		public Integer getDenominator() {
			return this.denominator;
		}

		public String getConverttype() {
			return this.converttype;
		}

		public String getAppscen() {
			return this.appscen;
		}

		public String getMeasureunitid_number() {
			return this.measureunitid_number;
		}

		public String getDesmuid_number() {
			return this.desmuid_number;
		}

		public String getId() {
			return this.id;
		}

		/**
		 * Stores the boxed value as given. Null is allowed and is treated as equal only to another
		 * null.
		 */
		public void setNumerator(Integer numerator) {
			this.numerator = numerator;
		}

		public void setDenominator(Integer denominator) {
			this.denominator = denominator;
		}

		/**
		 * Replaces the preset value. Setting null makes the row equal only to other rows whose
		 * converttype is also null.
		 */
		public void setConverttype(String converttype) {
			this.converttype = converttype;
		}

		public void setAppscen(String appscen) {
			this.appscen = appscen;
		}

		public void setMeasureunitid_number(String measureunitid_number) {
			this.measureunitid_number = measureunitid_number;
		}

		public void setDesmuid_number(String desmuid_number) {
			this.desmuid_number = desmuid_number;
		}

		public void setId(String id) {
			this.id = id;
		}

		/**
		 * Checks the fields in declaration order: numerator, denominator, converttype, appscen,
		 * measureunitid_number, desmuid_number, id. Each test is null-safe and returns false at
		 * the first difference.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof ErpPurchaseMaterialVO.Entryentity)) {
				return false;
			} else {
				ErpPurchaseMaterialVO.Entryentity other = (ErpPurchaseMaterialVO.Entryentity) o;
				if (!other.canEqual(this)) {
					return false;
				} else {
					// Uses equals rather than == on the boxed values. == would compare references,
					// which can differ for equal values outside Integer's small cached range.
					numeratorMatches:
					{
						Object this$numerator = this.getNumerator();
						Object other$numerator = other.getNumerator();
						if (this$numerator == null) {
							if (other$numerator == null) {
								break numeratorMatches;
							}
						} else if (this$numerator.equals(other$numerator)) {
							break numeratorMatches;
						}

						return false;
					}

					// Same null-safe equals on the boxed denominator. A null here never matches a
					// non-null value such as 0.
					Object this$denominator = this.getDenominator();
					Object other$denominator = other.getDenominator();
					if (this$denominator == null) {
						if (other$denominator != null) {
							return false;
						}
					} else if (!this$denominator.equals(other$denominator)) {
						return false;
					}

					// The preset "1" means two default rows match on this field without either
					// setter being called.
					Object this$converttype = this.getConverttype();
					Object other$converttype = other.getConverttype();
					if (this$converttype == null) {
						if (other$converttype != null) {
							return false;
						}
					} else if (!this$converttype.equals(other$converttype)) {
						return false;
					}

					appscenMatches:
					{
						Object this$appscen = this.getAppscen();
						Object other$appscen = other.getAppscen();
						if (this$appscen == null) {
							if (other$appscen == null) {
								break appscenMatches;
							}
						} else if (this$appscen.equals(other$appscen)) {
							break appscenMatches;
						}

						return false;
					}

					measureunitidNumberMatches:
					{
						Object this$measureunitid_number = this.getMeasureunitid_number();
						Object other$measureunitid_number = other.getMeasureunitid_number();
						if (this$measureunitid_number == null) {
							if (other$measureunitid_number == null) {
								break measureunitidNumberMatches;
							}
						} else if (this$measureunitid_number.equals(other$measureunitid_number)) {
							break measureunitidNumberMatches;
						}

						return false;
					}

					Object this$desmuid_number = this.getDesmuid_number();
					Object other$desmuid_number = other.getDesmuid_number();
					if (this$desmuid_number == null) {
						if (other$desmuid_number != null) {
							return false;
						}
					} else if (!this$desmuid_number.equals(other$desmuid_number)) {
						return false;
					}

					Object this$id = this.getId();
					Object other$id = other.getId();
					if (this$id == null) {
						if (other$id != null) {
							return false;
						}
					} else if (!this$id.equals(other$id)) {
						return false;
					}

					return true;
				}
			}
		}

		protected boolean canEqual(Object other) {
			return other instanceof ErpPurchaseMaterialVO.Entryentity;
		}

		/**
		 * Hashes the fields in the same order as equals. Integer.hashCode is the int value itself,
		 * so a numerator of 3 adds 3, while a null numerator adds 43.
		 */
		@Override
		public int hashCode() {
			int PRIME = 59;
			int result = 1;
			Object $numerator = this.getNumerator();
			result = result * 59 + ($numerator == null ? 43 : $numerator.hashCode());
			Object $denominator = this.getDenominator();
			result = result * 59 + ($denominator == null ? 43 : $denominator.hashCode());
			Object $converttype = this.getConverttype();
			result = result * 59 + ($converttype == null ? 43 : $converttype.hashCode());
			Object $appscen = this.getAppscen();
			result = result * 59 + ($appscen == null ? 43 : $appscen.hashCode());
			Object $measureunitid_number = this.getMeasureunitid_number();
			result = result * 59 + ($measureunitid_number == null ? 43 : $measureunitid_number.hashCode());
			Object $desmuid_number = this.getDesmuid_number();
			result = result * 59 + ($desmuid_number == null ? 43 : $desmuid_number.hashCode());
			Object $id = this.getId();
			result = result * 59 + ($id == null ? 43 : $id.hashCode());
			return result;
		}

		/**
		 * Prints the numerator and denominator as their numbers, or as "null" when unset, followed
		 * by the codes and id.
		 */
		@Override
		public String toString() {
			return "ErpPurchaseMaterialVO.Entryentity(numerator=" + this.getNumerator() + ", denominator=" + this.getDenominator() + ", converttype=" + this.getConverttype() + ", appscen=" + this.getAppscen() + ", measureunitid_number=" + this.getMeasureunitid_number() + ", desmuid_number=" + this.getDesmuid_number() + ", id=" + this.getId() + ")";
		}
	}

	/**
	 * Row type for the serviceattribute list: an id and a number, both strings. Equality and
	 * hashing cover both fields in that order.
	 */
	public static class Serviceattribute {
		private String id;
		private String number;

		public String getId() {
			return this.id;
		}

		public String getNumber() {
			return this.number;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		/**
		 * Same pattern as the other rows: identity, type, canEqual, then id and number with
		 * null-safe comparison.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof ErpPurchaseMaterialVO.Serviceattribute)) {
				return false;
			} else {
				ErpPurchaseMaterialVO.Serviceattribute other = (ErpPurchaseMaterialVO.Serviceattribute) o;
				if (!other.canEqual(this)) {
					return false;
				} else {
					idMatches:
					{
						Object this$id = this.getId();
						Object other$id = other.getId();
						if (this$id == null) {
							if (other$id == null) {
								break idMatches;
							}
						} else if (this$id.equals(other$id)) {
							break idMatches;
						}

						return false;
					}

					Object this$number = this.getNumber();
					Object other$number = other.getNumber();
					if (this$number == null) {
						if (other$number != null) {
							return false;
						}
					} else if (!this$number.equals(other$number)) {
						return false;
					}

					return true;
				}
			}
		}

		protected boolean canEqual(Object other) {
			return other instanceof ErpPurchaseMaterialVO.Serviceattribute;
		}

		/**
		 * With both fields null, this gives 6061, the same as an empty Auxptyentry. Hash values
		 * alone do not tell row types apart; equals does, through its instanceof check.
		 */
		@Override
		public int hashCode() {
			int PRIME = 59;
			int result = 1;
			Object $id = this.getId();
			result = result * 59 + ($id == null ? 43 : $id.hashCode());
			Object $number = this.getNumber();
			result = result * 59 + ($number == null ? 43 : $number.hashCode());
			return result;
		}

		/**
		 * Names the outer and inner class in the output, as the sibling row classes do.
		 */
		@Override
		public String toString() {
			return "ErpPurchaseMaterialVO.Serviceattribute(id=" + this.getId() + ", number=" + this.getNumber() + ")";
		}
	}
}
