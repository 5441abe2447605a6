/*
 * Carries one supplier development demand header and its child item list
 * (supplierDevDemandItemDemandList) as a plain data object with no logic of its own. Lombok's
 * @Data generates the getters, setters, toString, equals and hashCode, and @Accessors(chain =
 * true) makes each setter return this. Because @Data does not set callSuper, equals and hashCode
 * compare only the fields declared here, not any inherited from BaseDTO. The fields
 * devSupplierRequire and extendField are typed Object, so they accept any value and callers must
 * cast on read.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description: 供应商开发需求Dto
 */
@Data
@Accessors(chain = true)
public class SupplierDevDemandHeadDTO extends BaseDTO {
    /**
     * Fixed version id for Java serialization: if instances are serialized, changing this value
     * makes data written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Like every field here, its generated setter returns this, so calls chain, for example new
     * SupplierDevDemandHeadDTO().setPurchaseName(a).setDemandNo(b).
     */
    private String purchaseName;
    /**
     * 需求编码
     */
    private String demandNo;
    /**
     * 品类编码
     */
    private String cateCode;
    /**
     * 品类名称
     */
    private String cateName;
    /**
     * 开发原因
     */
    private String devReason;
    /**
     * 紧急程度
     */
    private String urgency;
    /**
     * 期望开发完成日期
     */
    private Date hopeDevFinishDate;
    /**
     * 期望开发数量
     */
    private Integer hopeDevNum;
    /**
     * 开发供应商要求
     */
    private Object devSupplierRequire;
    /**
     * 申请人
     */
    private String applicant;
    /**
     * 申请人部门
     */
    private String applicantDept;
    /**
     * 申请日期
     */
    private Date applicantDate;
    /**
     * 公司编号
     */
    private String companyCode;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 其他要求
     */
    private String otherRequire;
    /**
     * 状态
     */
    private String status;
    /**
     * 是否需要审核
     */
    private String needAudit;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 工作流id
     */
    private String flowId;
    /**
     * 工作流类型
     */
    private String workFlowType;
    /**
     * 来源系统
     */
    private String sourceSystem;
    /**
     * 源ID
     */
    private String sourceId;
    /**
     * 返回状态
     */
    private String returnState;
    /**
     * 接口消息
     */
    private String interfaceMsg;
    /**
     * 表单编号
     */
    private String templateNumber;
    /**
     * 表单版本号
     */
    private String templateVersion;
    /**
     * 表单名称
     */
    private String templateName;
    /**
     * 表单账套
     */
    private String templateAccount;
    /**
     * 扩展字段
     */
    private Object extendField;
    /**
     * 预留字段1
     */
    private String fbk1;
    /**
     * 预留字段2
     */
    private String fbk2;
    /**
     * 预留字段3
     */
    private String fbk3;
    /**
     * 预留字段4
     */
    private String fbk4;
    /**
     * 预留字段5
     */
    private String fbk5;
    /**
     * 预留字段6
     */
    private String fbk6;
    /**
     * 预留字段7
     */
    private String fbk7;
    /**
     * 预留字段8
     */
    private String fbk8;
    /**
     * 预留字段9
     */
    private String fbk9;
    /**
     * 预留字段10
     */
    private String fbk10;
    /**
     * 期望参与供应商数量
     */
    private Integer participateQuantity;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    private String purchaseOrgName;
    /**
     * 预计年采购额
     */
    private BigDecimal yearAmount;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 子单列表
     */
    private List<SupplierDevDemandItemDemandDTO> supplierDevDemandItemDemandList;


}
