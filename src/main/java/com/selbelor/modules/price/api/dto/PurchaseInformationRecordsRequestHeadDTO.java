/*
 * Carries the head of a price request, made from a template and sent to a supplier, along with its
 * item rows in one object. Status and yes/no fields are tagged with the dictionary code that their
 * values belong to. The item list starts empty rather than null, so callers can add rows without a
 * null check.
 */
package com.selbelor.modules.price.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok generates getters and setters for every non-static field, including the package-private
 * toElsAccount and item list. The generated equals and hashCode compare only this class's fields,
 * not those inherited from BaseDTO.
 */
@Data
public class PurchaseInformationRecordsRequestHeadDTO extends BaseDTO {
    /**
     * A fixed version id keeps serialized forms compatible across builds while the fields stay the
     * same.
     */
    private static final long serialVersionUID = 7139975347626490922L;

    /**关联单据ID*/
    private String relationId;

    /**请价模板编号*/
    private String templateNumber;

    /**请价模板名称*/
    private String templateName;

    /**请价模板版本*/
    private Integer templateVersion;

    /**模板所属账号*/
    private String templateAccount;

    /**请价单号*/
    private String requestNumber;

    /**供应商账号*/
    String toElsAccount;

    /**供应商代码*/
    private String supplierCode;

    /**供应商名称*/
    private String supplierName;

    /**业务账号*/
    private String busAccount;

    /**状态*/
    @Dict(dicCode = "priceRequestStatus")
    private String status;

    /**创建类型*/
    @Dict(dicCode = "createPriceType")
    private String createPriceType;

    /**描述*/
    private String description;

    /**工作流ID*/
    private String flowId;

    /**审核状态*/
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**是否需要审核*/
    @Dict(dicCode = "yn")
    private String needAudit;

    /**是否需要销售员确认*/
    @Dict(dicCode = "yn")
    private String needSaleConfirm;

    /**是否自动发布*/
    @Dict(dicCode = "yn")
    private String autoPublish;

    /**是否部分生成价格*/
    @Dict(dicCode = "yn")
    private String partGeneratedPrice;

    /**发布状态*/
    @Dict(dicCode = "srmSendStatus")
    private String publishStatus;

    /**工作流类型*/
    private String workFlowType;

    /**审核备注*/
    private String auditRemark;

    /**确认备注*/
    private String confirmRemark;

    /**参与数量*/
    private Integer participateQuantity;

    /**请价单详细数据*/
    List<PurchaseInformationRecordsRequestItemDTO> recordsRequestItemList = new ArrayList<>();

}
