/*
 * Holds a change request for a counterparty record, which JAXB writes as XML rooted at
 * relativeInfo. The ChangeInfo object becomes a changeInfo element, and the contact list becomes a
 * contacts element with one contactInfo child per KmRelativeContactDTO. No field is annotated, so
 * element names come from the public getter and setter pairs, and renaming an accessor renames its
 * XML element. ChangeInfo and the contact type implement Serializable; the outer class does not.
 */
package com.selbelor.modules.extend.api.dto.oa.request.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB needs the implicit no-argument constructor to create this class when unmarshalling, so a
 * constructor with parameters would need a no-argument one beside it. The same root name is used
 * by KmRelativeReqDTO, so the root element alone does not tell the two documents apart.
 */
@XmlRootElement(name = "relativeInfo")
public class KmRelativeChangeDTO {
	/**
	 * 基础资料部分
	 */
	private ChangeInfo changeInfo;
	
	/**
	 * 联系人信息部分
	 */
	private List<KmRelativeContactDTO> contactForms = new ArrayList();

	/**
	 * Static, so JAXB can create it without an outer instance; each non-null String property
	 * becomes a child element of changeInfo named after its getter.
	 */
	public static class ChangeInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		// 往来单位名称
		private String docSubject;
		// 往来单位性质
		private String character;
		// 第三方编号
		private String thirdNum;
		// 来源链接
		private String url;
		// 证件类型
		private String cerType;
		// 证件号码
		private String cerNum;
		// 法定代表人
		private String legalRepre;
		// 法定代表人手机号码
		private String legalTelephone;
		// 手机号码
		private String telephone;
		// 邮箱
		private String mail;
		// 传真
		private String fax;
		// 注册地址
		private String address;
		// 主负责人
		private String principal;
		// 主负责人电话
		private String prinTelephone;
		// 往来单位开户行
		private String bank;
		// 往来单位开户行账号
		private String bankNum;
		// 是否有效
		private String isEffective;
		// 数据来源
		private String source;
		// 往来单位简称
		private String relativeName;
		// 往来单位描述
		private String relativeDesc;
		// 主负责人证件类型
		private String principalCertype;
		// 主负责人证件号码
		private String principalCernum;
		// 法定代表人证件类型
		private String legalCerType;
		// 法定代表人证件编号
		private String legalCerNum;
		// 拓展表（模板ID）
		private String templateId;
		// 往来单位类型id
		private String relativeTypeId;
		// 所属行业
		private String industryId;
		//所属公司
		private String fdCompanyCodes;

		/**
		 * Maps to the fdCompanyCodes element; no setter in this class checks or trims its value,
		 * so whatever string is set is written out as is.
		 */
		public String getFdCompanyCodes() {
			return fdCompanyCodes;
		}
		public void setFdCompanyCodes(String fdCompanyCodes) {
			this.fdCompanyCodes = fdCompanyCodes;
		}
		public String getDocSubject() {
			return this.docSubject;
		}

		public void setDocSubject(String docSubject) {
			this.docSubject = docSubject;
		}

		public String getCharacter() {
			return this.character;
		}

		public void setCharacter(String character) {
			this.character = character;
		}

		public String getThirdNum() {
			return this.thirdNum;
		}

		public void setThirdNum(String thirdNum) {
			this.thirdNum = thirdNum;
		}

		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getCerType() {
			return this.cerType;
		}

		public void setCerType(String cerType) {
			this.cerType = cerType;
		}

		/**
		 * cerType and cerNum are separate properties; setting one never clears or checks the
		 * other.
		 */
		public String getCerNum() {
			return this.cerNum;
		}

		public void setCerNum(String cerNum) {
			this.cerNum = cerNum;
		}

		public String getLegalRepre() {
			return this.legalRepre;
		}

		public void setLegalRepre(String legalRepre) {
			this.legalRepre = legalRepre;
		}

		public String getLegalTelephone() {
			return this.legalTelephone;
		}

		public void setLegalTelephone(String legalTelephone) {
			this.legalTelephone = legalTelephone;
		}

		public String getTelephone() {
			return this.telephone;
		}

		public void setTelephone(String telephone) {
			this.telephone = telephone;
		}

		public String getMail() {
			return this.mail;
		}

		public void setMail(String mail) {
			this.mail = mail;
		}

		public String getFax() {
			return this.fax;
		}

		public void setFax(String fax) {
			this.fax = fax;
		}

