package com.selbelor.modules.base.api.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * The accessors of this class read and write its own lists, which stand in place of the parent's
 * same-named fields.
 */
@Data
@Accessors(chain = true)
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
