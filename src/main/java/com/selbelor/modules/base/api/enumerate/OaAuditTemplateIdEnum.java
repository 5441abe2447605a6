/*
 * Maps each audit template code to the name of the bean that handles it, and offers a lookup from
 * code to bean name plus a list of every code. Both static helpers walk values() in declaration
 * order, so if two constants shared a code, the first one declared would win.
 */
package com.selbelor.modules.base.api.enumerate;

import java.util.ArrayList;
import java.util.List;

public enum OaAuditTemplateIdEnum {
	GP8D("EAM_SB_QY", "purchaseGp8dRpcServiceImpl"),
	CONCESSION_APPLY("SRM_RBJS", "purchaseSupplierConcessionApplyRpcServiceImpl"),
	OA_APPEAL_APPROVAL("OA_APPEAL", "oaToSrmAppealResultNoticeServiceImpl"),
	OA_NONPRODUCTION("SRM_HGGYS_LFSB", "oaToSupplierMasterDataNonProductionImpl"),
	OA_PRODUCTION("SRM_XGYS_SP", "oaToSupplierMasterDataProductionImpl"),
	OA_CHANGE_SUPPLIER("SRM_GYS_GSXXBG", "oaToSupplierMasterDataChangeImpl"),
	CHANGE_APPLY_DOCUMENT("SRM_GCBG", "purchaseProcessConditionsChangeApplyRpcServiceImpl"),
	CHANGE_APPLY_EVIDENCE("SRM_GCBG_A82", "purchaseProcessConditionsChangeApplyEvidenceRpcServiceImpl"),
	TRIAD_TABLE("SRM_VAVESHY", "triadTableAuditRpcServiceImpl"),
	PAYMENT_APPLY("SRM_PAYMENT", "paymentApplyAuditRpcServiceImpl");
	
	private final String templateCode;
	private final String beanName;
	OaAuditTemplateIdEnum(String templateCode, String beanName) {
		this.templateCode =templateCode;
		this.beanName =beanName;
	}
	public String getTemplateCode() {
		return this.templateCode;
	}
	public String getBeanName() {
		return this.beanName;
	}
	
	/**
	 * Compares with case-sensitive equals on the stored code. A null argument or an unknown code
	 * falls through the loop and returns null, so callers must check the result before using the
	 * name.
	 */
	public static String getBeanNameByTemplateCode(String templateCode) {
		for(OaAuditTemplateIdEnum oaAuditTemplateIdEnum : OaAuditTemplateIdEnum.values()) {
			if(oaAuditTemplateIdEnum.getTemplateCode().equals(templateCode)) {
				return oaAuditTemplateIdEnum.getBeanName();
			}
		}
		return null;
	}
	/**
	 * Builds a new mutable list on each call, with one code per constant in declaration order,
	 * giving ten entries.
	 */
	public static List<String> getAllTemplateCode(){
		List<String> list = new ArrayList<String>();
		for(OaAuditTemplateIdEnum oaAuditTemplateIdEnum : OaAuditTemplateIdEnum.values()) {
			list.add(oaAuditTemplateIdEnum.getTemplateCode());
		}
		return list;
	}
}
