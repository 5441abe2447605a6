/*
 * Carries the header of a purchase drawing request, with its remarks, supplier, template,
 * approval, source and ERP fields, plus the item list below, as one transfer object. Lombok's
 * @Data generates accessors, equals, hashCode and toString, and @Accessors(chain = true) makes
 * each setter return this, so setters can be chained. The equals and hashCode that @Data generates
 * compare only the fields declared here, not those inherited from BaseDTO. Several fields are
 * tagged with @Dict codes, and applyOrg's tag embeds its own value through ${applyOrg} in a
 * condition on purchase_organization_info.
 */
package com.selbelor.modules.enquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * 采购要图单头
 *
 */
@Data
@Accessors(chain = true)
public class PurchasePostPictureHeadDTO extends BaseDTO {

    /**
     * Pins the Java serialization version at 1, so adding or removing fields does not by itself
     * change the version that serialized instances are checked against.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 业务账号
     */
	private String busAccount;
    /**
     * 关联独立主键
     */
	private String relationId;
    /**
     * 要图编号
     */
	private String postPictureNumber;
    /**
     * 采购方备注
     */
	private String purchaseRemark;
    /**
     * 供应商备注
     */
	private String supplierRemark;
    /**
     * 应用组织
     */
	@Dict(dicCode = "org_code = '${applyOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String applyOrg;
    /**
     * 图纸类型
     */
	@Dict(dicCode = "srmBlueprintType")
	private String blueprintType;
    /**
     * 紧急程度
     */
	@Dict(dicCode = "srmEmergencyDegree")
	private String emergencyDegree;
    /**
     * 反馈信息
     */
	private String feedback;
    /**
     * 描述
     */
	private String description;
    /**
     * 数据状态
     */
	@Dict(dicCode = "srmPostPictureDataStatus")
	private String dataStatus;
    /**
     * 供应商编码
     */
	private String supplierCode;
    /**
     * 供应商名称
     */
	private String supplierName;
    /**
     * 供应商租户
     */
	private String toElsAccount;
    /**
     * 模板id
     */
	private String templateId;
    /**
     * 模板编号
     */
	private String templateNumber;
    /**
     * 模板名称
     */
	private String templateName;
    /**
     * 模板版本
     */
	private String templateVersion;
    /**
     * 模板账户
     */
	private String templateAccount;
    /**
     * 审批状态yes/no
     */
	@Dict(dicCode = "yn")
	private String audit;
    /**
     * 审批状态
     */
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
    /**
     * 流程ID
     */
	private String flowId;
    /**
     * 来源ID
     */
	private String sourceId;
    /**
     * 来源编号
     */
	private String sourceNumber;
    /**
     * 来源类型
     */
	@Dict(dicCode = "srmPostPictureSourceType")
	private String sourceType;
    /**
     * 来源系统
     */
	private String sourceSystem;
    /**
     * 回传状态
     */
	@Dict(dicCode = "srmReturnState")
	private String returnState;
    /**
     * 接口信息
     */
	private String interfaceMsg;
    /**
     * ERP主键
     */
	private String erpId;
    /**
     * ERP编号
     */
	private String erpNumber;
    /**
     * 要图单状态
     */
	@Dict(dicCode = "srmPostPictureStatus")
	private String postPictureStatus;
    /**
     * 扩展字段
     */
	private String extendField;
    /**
     * 期待图纸时间
     */
	private Date expectPostPictureTime;
    /**
     * 参与数量
     */
	private Integer participateQuantity;

	List<PurchasePostPictureItemDTO> purchasePostPictureItemList;


}
