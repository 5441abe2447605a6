/*
 * Carries material master data between modules: number, name, description, stock, base and
 * sourcing units, and one extension field. Each setter returns this, so calls chain, e.g. new
 * PurchaseMaterialDTO().setMaterialNumber(n).setBaseUnit(u). The stock, base and sourcing units
 * are kept as separate strings, with no conversion between them. Equality and hash codes from
 * Lombok use only the fields declared here, because callSuper is false.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 物料主数据
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseMaterialDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**物料编码*/
	private String materialNumber;
	/**物料名称*/
	private String materialName;
	/**物料描述*/
	private String materialDesc;
	/**库存单位*/
	private String repertoryUnit;
	/**基本单位*/
	private String baseUnit;
	/**寻源单位*/
	private String purchaseUnit;
	/**扩展字段1*/
	private String fbk1;

	public String getMaterialNumber() {
		return materialNumber;
	}

	public String getMaterialName() {
		return materialName;
	}

	public String getMaterialDesc() {
		return materialDesc;
	}

	public String getRepertoryUnit() {
		return repertoryUnit;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public String getPurchaseUnit() {
		return purchaseUnit;
	}

	public String getFbk1() {
		return fbk1;
	}

	public PurchaseMaterialDTO setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseMaterialDTO setMaterialName(String materialName) {
		this.materialName = materialName;
		return this;
	}

	public PurchaseMaterialDTO setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public PurchaseMaterialDTO setRepertoryUnit(String repertoryUnit) {
		this.repertoryUnit = repertoryUnit;
		return this;
	}

	public PurchaseMaterialDTO setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
		return this;
	}

	public PurchaseMaterialDTO setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	/**
	 * This overrides a setFbk1 inherited from BaseDTO, so a call through a BaseDTO reference also
	 * lands here. It writes the fbk1 field declared in this class and narrows the return type so
	 * chaining keeps the subclass type.
	 */
	@Override
	public PurchaseMaterialDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
}
