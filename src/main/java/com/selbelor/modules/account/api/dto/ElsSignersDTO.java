/*
 * Holds one signing party's details as String fields, from account and identity data to seal
 * placement and flow status. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString. @Accessors(chain = true) makes each setter return this, so calls chain, as in new
 * ElsSignersDTO().setHeadId(a).setSignType(b). Because callSuper is false, equals, hashCode and
 * toString use only the fields declared here, so two objects differing only in inherited BaseDTO
 * state compare equal.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 流程模板参与方信息表
 */
@Data
@Accessors(chain = true)
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class ElsSignersDTO extends BaseDTO {
	
	/**
	 * A fixed value lets Java serialization accept older streams after compatible field edits;
	 * change it only when a field change breaks compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * republishHeadId
	 */
	private String headId;
	
	/**
	 * 企业平台账号
	 */
	private String busAccount;
	
	/**
	 * 企业ID
	 */
	private String enterpriseId;


	/**
	 * 第三方服务平台企业ID
	 */
	private String relationId;

	/**
	 * 企业名称
	 */
	private String enterpriseName;
	
	/**
	 * 营业执照企业
	 */
	private String loadingCompany;
	
	/**
	 * 公司代码
	 */
	private String companyCode;
	
	/**
	 * 公司名称
	 */
	private String companyName;
	
	/**
	 * 第三方服务平台子账号ID
	 */
	private String subAccountId;
	
	/**
	 * 第三方服务平台子账号
	 */
	private String subAccount;
	
	/**
	 * accountId
	 */
	private String accountId;
	
	/**
	 * 证件类型：
	 * ID：社会信用代码
	 * PERSON_ID：个人身份证
	 * ORG_ID：企业统一信用代码
	 * PASSPORT：个人护照
	 */
	private String idType;
	
	/**
	 * 证件号
	 */
	private String idNumber;
	

	/**
	 * 法人证件号
	 */
	private String orgLegalIdNumber;
	

	/**
	 * 法人名称
	 */
	private String orgLegalName;
	
	/**
	 * 组织机构代码
	 */
	private String orgId;
	
	/**
	 * 认证状态
	 * 0：未认证；1：已认证
	 */
	private String certificationStatus;
	
	/**
	 * 签署方类型：位/企业
	 */
	private String personType;
	
	/**
	 * 印章使用方名称
	 */
	private String filesName;
	
	/**
	 * 印章编号
	 */
	private String filesId;
	
	/**
	 * 签署方：发起方、接收方
	 */
	private String roleType;
	
	/**
	 * 印章Id
	 */
	private String sealIds;
	
	/**
	 * 盖章类型，1-关键字符、2-指定坐标
	 */
	private String signType;
	
	/**
	 * 1：first（首页）；2：end（结尾页）
	 */
	private String signArea;
	
	/**
	 * 关键字盖章需设置，设置盖章的关键字
	 */
	private String signWord;
	
	/**
	 * 是否自动签署，1-自动签署、2-手动签署
	 */
	private String autoSign;
	
	/**
	 * E签宝流程id
	 */
	private String flowId;
	
	/**
	 * E签宝签署状态
	 */
	private String esignStatus;
	
	/**
	 * 原因
	 */
	private String reason;
	
	/**
	 * 参与人类型
	 */
	private String actorIndentityType;

	/**
	 * 盖章坐标X，签名坐标，key-value对；signType为2时必填
	 */
	private String posX;
	
	/**
	 * 盖章坐标Y，签名坐标，key-value对；signType为2时必填
	 */
	private String posY;

	public ElsSignersDTO(){

	}
}
