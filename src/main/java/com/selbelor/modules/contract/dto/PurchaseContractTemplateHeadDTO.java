/*
 * Carries the head record of a purchase contract framework template: its numbers, names and
 * versions, type, status, approval state, workflow id, and purchasing group, organisation and
 * company codes with their names. Lombok generates accessors, equals, hashCode and toString, and
 * chained setters return the object itself.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 采购合同框架模板头表
 * </p>
 */
@Data
@Accessors(chain=true)
public class PurchaseContractTemplateHeadDTO extends BaseDTO {

	/**
	 * Java serialization compares this value with a stored form's; changing it makes earlier
	 * serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

    /**模板编号*/
    private String templateNumber;

    /**模板名称*/
    private String templateName;

    /**模板版本*/
    private String templateVersion;

    /**模板账号*/
    private String templateAccount;

    /**合同模板编号*/
    private String contractTemplateNumber;

    /**合同模板名称*/
    private String contractTemplateName;

    /**合同模板版本*/
    private Integer contractTemplateVersion;

    /**模板描述*/
    private String templateDesc;

    /**合同模板类型*/
    private String templateType;

    /**模板状态*/
    private String templateStatus;

    /**审批状态*/
    private String auditStatus;

    /**工作流ID*/
    private String flowId;

    /**采购组*/
    private String purchaseGroup;

    /**采购组名称*/
    private String purchaseGroupName;

    /**采购组织*/
    private String purchaseOrg;

    /**采购组织名称*/
    private String purchaseOrgName;

    /**公司*/
    private String company;

    /**公司名称*/
    private String companyName;

}
