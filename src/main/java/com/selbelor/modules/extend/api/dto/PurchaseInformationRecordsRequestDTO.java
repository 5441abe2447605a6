/*
 * Carries one price request header between the API and the service layer. It holds the template
 * identity, the supplier account and codes, the request number, status and audit fields, and
 * yes/no switches, together with its line items and attachments. Most string fields declare a
 * maximum length through @SrmLength. The status-like fields name a dictionary code through @Dict.
 * The header number is marked with @BusinessNumber and the supplier account with @KeyWord. The
 * object holds no logic of its own, so all behaviour comes from its annotations and from whichever
 * code reads them.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

import lombok.Data;

@Data
public class PurchaseInformationRecordsRequestDTO extends BaseDTO {
    /**
     * Fixes the serialization version so that adding a field does not change the stream identity.
     * Changing this value makes Java deserialization reject objects written under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 3)
    @SrmLength(max = 50)
    private String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 4)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 5)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 价格申请编号
     */
    @ApiModelProperty(value = "价格申请编号", position = 7)
    @SrmLength(max = 100)
    @BusinessNumber
    private String requestNumber;

    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 7)
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 8)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 9)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 10)
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 状态
     */
    @ApiModelProperty(value = "状态", position = 11)
    @Dict(dicCode = "priceRequestStatus")
    @SrmLength(max = 100)
    private String status;
    /**
     * 生成价格方式
     */
    @ApiModelProperty(value = "生成价格方式", position = 11)
    @Dict(dicCode = "createPriceType")
    @SrmLength(max = 100)
    private String createPriceType;

    /**
     * 申请说明
     */
    @ApiModelProperty(value = "申请说明", position = 12)
    @SrmLength(max = 1000)
    private String description;

    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 13)
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 14)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 是否需要审批
     */
    @ApiModelProperty(value = "是否需要审批", position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needAudit;

    /**
     * 是否需要供方确认
     */
    @ApiModelProperty(value = "是否需要供方确认", position = 16)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needSaleConfirm;

    /**
     * 是否审批后自动发布
     */
    @ApiModelProperty(value = "是否审批后自动发布", position = 17)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String autoPublish;

    /**
     * 是否允许部分生成价格主数据
     */
    @ApiModelProperty(value = "是否允许部分生成价格主数据", position = 17)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String partGeneratedPrice;

    /**
     * 发布状态
     */
    @ApiModelProperty(value = "发布状态", position = 17)
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100)
    private String publishStatus;

    /**
     * 工作流类型
     */
    @ApiModelProperty(value = "工作流类型", position = 18)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 审批备注
     */
    @ApiModelProperty(value = "审批备注", position = 18)
    @SrmLength(max = 1000)
    private String auditRemark;

    /**
     * 确认备注
     */
    @ApiModelProperty(value = "确认备注", position = 18)
    @SrmLength(max = 1000)
    private String confirmRemark;

    /**
     * 参与数量
     */
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /**
     * 价格申请类型
     */
    @ApiModelProperty(value = "价格申请类型", position = 39)
    @Dict(dicCode = "srmPriceApplicationType")
    private String priceApplicationType;

    private List<PurchaseInformationRecordsRequestItemDTO> informationRecordsRequestItemList;

    /**
     * 附件
     */
    @Valid
    private List<PurchaseAttachmentDTO> attachmentList;
}