		public String getAddress() {
			return this.address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getPrincipal() {
			return this.principal;
		}

		public void setPrincipal(String principal) {
			this.principal = principal;
		}

		public String getPrinTelephone() {
			return this.prinTelephone;
		}

		public void setPrinTelephone(String prinTelephone) {
			this.prinTelephone = prinTelephone;
		}

		public String getBank() {
			return this.bank;
		}

		public void setBank(String bank) {
			this.bank = bank;
		}

		public String getBankNum() {
			return this.bankNum;
		}

		public void setBankNum(String bankNum) {
			this.bankNum = bankNum;
		}

		/**
		 * The getter name getIsEffective gives the property and element name isEffective, matching
		 * the field; the value stays a String, so no true or false conversion happens when it is
		 * written.
		 */
		public String getIsEffective() {
			return this.isEffective;
		}

		public void setIsEffective(String isEffective) {
			this.isEffective = isEffective;
		}

		public String getSource() {
			return this.source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public String getRelativeName() {
			return this.relativeName;
		}

		public void setRelativeName(String relativeName) {
			this.relativeName = relativeName;
		}

		public String getRelativeDesc() {
			return this.relativeDesc;
		}

		public void setRelativeDesc(String relativeDesc) {
			this.relativeDesc = relativeDesc;
		}

		public String getPrincipalCertype() {
			return this.principalCertype;
		}

		public void setPrincipalCertype(String principalCertype) {
			this.principalCertype = principalCertype;
		}

		/**
		 * The element is principalCertype with a lower-case t, while the legal representative pair
		 * uses legalCerType, so element names differ in case between the two pairs.
		 */
		public String getPrincipalCernum() {
			return this.principalCernum;
		}

		public void setPrincipalCernum(String principalCernum) {
			this.principalCernum = principalCernum;
		}

		public String getLegalCerType() {
			return this.legalCerType;
		}

		public void setLegalCerType(String legalCerType) {
			this.legalCerType = legalCerType;
		}

		public String getLegalCerNum() {
			return this.legalCerNum;
		}

		public void setLegalCerNum(String legalCerNum) {
			this.legalCerNum = legalCerNum;
		}

		public String getTemplateId() {
			return this.templateId;
		}

		public void setTemplateId(String templateId) {
			this.templateId = templateId;
		}

		public String getRelativeTypeId() {
			return this.relativeTypeId;
		}

		public void setRelativeTypeId(String relativeTypeId) {
			this.relativeTypeId = relativeTypeId;
		}

		public String getIndustryId() {
			return this.industryId;
		}

		public void setIndustryId(String industryId) {
			this.industryId = industryId;
		}

		/**
		 * Prints docSubject through industryId in declaration order under the label BaseInfo;
		 * fdCompanyCodes is not part of the text.
		 */
		public String toString() {
			return "BaseInfo [docSubject=" + this.docSubject + ", character=" + this.character + ", thirdNum=" + this.thirdNum + ", url=" + this.url + ", cerType="
					+ this.cerType + ", cerNum=" + this.cerNum + ", legalRepre=" + this.legalRepre + ", legalTelephone=" + this.legalTelephone + ", telephone="
					+ this.telephone + ", mail=" + this.mail + ", fax=" + this.fax + ", address=" + this.address + ", principal=" + this.principal + ", prinTelephone="
					+ this.prinTelephone + ", bank=" + this.bank + ", bankNum=" + this.bankNum + ", isEffective=" + this.isEffective + ", source=" + this.source
					+ ", relativeName=" + this.relativeName + ", relativeDesc=" + this.relativeDesc + ", principalCertype=" + this.principalCertype
					+ ", principalCernum=" + this.principalCernum + ", legalCerType=" + this.legalCerType + ", legalCerNum=" + this.legalCerNum + ", templateId="
					+ this.templateId + ", relativeTypeId=" + this.relativeTypeId + ", industryId=" + this.industryId + "]";
		}
	}


	/**
	 * The annotations sit on the getter and bind the contactForms property: the list is written
	 * inside one contacts element, each entry as a contactInfo element, in list order.
	 */
	@XmlElementWrapper(name = "contacts")
	@XmlElement(name = "contactInfo")
	public List<KmRelativeContactDTO> getContactForms() {
		return this.contactForms;
	}
	
	/**
	 * Returns the held reference, which stays null until setChangeInfo is called.
	 */
	public ChangeInfo getChangeInfo() {
		return this.changeInfo;
	}
	
	/**
	 * Replaces the whole ChangeInfo reference; passing null makes JAXB leave the changeInfo
	 * element out.
	 */
	public void setChangeInfo(ChangeInfo baseInfo) {
		this.changeInfo = baseInfo;
	}

	/**
	 * Replaces the list that the getter returns; a null list makes JAXB omit the contacts wrapper,
	 * while the default empty list gives an empty contacts element.
	 */
	public void setContactForms(List<KmRelativeContactDTO> contactForms) {
		this.contactForms = contactForms;
	}
	
	/**
	 * Relies on ChangeInfo.toString, and on each contact's toString through the list's own
	 * toString; a null changeInfo prints as null.
	 */
	public String toString() {
		return "KmRelativeChangeVO [changeInfo=" + this.changeInfo + ", contactForms=" + this.contactForms + "]";
	}
}
