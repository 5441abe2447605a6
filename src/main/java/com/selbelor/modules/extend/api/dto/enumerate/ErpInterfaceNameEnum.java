/*
 * Maps ERP interface identifier strings to Chinese descriptions, one enum constant per interface,
 * covering supplier, goods, purchase order and finance exchanges. Callers read a constant's
 * identifier or description directly, or pass an identifier to getByValue to look up its
 * description.
 */
package com.selbelor.modules.extend.api.dto.enumerate;

public enum ErpInterfaceNameEnum {
	/*供应商拓展信息*/
	SUPPLIER_DATA_MASTER_EXPAND("supplierMasterDataToErp","供应商拓展信息"),
	/*委托书管理*/
	SUPPLIER_DATA_MASTER_PROXY_MANAGEMENT("supplierMasterDataProxyManageToErp","委托书管理"),
	/*供应商委托人*/
	SUPPLIER_DATA_MASTER_PROXY("supplierMasterDataProxyToErp","供应商委托人"),
	/*供应商联系人*/
	SUPPLIER_DATA_MASTER_CONTACT("supplierMasterDataContactToErp","供应商联系人"),
	/*供应商发货人*/
	SUPPLIER_DATA_MASTER_SHIPPER("supplierMasterDataShipperToErp","供应商发货人"),
	/*供应商首营标记*/
	SUPPLIER_DATA_MASTER_FIRST_FlAG("supplierFlagFirstSrmToErp","供应商首营"),
	/*供应商首营证照*/
	SUPPLIER_DATA_FIRST_LICENSES("supplierFlagFirstLicensesSrmToErp","供应商首营证照"),
	/*商品证照管理*/
	GOODS_LICENSE_MANAGER("goodsLiscenseManagerToErp","货品证照管理"),
	/*商品证照图片*/
	GOODS_LICENSE_PICETURE("goodsLicensePictureToErp","货品证照图片"),
	/*商品首营*/
	GOODS_FIRST_FLAG("goodsFirstFlagToErp","货品首营"),
	/*商品主数据*/
	GOODS_MASTER_DATA("goodsMasterDataToErp","货品主数据"),
	/*货品四级分类*/
	GOODS_FOUR_LEVEL_CLASSIFICATION("goodsFourLevelClassificationToERP","货品四级分类"),
	/*采购订单*/
	PURCHASE_ORDER_DATA("purchaseOrderDataToErp","采购订单"),
	/*供应商单品协议*/
	SUPPLIER_PFT_SINGLE_DATA("purchasePftConferSingleToErp","供应商单品协议"),
	/*供应商协议*/
	SUPPLIER_CONFER_DATA("purchaseSupplierConferToErp","供应商一次性协议"),
	/*供应商备案*/
	SUPPLIER_RECORD_DATA("purchaseSupplierRecordToErp","供应商备案"),

	/*采购订单细单查询*/
	QUERY_ORDER_DETAIL("queryOrderDetail"," 采购订单细单数量查询"),

	/*订单关闭*/
	PURHCASE_ORDER_CLOSING("purchaseOrderClosing","采购订单关闭"),

	
	/*财务接口*/
	
	/*供应商银行信息*/
	SUPPLIER_BANKE_INFO("supplierBankInfoToErp","供应商发票信息接口（银行信息）"),
	/*付款申请同步ERP*/
	APYMENTAPPLY_PUSH_ERP("apymentApplyPushErp","预付款（付款申请同步推送ERP）"),
	/*付款申请同步ERP*/
	PAYMENTAPPLY_PUSH_ERP("paymentApplyToErp","付款单"),
	/*付款申请同步ERP*/
	PUSH_RECONCILIATION_ERP("pushReconciliationErp","对账单，采购结算单（付款申请同步推送ERP）"),
	
	/**结算单明细查询接口（拉取ERP）**/
	OBTAIN_PURCHASE_SETTLEMENT_DETAIL("obtainPurchaseSettlementDetailFromErp","结算单明细查询接口（拉取ERP）"),

	/**采购单明细查询接口（拉取ERP）**/
	OBATIN_PURCHASE_DETAIL("obatinPurchaseDetailFromErp","采购单明细查询接口（拉取ERP）"),

	/**采购付款单明细查询接口（拉取ERP）**/
	OBATIN_PURCHASE_PAYMENT_DETAIL("obatinPurchasePaymentDetailFromErp","采购付款单明细查询接口（拉取ERP）"),
	
	/**进货未结算单明细查询接口（拉取ERP）**/
	OBTAIN_PURCHASE_OUTSTANDING_DETAIL("obtainPurchaseOutstandingDetailFromErp","进货未结算单明细查询接口（拉取ERP）"),

	/**结算单明细取消接口（ERP取消）**/
	CANCEL_PURCHASE_SETTLEMENT_DETAIL("cancelPurchaseSettlementDetailFromErp","结算单明细取消接口（ERP取消）"),

	/**采购单明细取消接口（ERP取消）**/
	CANCEL_PURCHASE_DETAIL("cancelPurchaseDetailFromErp","采购单明细取消接口（ERP取消）"),

	/**采购付款单明细取消接口（ERP取消）**/
	CANCEL_PURCHASE_PAYMENT_DETAIL("cancelPurchasePaymentDetailFromErp","采购付款单明细取消接口（ERP取消）");
	
	
	/**
	 * Identifier of the interface, matched exactly and case-sensitively by getByValue.
	 */
	private final String value;
	/**
	 * Human-readable label returned by getByValue; it plays no part in matching.
	 */
	private final String desc;

	ErpInterfaceNameEnum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	public String getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Scans values() in declaration order and returns the description of the first constant whose
	 * value equals the argument, so each lookup is one linear pass over all constants. For
	 * example, "paymentApplyToErp" stops at PAYMENTAPPLY_PUSH_ERP and returns "付款单".
	 */
	public static String getByValue(String value){
		for(ErpInterfaceNameEnum enums : values()){
			// Because equals is called on the argument, a null value throws NullPointerException
			// rather than returning null, and "PaymentApplyToErp" would not match.
			if(value.equals(enums.getValue())){
				return enums.getDesc();
			}
		}
		// An unknown identifier yields null, so callers must check the result before using it.
		return null;
	}
}
