/*
 * Extends the sub-account DTO with four organization codes (purchase org, company, dept, factory),
 * an enterprise name and a list of user-organization links. Each code field's @Dict holds a SQL
 * condition whose ${field} placeholder names that field, scoped to one org_category_code. Its
 * display text comes from concat(org_code,'_',org_name), so code P01 with name East shows as
 * P01_East. Because callSuper is false, equals and hashCode ignore the inherited fields.
 */
package com.selbelor.modules.extend.api.dto.base;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ELS平台账户表DTO
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ElsSubAccountExtend extends ElsSubAccountDTO {

	/**采购组织ID*/
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String purchaseOrg;

	/**公司代码ID*/
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String company;

	/**dept部门ID*/
	@Dict(dicCode = "org_code = '${dept}' and org_category_code = 'dept'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String dept;

	/**factory工厂ID*/
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String factory;

	/**企业名称*/
	@TableField(exist = false)
	private String enterpriseName;

	private List<ElsUserOrgDTO> elsUserOrgList;

}
