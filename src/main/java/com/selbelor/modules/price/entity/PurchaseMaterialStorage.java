/*
 * Maps one row of the purchase_material_storage table, which holds a supplier's stock for a
 * material, keyed by material number and supplier account. It adds a data version, a stock value
 * and four spare columns. The fields carry MyBatis-Plus column mappings, Excel export headings,
 * Swagger descriptions and length limits. Setters return the instance so calls can be chained, and
 * the value methods read every field through its getter.
 */
package com.selbelor.modules.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 供应商物料库存
 */
@TableName("purchase_material_storage")
@ApiModel(value="purchase_material_storage对象", description="供应商物料库存")
public class PurchaseMaterialStorage extends BaseEntity {
	/**
	 * Fixed serialization version for this class; changing it makes earlier serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**物料编码*/
	@Excel(name = "物料编码", width = 15)
    @TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position = 23)
	@SrmLength(max = 100)
	private String materialNumber;

	/**供应商ELS账号*/
	@Excel(name = "供应商ELS账号", width = 15)
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 15)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**数据版本*/
    @TableField(value = "data_version")
	private Integer dataVersion;
	
	/**库存*/
    @TableField(value = "storage")
	private String storage;
	
	/**备用字段1*/
    @TableField(value = "fbk1")
	private String fbk1;
	
	/**备用字段2*/
    @TableField(value = "fbk2")
	private String fbk2;
	
	/**备用字段3*/
    @TableField(value = "fbk3")
	private String fbk3;
	
	/**备用字段4*/
    @TableField(value = "fbk4")
	private String fbk4;

	/**
	 * Material code, mapped to material_number; SrmLength caps it at 100 characters.
	 */
	public String getMaterialNumber(){
		return materialNumber;
	}

	/**
	 * Supplier account, mapped to to_els_account; SrmLength caps it at 50 characters.
	 */
	public String getToElsAccount(){
		return toElsAccount;
	}

	public Integer getDataVersion(){
		return dataVersion;
	}

	/**
	 * Stock is kept and returned as a String, so any numeric meaning is up to the caller.
	 */
	public String getStorage(){
		return storage;
	}

	public String getFbk1(){
		return fbk1;
	}

	public String getFbk2(){
		return fbk2;
	}

	public String getFbk3(){
		return fbk3;
	}

	public String getFbk4(){
		return fbk4;
	}

	/**
	 * Each setter returns this, so a row can be built in one expression, e.g. new
	 * PurchaseMaterialStorage().setMaterialNumber(m).setToElsAccount(a).
	 */
	public PurchaseMaterialStorage setMaterialNumber(final String materialNumber){
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseMaterialStorage setToElsAccount(final String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseMaterialStorage setDataVersion(final Integer dataVersion){
		this.dataVersion = dataVersion;
		return this;
	}

	public PurchaseMaterialStorage setStorage(final String storage){
		this.storage = storage;
		return this;
	}

	public PurchaseMaterialStorage setFbk1(final String fbk1){
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseMaterialStorage setFbk2(final String fbk2){
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseMaterialStorage setFbk3(final String fbk3){
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseMaterialStorage setFbk4(final String fbk4){
		this.fbk4 = fbk4;
		return this;
	}

	/**
	 * Lists all eight fields declared here in declaration order, with nulls printed as "null".
	 */
	public String toString(){
		return "PurchaseMaterialStorage(materialNumber=" + this.getMaterialNumber() + ", toElsAccount=" + this.getToElsAccount() + ", dataVersion=" + this.getDataVersion() + ", storage=" + this.getStorage() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ")";
	}

	/**
	 * Two objects are equal when each of the eight fields declared here is equal, where two nulls
	 * count as equal; inherited fields are not compared.
	 */
	public boolean equals(final Object o){
		if(o == this) return true;
		if(!(o instanceof PurchaseMaterialStorage)) return false;
		final PurchaseMaterialStorage other = (PurchaseMaterialStorage) o;
		// Asking the other object's canEqual keeps the result symmetric when a subclass overrides
		// canEqual to refuse plain instances.
		if(!other.canEqual((Object) this)) return false;
		// Compares dataVersion first, then the key fields, then storage and the spare fields,
		// stopping at the first mismatch.
		final Object this$dataVersion = this.getDataVersion();
		final Object other$dataVersion = other.getDataVersion();
		if(this$dataVersion == null ? other$dataVersion != null : !this$dataVersion.equals(other$dataVersion))
			return false;
		final Object this$materialNumber = this.getMaterialNumber();
		final Object other$materialNumber = other.getMaterialNumber();
		if(this$materialNumber == null ? other$materialNumber != null
				: !this$materialNumber.equals(other$materialNumber)) return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if(this$toElsAccount == null ? other$toElsAccount != null
				: !this$toElsAccount.equals(other$toElsAccount)) return false;
		final Object this$storage = this.getStorage();
		final Object other$storage = other.getStorage();
		if(this$storage == null ? other$storage != null : !this$storage.equals(other$storage)) return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		if(this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if(this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if(this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if(this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		return true;
	}

	/**
	 * Hook for the symmetry check in equals; a subclass that adds fields to equality should
	 * override it.
	 */
	protected boolean canEqual(final Object other){
		return other instanceof PurchaseMaterialStorage;
	}

	/**
	 * Folds the same fields that equals compares, so equal objects get equal hashes.
	 */
	public int hashCode(){
		final int PRIME = 59;
		int result = 1;
		final Object $dataVersion = this.getDataVersion();
		// Each step multiplies by 59 and adds the field hash, or 43 for null; with every field
		// null, the first step gives 1*59+43=102 and the second gives 102*59+43=6061.
		result = result * PRIME + ($dataVersion == null ? 43 : $dataVersion.hashCode());
		final Object $materialNumber = this.getMaterialNumber();
		result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $storage = this.getStorage();
		result = result * PRIME + ($storage == null ? 43 : $storage.hashCode());
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		return result;
	}
}
