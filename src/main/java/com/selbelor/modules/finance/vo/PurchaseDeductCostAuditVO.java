/*
 * Describes the header of a deduction audit request sent as JSON: applicant, application date,
 * description, material category, supplier confirmation, sender, document type and number, plus
 * detail data and attachments. fastjson writes most fields under the short keys in their JSONField
 * annotations. The details travel as a map under "details", and the attachments as a list of
 * PurchaseDeductCostAuditFileVO under "fjzlsc". The date is held twice, as deductTime and as text
 * in deductTimeStr, and only the text form has a JSONField key.
 */
package com.selbelor.modules.finance.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PurchaseDeductCostAuditVO  {

	private static final long serialVersionUID = 1L;
	/**申请人*/
    @ApiModelProperty(value = "申请人")
	@JSONField(name = "sqr")
	private String purchasePrincipal;
	/**申请日期*/
    @ApiModelProperty(value = "申请日期")
	private Date deductTime;
	/**申请日期*/
    @ApiModelProperty(value = "申请日期")
	@JSONField(name = "sqrq")
	private String deductTimeStr;
	/**基本情况描述*/
    @ApiModelProperty(value = "基本情况描述")
	@JSONField(name = "jbqkms")
	private String deductInstruction;
	/**物料分类*/
    @ApiModelProperty(value = "物料分类")
	@JSONField(name = "wlfl")
	private String cateName;
	/**供应商意见确认*/
    @ApiModelProperty(value = "供应商意见确认")
	@JSONField(name = "gyssfqr")
	private String requiredConfirmation;
	/**数据发送方*/
	@ApiModelProperty(value = "数据发送方",position = 42)
	@JSONField(name = "origin")
	private String origin;
    @ApiModelProperty(value = "单据类型")
	@JSONField(name = "djlx")
	private String documentType;
    @ApiModelProperty(value = "单据号")
	@JSONField(name = "djh")
	private String deductNumber;
    /**
     * Detail lines go in a free-form map rather than a list of PurchaseDeductCostAuditItemVO, so
     * its keys and value shapes are set by whoever fills it.
     */
    @ApiModelProperty(value = "明细")
	@JSONField(name = "details")
	private HashMap<String,Object> purchaseDeductCostAuditItemVOMap;
    /**
     * Each attachment element serializes with its own fjName and fjUrl keys.
     */
    @ApiModelProperty(value = "附件")
	@JSONField(name = "fjzlsc")
	private List<PurchaseDeductCostAuditFileVO> purchaseDeductCostAuditFileVOList;

	public void setPurchasePrincipal(final String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
	}

	/**
	 * Setting deductTime does not update deductTimeStr; the two are filled separately and can
	 * disagree.
	 */
	public void setDeductTime(final Date deductTime) {
		this.deductTime = deductTime;
	}

	public void setDeductTimeStr(final String deductTimeStr) {
		this.deductTimeStr = deductTimeStr;
	}

	public void setDeductInstruction(final String deductInstruction) {
		this.deductInstruction = deductInstruction;
	}

	public void setCateName(final String cateName) {
		this.cateName = cateName;
	}

	public void setRequiredConfirmation(final String requiredConfirmation) {
		this.requiredConfirmation = requiredConfirmation;
	}

	public void setOrigin(final String origin) {
		this.origin = origin;
	}

	public void setDocumentType(final String documentType) {
		this.documentType = documentType;
	}

	public void setDeductNumber(final String deductNumber) {
		this.deductNumber = deductNumber;
	}

	/**
	 * The map reference is stored as given, so later changes by the caller show up in this object.
	 */
	public void setPurchaseDeductCostAuditItemVOMap(final HashMap<String, Object> purchaseDeductCostAuditItemVOMap) {
		this.purchaseDeductCostAuditItemVOMap = purchaseDeductCostAuditItemVOMap;
	}

	/**
	 * As with the map, the list is kept by reference, not copied.
	 */
	public void setPurchaseDeductCostAuditFileVOList(final List<PurchaseDeductCostAuditFileVO> purchaseDeductCostAuditFileVOList) {
		this.purchaseDeductCostAuditFileVOList = purchaseDeductCostAuditFileVOList;
	}

	public String getPurchasePrincipal() {
		return purchasePrincipal;
	}

	/**
	 * With no JSONField, fastjson emits this under its field name deductTime, next to the sqrq
	 * text form.
	 */
	public Date getDeductTime() {
		return deductTime;
	}

	public String getDeductTimeStr() {
		return deductTimeStr;
	}

	public String getDeductInstruction() {
		return deductInstruction;
	}

	public String getCateName() {
		return cateName;
	}

	public String getRequiredConfirmation() {
		return requiredConfirmation;
	}

	public String getOrigin() {
		return origin;
	}

	public String getDocumentType() {
		return documentType;
	}

	public String getDeductNumber() {
		return deductNumber;
	}

	/**
	 * Returns the stored map itself; edits made through it change this object.
	 */
	public HashMap<String, Object> getPurchaseDeductCostAuditItemVOMap() {
		return purchaseDeductCostAuditItemVOMap;
	}

	public List<PurchaseDeductCostAuditFileVO> getPurchaseDeductCostAuditFileVOList() {
		return purchaseDeductCostAuditFileVOList;
	}

	public PurchaseDeductCostAuditVO() {
	}

	/**
	 * Arguments run in field order, from applicant through the attachment list, and both date
	 * forms must be passed.
	 */
	public PurchaseDeductCostAuditVO(final String purchasePrincipal, final Date deductTime, final String deductTimeStr, final String deductInstruction, final String cateName, final String requiredConfirmation,
									 final String origin, final String documentType, final String deductNumber,final HashMap<String,Object> purchaseDeductCostAuditItemVOMap,
									 final List<PurchaseDeductCostAuditFileVO> purchaseDeductCostAuditFileVOList
									 ) {
		this.purchasePrincipal = purchasePrincipal;
		this.deductTime = deductTime;
		this.deductTimeStr = deductTimeStr;
		this.deductInstruction = deductInstruction;
		this.cateName = cateName;
		this.requiredConfirmation = requiredConfirmation;
		this.origin = origin;
		this.documentType = documentType;
		this.deductNumber = deductNumber;
		this.purchaseDeductCostAuditItemVOMap = purchaseDeductCostAuditItemVOMap;
		this.purchaseDeductCostAuditFileVOList = purchaseDeductCostAuditFileVOList;
	}

	@Override
	public String toString() {
		// Nested details and attachments print through their own toString methods, so each
		// attachment element shows its fjName and fjUrl.
		return "PurchaseDeductCostAuditVO(super=" + super.toString() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", deductTime=" + this.getDeductTime() + ", deductTimeStr=" + this.getDeductTimeStr() + ", deductInstruction=" + this.getDeductInstruction() + ", cateName=" + this.getCateName() + ", requiredConfirmation=" + this.getRequiredConfirmation() + ", origin=" + this.getOrigin() + ", documentType=" + this.getDocumentType() + ", deductNumber=" + this.getDeductNumber() + ", purchaseDeductCostAuditItemVOMap=" + this.getPurchaseDeductCostAuditItemVOMap() + ", purchaseDeductCostAuditFileVOList=" + this.getPurchaseDeductCostAuditFileVOList() + ")";
	}
}
