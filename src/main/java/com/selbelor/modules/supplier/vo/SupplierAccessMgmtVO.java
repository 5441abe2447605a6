/*
 * Aggregates a supplier access or management record with the supplier's enterprise info, portrait
 * info and four child lists: reviews, inspection items, sample checks and attachments. Every added
 * field carries @Valid, so validating this object cascades into both nested objects and into each
 * list element. Null fields are skipped by that cascade.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtAttachment;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtInspection;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtSamplecheck;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商准入、管理资质信息供应商准入、管理表
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtVO extends SupplierAccessMgmt {

	/**
	 * Fixed serialization version. Lombok's all-args constructor takes the six fields below in
	 * declaration order, and toString prints the inherited fields too.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商基本信息*/
	@Valid
	private ElsEnterpriseInfoDTO elsEnterpriseInfo;

	/**供应商画像信息*/
	@Valid
	private SupplierPortraitInfoVO supplierPortraitInfo;

	/**审查*/
	@Valid
	private List<SupplierAccessMgmtQuareview> supplierAccessMgmtQuareviewList;
	/**检验项*/
	@Valid
	private List<SupplierAccessMgmtInspection> supplierAccessMgmtInspectionList;
	/**样品审核*/
	@Valid
	private List<SupplierAccessMgmtSamplecheck> supplierAccessMgmtSamplecheckList;
	/**附件*/
	@Valid
	private List<SupplierAccessMgmtAttachment> supplierAccessMgmtAttachmentList;
  
}
