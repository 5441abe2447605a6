/*
 * Holds a new counterparty request, which JAXB writes as XML rooted at relativeInfo. The XML has a
 * baseInfo element, a contacts list of contactInfo entries and an atts list of attInfo entries
 * built from AttachmentReqDTO objects. No field is annotated, so element names follow the public
 * getter and setter pairs. BaseInfo repeats the properties of ChangeInfo in KmRelativeChangeDTO
 * and adds fields for control company, partner status, audit period, business type, and industry
 * code and name. Both lists start empty, so a caller can add to a list returned by a getter
 * without calling its setter.
 */
package com.selbelor.modules.extend.api.dto.oa.request.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Shares the relativeInfo root name with KmRelativeChangeDTO; JAXB needs the implicit no-argument
 * constructor to create it.
 */
@XmlRootElement(name = "relativeInfo")
public class KmRelativeReqDTO {
	/**
	 * 基础资料部分
	 */
	private BaseInfo baseInfo;
	
	/**
	 * 联系人信息部分
	 */
	private List<KmRelativeContactDTO> contactForms = new ArrayList();
	  /**
     * 附件
     */
	private List<AttachmentReqDTO> attachmentForms = new ArrayList();
	/**
	 * Static nested, so JAXB can create it on its own; each non-null String property becomes a
	 * child element of baseInfo named after its getter.
	 */
	public static class BaseInfo implements Serializable {
        private static final long serialVersionUID = 1L;
		private String docSubject;
		private String character;
		private String thirdNum;
		private String url;
		private String cerType;
		private String cerNum;
		private String legalRepre;
		private String legalTelephone;
		private String telephone;
		private String mail;
		private String fax;
		private String address;
		private String principal;
		private String prinTelephone;
		private String bank;
		private String bankNum;
		/**
		 * isEffective is a String, not a Boolean like the contact flags, so its text is passed
		 * through exactly as set.
		 */
		private String isEffective;
		private String source;
		private String relativeName;
		private String relativeDesc;
		private String principalCertype;
		private String principalCernum;
		private String legalCerType;
		private String legalCerNum;
		private String templateId;
		private String relativeTypeId;
		private String industryId;
		//控股企业id
		private String fdControlCompany;
		//合作伙伴状态id
		private String fdPartyStatus;
		//周期
		private String fdAuditPeriod;
		//业务类型
		private String fdBusinessType;
		//所属行业编码
		private String fdMajorCode;
		//所属行业名称
		private String fdMajor;

		//所属公司
		private String fdCompanyCodes;

		/**
		 * fdCompanyCodes is one String; nothing here splits or checks its content.
		 */
		public String getFdCompanyCodes() {
			return fdCompanyCodes;
		}
		public void setFdCompanyCodes(String fdCompanyCodes) {
			this.fdCompanyCodes = fdCompanyCodes;
		}
		/**
		 * The fd-prefixed properties from here through getFdMajor bind to elements with the same
		 * fd names, because the getter names match the fields.
		 */
		public String getFdControlCompany() {
			return fdControlCompany;
		}
		public void setFdControlCompany(String fdControlCompany) {
			this.fdControlCompany = fdControlCompany;
		}
		public String getFdPartyStatus() {
			return fdPartyStatus;
		}
		public void setFdPartyStatus(String fdPartyStatus) {
			this.fdPartyStatus = fdPartyStatus;
		}
		public String getFdAuditPeriod() {
			return fdAuditPeriod;
		}
		public void setFdAuditPeriod(String fdAuditPeriod) {
			this.fdAuditPeriod = fdAuditPeriod;
		}
		public String getFdBusinessType() {
			return fdBusinessType;
		}
		public void setFdBusinessType(String fdBusinessType) {
			this.fdBusinessType = fdBusinessType;
		}
		/**
		 * fdMajorCode and fdMajor are separate strings next to industryId; nothing here keeps the
		 * code, the name and industryId in step.
		 */
		public String getFdMajorCode() {
			return fdMajorCode;
		}
		public void setFdMajorCode(String fdMajorCode) {
			this.fdMajorCode = fdMajorCode;
		}
		public String getFdMajor() {
			return fdMajor;
		}
		public void setFdMajor(String fdMajor) {
			this.fdMajor = fdMajor;
		}
		/**
		 * From docSubject onward the properties repeat those of ChangeInfo with the same names, so
		 * the two nested types produce matching element names for these fields.
		 */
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
		 * principalCernum and principalCertype use a lower-case n and t, unlike cerNum and
		 * legalCerType, and the XML element names keep that casing.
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
		 * Prints docSubject through industryId only; none of the fd-prefixed properties, including
		 * fdCompanyCodes, appear in the text.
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
	 * Bound on the getter: the contacts list is written as one contacts element holding a
	 * contactInfo element per entry, in list order.
	 */
	@XmlElementWrapper(name = "contacts")
	@XmlElement(name = "contactInfo")
	public List<KmRelativeContactDTO> getContactForms() {
		return this.contactForms;
	}
	
	/**
	 * Null until setBaseInfo is called; a null baseInfo is left out of the XML.
	 */
	public BaseInfo getBaseInfo() {
		return this.baseInfo;
	}
	
	public void setBaseInfo(BaseInfo baseInfo) {
		this.baseInfo = baseInfo;
	}

	/**
	 * Replaces the list reference; null drops the contacts wrapper from the output, while an empty
	 * list gives an empty contacts element.
	 */
	public void setContactForms(List<KmRelativeContactDTO> contactForms) {
		this.contactForms = contactForms;
	}
	
	/**
	 * Combines BaseInfo.toString with the toString of both lists, so each contact and attachment
	 * entry is printed through its own toString.
	 */
	public String toString() {
		return "KmRelativeReqVO [baseInfo=" + this.baseInfo + ", contactForms=" + this.contactForms + ", attachmentForms=" + this.attachmentForms + "]";
	}
	/**
	 * Attachments are wrapped in one atts element, with each AttachmentReqDTO written as an
	 * attInfo element in list order.
	 */
	@XmlElementWrapper(name = "atts")
	@XmlElement(name = "attInfo")
	public List<AttachmentReqDTO> getAttachmentForms() {
		return this.attachmentForms;
	}
	
	/**
	 * Same rule as setContactForms: the new list becomes the one the getter returns, and null
	 * removes the atts wrapper.
	 */
	public void setAttachmentForms(List<AttachmentReqDTO> attachmentForms) {
		this.attachmentForms = attachmentForms;
	}
}
