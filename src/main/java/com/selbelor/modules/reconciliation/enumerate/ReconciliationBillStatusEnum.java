/*
 * Statuses of a reconciliation bill, each pairing a stored value string from "0" to "12" with a
 * Chinese label. The enum has no lookup by value, so callers compare strings against getValue().
 */
package com.selbelor.modules.reconciliation.enumerate;

/**
 * 对账单状态
 */
public enum ReconciliationBillStatusEnum {

    /**
     * 采购发布发起对账时用
     */
    NEW("0","新建"),
    PUBLISH("1","发布中"),


    /**
     * 供应商接受采购的数据后用待确认，表示不能修改数据。
     */
    PURCHASDE_UNCONFIRMED("2","待采购确认"),

    /**
     * 采购提交后，待供应商确认
     */
    SALE_UNCONFIRMED("3","待供应商确认"),

    /**
     * 采购主动拒绝供应商已经提交的单据用
     */
    PURCHASDE_REFUSED("4","采购拒绝"),


    /**
     * 供应商主动拒绝采购自动创建的单据用
     */
    SALE_REFUSED("5","供应商拒绝"),

    /**
     * 当前单据没有成功开票数据，待开票状态，期望用户进行开票。
     */
    UNINVOICE("6","待开票"),

    /**
     * 主要用在 明细有数据，但是已经全部退款结束。
     */
    NOINVOICE("7","无需开票"),

    /**
     * 发票状态的待确认，需要用户对发票的对应关系再次确认
     */
    INVOICE_UNCONFIRMED("8","发票待确认"),

    /**
     * 发票已退回，供应商开票后发票验证不通过
     */
    INVOICE_RENTURNED("9","发票已退回"),


    /**
     * 用户在确认页面已进行人工确认，流向挂账
     */
    INVOICE_CONFIRMED("10","发票已确认"),

    /**
     * 对账单作废
     */
    RENTURNED("11","已作废"),
    /**
     * The last constant, carrying the highest value "12". It has no doc comment, unlike the other
     * constants from PURCHASDE_UNCONFIRMED onward.
     */
    SOP_APPROVED("12","SOP已审批"),
    ;

    private String value;

    private String desc;

	ReconciliationBillStatusEnum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}
	
	public String getValue() {
		return value;
	}
   
	public String getDesc() {
		return desc;
	}

}
