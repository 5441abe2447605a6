package com.selbelor.modules.project.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class ProjectBaseInfoDTO extends BaseDTO {
    /**
     * Serialization version for this class. Changing it makes previously serialized instances fail
     * to deserialize with an InvalidClassException. Leave it as is unless the serialized form is
     * meant to break.
     */
    private static final long serialVersionUID = 1L;
    // 项目编号
    private String projectNumber;
    // 项目名称
    private String projectName;
    // 项目类型
    private String projectType;
    // 项目模板名称
    private String templateName;
    // 项目模板账套名称
    private String templateAccount;
    // 项目模板编号
    private String templateNumber;
    // 项目模板编号下的版本号
    private Integer templateVersion;
    // 开始时间
    private Date startDate;
    // 结束时间
    private Date endDate;
    // 系统上线时间
    private Date onlineDate;
    // 项目经理id
    private String projectManagerId;
    // 项目经理名称
    private String projectManagerName;
    // 所属部门id
    private String affiliatedDepartmentId;
    // 所属部门名称
    private String affiliatedDepartmentName;
    // 项目总监id
    private String projectChiefInspectorId;
    // 项目总监名称
    private String projectChiefInspectorName;
    // 客户经理名称
    private String customerManagerName;
    // 开发部门负责人id
    private String devChargemanId;
    // 开发部门负责人名称
    private String devChargemanName;
    // 部署系统
    private String deploymentSystem;
    // 实施起步费(万元)
    private BigDecimal implementationStartFee;
    // 运维年费(万元)
    private BigDecimal operationAnnualFee;
    // 年度限额（万元）
    private BigDecimal yearLimit;
    // 软件费(万元)
    private BigDecimal softwareFee;
    // 产品补贴(万元)
    private BigDecimal productSubsidy;
    // 计划人天数
    private BigDecimal planPersonDay;
    // 计划费用
    private BigDecimal planCost;
    // 预算人天数
    private BigDecimal budgetPersonday;
    // 预算费用
    private BigDecimal budgetFee;
    // 实际人天数
    private BigDecimal actualPersonDay;
    // 实际费用(万元)
    private BigDecimal actualCost;
    // 合同总金额（含税）
    private BigDecimal totalContractAmount;
    private String opened;
    // 项目状态
    @Dict(dicCode = "bpProjectStatus")
    private String projectStatus;
    // 附件
    private Object attachment;
    // 备注
    private String remark;
    // 计划类型
    private String planType;
    // 是否启用
    private String enable;
    // 合同主体
    private String contractBody;
    // 部署方式
    private String deployMode;
    // 系统框架
    private String systemFrame;
    // 客户经理id
    private String customerManagerId;
    // 项目url
    private String projectUrl;
    // 项目其他说明
    private String projectOther;
    // 父项目id
    private String parentProjectId;
    // 父项目名称
    private String parentProjectName;
    // 流程id
    private String flowId;
    // 工作流类型
    private String workFlowType;
    // 审批状态
    @Dict(dicCode = "srmAuditStatus")
    private String approvalStatus;
    // 立项审批状态
    private String projectInfoApprovalStatus;
    // 跟进状态
    private String followUpStatus;
    // 跟进编码
    private Integer followUpCode;
    // 项目进入的跟进阶段id
    private String followUpStageId;
    // 项目分期
    private String projectStaging;
    // 母合同id
    private String parentContractBaseinfoId;
    // 母合同名称
    private String parentContractName;
    // 项目审批发起人id
    private String projectApprovalSponsorId;
    // 项目审批节点
    private String projectInfoApprovalNode;
    // 项目当前审批人id
    private String projectInfoCurrentApproverId;
    // 项目当前审批人名称
    private String projectInfoCurrentApproverName;
    // 项目总监审批意见
    private String projectInfoApprovalDirectorRemarks;
    // pmo节点审批意见
    private String projectInfoApprovalPmoRemarks;
    // 立项审批项目总监审批状态
    private String piaProjectDirectorApprovalStatus;
    // 立项审批pmo审批状态
    private String piaPmoApprovalStatus;
    // 客户成功经理
    private String customerSuccessManager;
    // 客户成功经理ID
    private String customerSuccessManagerId;
    // 母客户id
    private String parentCustomerBaseinfoId;
    // 母客户名称
    private String parentCustomerName;
    // 部门总监名称
    private String depDirectorName;
    // 部门总监id
    private String depDirectorId;
    // 实际人天成本费用
    private BigDecimal actualPersonDayCost;
    // 实际差旅费成本
    private BigDecimal actualTravelCost;
    // 创建人id
    private String createById;
    // 修改人id
    private String updateById;
    // 备用字段1
    private String fbk1;
    // 备用字段2
    private String fbk2;
    // 备用字段3
    private String fbk3;
    // 备用字段4
    private String fbk4;
    // 备用字段5
    private String fbk5;
    // 备用字段6
    private String fbk6;
    // 备用字段7
    private String fbk7;
    // 备用字段8
    private String fbk8;
    // 备用字段9
    private String fbk9;
    // 备用字段10
    private String fbk10;
    // 备用字段11
    private String fbk11;
    // 备用字段12
    private String fbk12;
    // 备用字段13
    private String fbk13;
    // 备用字段14
    private String fbk14;
    // 备用字段15
    private String fbk15;
    // 备用字段16
    private String fbk16;
    // 备用字段17
    private String fbk17;
    // 备用字段18
    private String fbk18;
    // 备用字段19
    private String fbk19;
    // 备用字段20
    private String fbk20;
}
