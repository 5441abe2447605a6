package com.selbelor.modules.base.api.dto;

import java.util.List;

/**
 * No accessors are declared here. Inherited getters and setters read and write the parent's lists,
 * not these same-named fields.
 */
public class TemplateHeadPOJO extends TemplateHeadDTO {
	
	/**模板分组（与父类同名字段相互遮蔽）*/
	private List<TemplateGroupDTO> templateGroupList;
	
	/**模板表头字段*/
	private List<TemplateConfigHeadDTO> templateConfigHeadList;
	
	/**模板表体字段*/
	private List<TemplateConfigItemDTO> templateConfigItemList;

	/**附件列表*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;


}
