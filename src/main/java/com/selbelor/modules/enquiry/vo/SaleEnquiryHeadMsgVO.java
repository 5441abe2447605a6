/*
 * Carries a sale enquiry head plus the data needed to send a message about it. That data is the
 * enquiry lines, an email title number, and a name, email and phone for both the purchase side and
 * the sale side. All head fields come from SaleEnquiryHead. Every added field starts null and is
 * set either through its setter or all at once by the full constructor. The getters and toString
 * only read these fields back, so nothing here checks or derives any value.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;

import java.util.List;

/**
  * @Description: 销售询价单头表消息发送对象
 */
public class SaleEnquiryHeadMsgVO extends SaleEnquiryHead {

	/**
	 * Unlike the other fields, this list is never defaulted; callers iterating it must handle
	 * null.
	 */
	private List<SaleEnquiryItem> itemList;

	/**
	 * Held as a plain string; nothing in this class formats or validates it.
	 */
	private String emailTitleNumber;

	/**
	 * Purchase-side contact details; the three fields are independent and any may be null.
	 */
	private String purchaseContractName;
	private String purchaseContractEmail;
	private String purchaseContractPhone;

	/**
	 * Sale-side contact details, mirroring the purchase-side trio above.
	 */
	private String saleContractName;
	private String saleContractEmail;
	private String saleContractPhone;

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getItemList.
	 */
	public void setItemList(List<SaleEnquiryItem> itemList){
		this.itemList = itemList;
	}
	public void setEmailTitleNumber(String emailTitleNumber){
		this.emailTitleNumber = emailTitleNumber;
	}
	public void setPurchaseContractName(String purchaseContractName){
		this.purchaseContractName = purchaseContractName;
	}
	public void setPurchaseContractEmail(String purchaseContractEmail){
		this.purchaseContractEmail = purchaseContractEmail;
	}
	public void setPurchaseContractPhone(String purchaseContractPhone){
		this.purchaseContractPhone = purchaseContractPhone;
	}
	public void setSaleContractName(String saleContractName){
		this.saleContractName = saleContractName;
	}
	public void setSaleContractEmail(String saleContractEmail){
		this.saleContractEmail = saleContractEmail;
	}
	public void setSaleContractPhone(String saleContractPhone){
		this.saleContractPhone = saleContractPhone;
	}
	public List<SaleEnquiryItem> getItemList(){
		return this.itemList;
	}
	public String getEmailTitleNumber(){
		return this.emailTitleNumber;
	}
	public String getPurchaseContractName(){
		return this.purchaseContractName;
	}
	public String getPurchaseContractEmail(){
		return this.purchaseContractEmail;
	}
	public String getPurchaseContractPhone(){
		return this.purchaseContractPhone;
	}
	public String getSaleContractName(){
		return this.saleContractName;
	}
	public String getSaleContractEmail(){
		return this.saleContractEmail;
	}
	public String getSaleContractPhone(){
		return this.saleContractPhone;
	}

    /**
     * Leaves every field declared here null; head fields get whatever SaleEnquiryHead's
     * no-argument constructor sets.
     */
    public SaleEnquiryHeadMsgVO() {
    }

    /**
     * Six String parameters sit in a row, so swapping two of them, for example a purchase email
     * with a sale email, still compiles and silently misassigns data.
     */
    public SaleEnquiryHeadMsgVO(List<SaleEnquiryItem> itemList, String emailTitleNumber, String purchaseContractName, String purchaseContractEmail, String purchaseContractPhone, String saleContractName, String saleContractEmail, String saleContractPhone) {
        this.itemList = itemList;
        this.emailTitleNumber = emailTitleNumber;
        this.purchaseContractName = purchaseContractName;
        this.purchaseContractEmail = purchaseContractEmail;
        this.purchaseContractPhone = purchaseContractPhone;
        this.saleContractName = saleContractName;
        this.saleContractEmail = saleContractEmail;
        this.saleContractPhone = saleContractPhone;
    }

    /**
     * Appends the superclass text first, then each added field via its getter; null fields print
     * as "null".
     */
    public String toString() {
        return "SaleEnquiryHeadMsgVO(super=" + super.toString() + ", itemList=" + this.getItemList() + ", emailTitleNumber=" + this.getEmailTitleNumber() + ", purchaseContractName=" + this.getPurchaseContractName() + ", purchaseContractEmail=" + this.getPurchaseContractEmail() + ", purchaseContractPhone=" + this.getPurchaseContractPhone() + ", saleContractName=" + this.getSaleContractName() + ", saleContractEmail=" + this.getSaleContractEmail() + ", saleContractPhone=" + this.getSaleContractPhone() + ")";
    }
}
