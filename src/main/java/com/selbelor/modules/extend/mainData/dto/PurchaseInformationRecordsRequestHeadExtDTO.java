/*
 * A Lombok data object holding the header of a purchase information records request: template,
 * supplier, audit and publish settings, spare text fields, and purchasing organization and factory
 * codes. Lombok generates chained setters and an equals/hashCode that ignores BaseDTO's fields.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购信息主单
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseInformationRecordsRequestHeadExtDTO extends BaseDTO {
	/**
	 * Fixed version id, so serialized instances stay readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
	private	String	relationId	;
	private	String	templateNumber	;
	private	String	templateName	;
	private	Integer	templateVersion	;
	private	String	templateAccount	;
	private	String	requestNumber	;
	private	String	toElsAccount	;
	private	String	supplierCode	;
	private	String	supplierName	;
	private	String	busAccount	;
	private	String	status	;
	@Dict(dicCode = "createPriceType")
	private	String	createPriceType	;
	private	String	description	;
	private	String	flowId	;
	private	String	auditStatus	;
	/**
	 * The four flags below share the "yn" dictionary code.
	 */
	@Dict(dicCode = "yn")
	private	String	needAudit	;
	@Dict(dicCode = "yn")
	private String	needSaleConfirm	;
	@Dict(dicCode = "yn")
	private	String	autoPublish	;
	@Dict(dicCode = "yn")
	private	String	partGeneratedPrice	;
	@Dict(dicCode = "srmSendStatus")
	private	String	publishStatus	;
	private	String	workFlowType	;
	private	String	auditRemark	;
	private	String	confirmRemark	;
	/**
	 * fbk1 to fbk20 are spare string fields with no dictionary mapping.
	 */
	private	String	fbk1	;
	private	String	fbk2	;
	private	String	fbk3	;
	private	String	fbk4	;
	private	String	fbk5	;
	private	String	fbk6	;
	private	String	fbk7	;
	private	String	fbk8	;
	private	String	fbk9	;
	private	String	fbk10	;
	private	String	fbk11	;
	private	String	fbk12;
	private	String	fbk13;
	private	String	fbk14;
	private	String	fbk15;
	private	String	fbk16;
	private	String	fbk17;
	private	String	fbk18;
	private	String	fbk19;
	private	String	fbk20;

	private Integer participateQuantity;
	/**
	 * 信息维护类型
	 */
	@Dict(dicCode = "srmRecordsRequestType")
	private String recordsRequestType;
	/**
	 * The dicCode is a table condition, with ${purchaseOrg} filled in from this field; code "1000"
	 * with name "East" shows as "1000_East".
	 */
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private String purchaseOrg;
	/**
	 * Plain field, not set by the annotation above.
	 */
	private String purchaseOrgName;
	/**
	 * Uses the same table as purchaseOrg, but with the factory category.
	 */
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
			dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private String factory;
}
