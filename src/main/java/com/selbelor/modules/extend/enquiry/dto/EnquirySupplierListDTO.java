/*
 * Carries one supplier row of an enquiry, linked to its enquiry by headId; Lombok @Data generates
 * the accessors, and chained setters return this so several fields can be set in one expression.
 */
package com.selbelor.modules.extend.enquiry.dto;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 询价单供应商信息
 */
@Data
@Accessors(chain = true)
public class EnquirySupplierListDTO extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**询价单主键ID*/
	private String headId;

	/**供应商ELS账号*/
	private String toElsAccount;

	/** 供应商代码 */
	private String supplierCode;

	/** 供应商名字 */
	private String supplierName;

	private String needCoordination;

	private String supplierPrincipal;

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

	/**拓展字段*/
	private String extendField;

}
