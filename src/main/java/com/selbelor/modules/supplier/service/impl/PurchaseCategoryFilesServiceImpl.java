/*
 * Fills a supplier master record in place from purchase category file data. The category code is
 * read from fbk3, or from fbk2 when fbk3 is empty, and a remote lookup returns the category head.
 * Its levels are written back as "code_name" labels. Attachments for one level are then fetched
 * remotely, fbk4–fbk8 are cleared, and attachments with a recognised type refill them as
 * "id/fileName".
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.modules.categpryfile.api.dto.PurchaseCategoryFilesHeadViewDTO;
import com.selbelor.modules.extend.api.dto.base.PurchaseAttachmentExtendDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.rpc.service.CategoryFilesInvokeAttachmentExtRpcService;
import com.selbelor.modules.supplier.rpc.service.PurchaseCategoryFilesHeadRpcExtService;
import com.selbelor.modules.supplier.service.PurchaseCategoryFilesService;
import com.google.common.base.Strings;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购品类分类
 */
@Service
public class PurchaseCategoryFilesServiceImpl implements PurchaseCategoryFilesService {
	@Autowired
	CategoryFilesInvokeAttachmentExtRpcService categoryFilesInvokeAttachmentExtRpcService;
	@Autowired
	PurchaseCategoryFilesHeadRpcExtService purchaseCategoryFilesHeadRpcExtService;

	@Override
	public void additionalPurchaseCategoryFiles(SupplierMasterData supplierMasterData) {
		List<PurchaseAttachmentExtendDTO> purchaseAttachmentExtendDTOS = null;
		String level2 = supplierMasterData.getFbk2();
		String level3 = supplierMasterData.getFbk3();
		if (Strings.isNullOrEmpty(level2) && Strings.isNullOrEmpty(level3)){
			return;
		}
		if (!Strings.isNullOrEmpty(level3)){
			//有三级
			PurchaseCategoryFilesHeadViewDTO purchaseCategoryFilesHeadViewDTO = purchaseCategoryFilesHeadRpcExtService.getCategoryFilesHeadByLevel2(level3);
			// With a third-level code, attachments come from the head's second-level id. fbk1,
			// fbk2 and fbk3 then get the third, second and first level labels; for example, third
			// code T1 with name Pumps gives fbk1 = "T1_Pumps".
			String categoryFilesId = purchaseCategoryFilesHeadViewDTO.getSecondId();
			purchaseAttachmentExtendDTOS = categoryFilesInvokeAttachmentExtRpcService.selectPurchaseAttachmentByMainId(categoryFilesId);
			//给fbk1 2 3赋值
			supplierMasterData.setFbk1(purchaseCategoryFilesHeadViewDTO.getThirdCode() + "_" + purchaseCategoryFilesHeadViewDTO.getThirdName());
			supplierMasterData.setFbk2(purchaseCategoryFilesHeadViewDTO.getSecondCode() + "_" + purchaseCategoryFilesHeadViewDTO.getSecondName());
			supplierMasterData.setFbk3(purchaseCategoryFilesHeadViewDTO.getFirstCode() + "_" + purchaseCategoryFilesHeadViewDTO.getFirstName());
		}else {
			//无三级，只有二级
			PurchaseCategoryFilesHeadViewDTO purchaseCategoryFilesHeadViewDTO = purchaseCategoryFilesHeadRpcExtService.getCategoryFilesHeadByLevel2(level2);
			// With only fbk2 set, attachments come from the first-level id. fbk1 and fbk2 get the
			// second and first level labels, and fbk3 is left as it was.
			String categoryFilesId = purchaseCategoryFilesHeadViewDTO.getFirstId();
			purchaseAttachmentExtendDTOS = categoryFilesInvokeAttachmentExtRpcService.selectPurchaseAttachmentByMainId(categoryFilesId);
			//给fbk1 2 赋值
			supplierMasterData.setFbk1(purchaseCategoryFilesHeadViewDTO.getSecondCode() + "_" + purchaseCategoryFilesHeadViewDTO.getSecondName());
			supplierMasterData.setFbk2(purchaseCategoryFilesHeadViewDTO.getFirstCode() + "_" + purchaseCategoryFilesHeadViewDTO.getFirstName());
		}

		//先清空4-8
		cleanSupplierMasterFBK(supplierMasterData);
		//给fbk4-8赋值
		for (PurchaseAttachmentExtendDTO purchaseAttachmentExtendDTO : purchaseAttachmentExtendDTOS){
			// An entry without a type cannot map to a field. Skipping it also keeps null out of
			// the string switch below, which would throw.
			if(Strings.isNullOrEmpty(purchaseAttachmentExtendDTO.getCategoryFileType())){
				continue;
			}
			// Each known type fills one field; for example, id 42 with spec.pdf gives
			// "42/spec.pdf". Unknown types are ignored, and when two attachments share a type the
			// later one wins.
			switch (purchaseAttachmentExtendDTO.getCategoryFileType()){
				case "professionScoreStandard":
					supplierMasterData.setFbk4(purchaseAttachmentExtendDTO.getId() + "/" + purchaseAttachmentExtendDTO.getFileName());
					break;
				case "alternativeAuditScore":
					supplierMasterData.setFbk5(purchaseAttachmentExtendDTO.getId() + "/" + purchaseAttachmentExtendDTO.getFileName());
					break;
				case "interviewEvaluation":
					supplierMasterData.setFbk6(purchaseAttachmentExtendDTO.getId() + "/" + purchaseAttachmentExtendDTO.getFileName());
					break;
				case "categoryIContractorAccessReview":
					supplierMasterData.setFbk7(purchaseAttachmentExtendDTO.getId() + "/" + purchaseAttachmentExtendDTO.getFileName());
					break;
				case "outsourcingRecommendInfo":
					supplierMasterData.setFbk8(purchaseAttachmentExtendDTO.getId() + "/" + purchaseAttachmentExtendDTO.getFileName());
					break;
				default:
					break;
			}
		}
	}

	private void cleanSupplierMasterFBK(SupplierMasterData supplierMasterData) {
		supplierMasterData.setFbk4(null);
		supplierMasterData.setFbk5(null);
		supplierMasterData.setFbk6(null);
		supplierMasterData.setFbk7(null);
		supplierMasterData.setFbk8(null);
	}
}
