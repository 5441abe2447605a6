/*
 * A flat, serializable record that ties a subpackage to its tender project and carries the
 * purchasing enterprise, its contact details and the executor account. The Schema annotations
 * supply the field descriptions shown in generated OpenAPI documentation.
 */
package com.selbelor.modules.tender.project.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import lombok.Data;

/**
 * @desc   ：招标立项表VO对象
 */
@Data
public class PurchaseTenderProjectInfoVO implements Serializable {

	/**
	 * A fixed value keeps the serialized form's identity stable across field changes, so it must
	 * be changed by hand when a change breaks compatibility.
	 */
	private static final long serialVersionUID = 68185161083080189L;

	/**分包唯一标识*/
	@Schema(description = "分包唯一标识")
	private String subpackageId;

	/**分包名称*/
	@Schema(description = "分包名称")
	private String subpackageName;

	/**项目ID*/
	@Schema(description = "项目ID")
	private String tenderProjectId;

	/**项目立项ID*/
	@Schema(description = "项目立项ID")
	private String projectId;

	/**招标项目编号*/
	@Schema(description = "招标项目编号")
	private String tenderProjectNumber;

	/**招标项目名称*/
	@Schema(description = "招标项目名称")
	private String tenderProjectName;

	/**招标单位账号*/
	@Schema(description = "招标单位账号")
	private String purchaseEnterpriseAccount;
	/**招标单位名称*/
	@Schema(description = "招标单位名称")
	private String purchaseEnterpriseName;
	/**联系人*/
	@Schema(description = "联系人")
	private String contacts;
	/**联系人电话*/
	@Schema(description = "联系人电话")
	private String contactsPhone;

	/**采购单位执行人账号*/
	@Schema(description = "采购单位执行人账号")
	private String purchaseExecutorAccount;

}
