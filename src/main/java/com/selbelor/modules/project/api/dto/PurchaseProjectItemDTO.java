/*
 * Carries one purchase-project item, identified by project number plus WBS number, as returned by
 * the item lookup in the RPC service; Lombok generates getters and setters, and the setters return
 * this so calls can be chained.
 */
package com.selbelor.modules.project.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseProjectItemDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	private String projectSign;

	private String projectNum;

	private String projectDefine;

	private String companyCode;

	private String factory;

	private String wbsNum;

	private String stufe;

	private String wbsName;

	private String vernr;

	@Dict(dicCode = "ProjectStatus")
	private String userStatus;

	private String systemStatus;

	private Date wbsCreate;

	private Date projectCreateTime;
	
}
