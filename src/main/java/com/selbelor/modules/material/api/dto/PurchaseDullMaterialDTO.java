/*
 * Carries one purchase material record as a Lombok data object whose setters return this for
 * chaining; equals and hashCode compare only the fields declared here, ignoring anything inherited
 * from BaseDTO.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * PurchaseDullMaterial DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseDullMaterialDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	private String version;

	private String factory;

	/**
	 * Quantity is a BigDecimal for exact decimal values, whereas orderQuantity below is kept as a
	 * plain String with no numeric parsing here.
	 */
	private BigDecimal quantity;

	private String hljNumber;

	private String materialNumber;

	private String materialName;

	private String versionStatus;
	private String orderQuantity;

	private String templateName;
	private String templateVersion;
	private String templateNumber;
	private String remark;

	/**
	 * Twenty generic String fields, fbk1 through fbk20, each with Lombok-generated chained
	 * accessors.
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
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;


}
