/*
 * Carries a template head with its group, config head, config item and attachment lists, and is
 * the model handed to the FreeMarker templates under the key data in generatorJs. The attachment
 * list starts empty with the no-argument constructor, but the all-argument constructor stores
 * whatever it is given, null included.
 */
package com.selbelor.modules.template.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class TemplateHeadVO extends TemplateHead {
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	/**模板组信息*/
	private List<TemplateGroup> templateGroupList;
	/**模板配置主信息*/
	private List<TemplateConfigHead> templateConfigHeadList;
	/**模板配置子信息*/
	private List<TemplateConfigItem> templateConfigItemList;
	/**附件集合*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
	
}
