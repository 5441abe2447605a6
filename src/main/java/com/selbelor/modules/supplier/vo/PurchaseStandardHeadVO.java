/*
 * Extends the standard head entity with its item lines, its general attachments and its drawing
 * attachments, so a head and its children travel as one object.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseStandardHeadVO extends PurchaseStandardHead{

	private static final long serialVersionUID = 1L;
	
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchaseStandardItemList", templateGroupName = "检查单行信息", templateGroupI18Key = "i18n_title_checkSingleLineInformation")
	private List<PurchaseStandardItem> purchaseStandardItemList;
	/**
     *附件
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
    
    /**
     *图纸附件列表
     */
    private List<PurchaseAttachmentDTO> modelAttachmentList;

}
