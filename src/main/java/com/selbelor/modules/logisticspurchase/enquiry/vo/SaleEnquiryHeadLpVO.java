/*
 * Carries a sale-side enquiry header together with its enquiry lines, supplier attachments,
 * attachment demand entries and subject file items, so the whole enquiry travels as one object.
 * @Valid on the first three lists makes bean validation cascade into each of their elements.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes this class's fields only and replaces the default empty lists
 * with whatever is passed, null included.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleEnquiryHeadLpVO extends SaleEnquiryHeadLp {
	
	private static final long serialVersionUID = 1L;

	//=========================== [询价行] start =================================
	@Valid
	@SrmObjGroupMsg(templateGroupName="询价行信息", templateGroupI18Key="i18n_title_RFQLineInformation")	
	private List<SaleEnquiryItemLp> saleEnquiryItemList = new ArrayList<>();
	//=========================== [询价行] end ===================================
	/**供应商附件*/
	@Valid
	private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();
	/**附件的需求部分*/
	@Valid
	private List<SaleAttachmentDemandDTO> saleAttachmentDemandList = new ArrayList<>();

	private List<SubjectFileItem> subjectFileItemList;
	
}
