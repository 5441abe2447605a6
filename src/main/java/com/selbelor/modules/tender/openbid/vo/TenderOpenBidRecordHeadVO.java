/*
 * Extends the open-bid record summary head with its supplier rows and attachment rows, so the
 * whole summary travels as one object. Supplier rows use the supplier VO, so each row also brings
 * its own attachment list.
 */
package com.selbelor.modules.tender.openbid.vo;

import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 开标结果汇总主表
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class TenderOpenBidRecordHeadVO extends TenderOpenBidRecordHead {

	private static final long serialVersionUID = 1;

	/**开标结果供应商List*/
	private List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierList;

	/**开标结果附件汇总List*/
	private List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList;

}
