/*
 * Request object for starting a signing flow. It adds the purchaser and supplier signer lists to
 * the flow entity, and each signer carries its own signing actions. It also holds three attachment
 * lists, the report URL, a token and the contract type. Bean validation cascades into each element
 * of the five @Valid lists.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 发起签署流程VO
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class ElsEsignV3VO extends ElsEsignV3Flow{

	private static final long serialVersionUID = 1L;
	
	/**采购方授权代表人*/
	@Valid
	private List<ElsEsignV3SignersVO> purchaseSignersList;

    /**销售方授权代表人*/
	@Valid
	private List<ElsEsignV3SignersVO> saleSignersList;

    /**销售方附件*/
	@Valid
	private List<ElsEsignV3Attachment> saleAttachments;

    /**采购方附件*/
	@Valid
	private List<ElsEsignV3Attachment> purchaseAttachments;

    /**签署完成回传 附件*/
	@Valid
	private List<ElsEsignV3Attachment> returnAttachments;


    /**签署报告url*/
	private String reportUrl;

    /**token*/
	private String token;

    /**合同类型*/
	private String contractType;




}
