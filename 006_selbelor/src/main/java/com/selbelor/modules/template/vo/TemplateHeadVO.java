/*
 * Carries a template header together with its groups, header configs, row configs and purchase
 * attachments, so a whole template can be validated and handled as one object.
 */
package com.selbelor.modules.template.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
public class TemplateHeadVO extends TemplateHead {
	private static final long serialVersionUID = 1L;
	
	@Valid
	@SrmObjGroupMsg(templateGroupName="分组配置",templateGroupI18Key="i18n_title_groupConfig")
	private List<TemplateGroup> templateGroupList;
	@Valid
	@SrmObjGroupMsg(templateGroupName="表头配置",templateGroupI18Key="i18n_title_headerConfig")
	private List<TemplateConfigHead> templateConfigHeadList;
	@Valid
	@SrmObjGroupMsg(templateGroupName="表行配置",templateGroupI18Key="i18n_title_tablerowsConfig")
	private List<TemplateConfigItem> templateConfigItemList;
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	
}
