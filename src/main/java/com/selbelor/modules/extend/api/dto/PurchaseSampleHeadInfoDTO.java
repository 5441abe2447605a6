/*
 * Carries the header data of a sourcing sample request: template and project identifiers, product
 * details, request and deadline dates, delivery contact, publishing and audit state, purchasing
 * organisation fields, and twenty free string slots. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for every declared field. Because callSuper is left at its
 * default, the generated equals and hashCode compare only fields declared here and ignore anything
 * inherited from BaseDTO. @Accessors(chain = true) makes each generated setter return this, so a
 * caller can fill an instance with one chained expression such as new
 * PurchaseSampleHeadInfoDTO().setSampleNumber(n).setSampleStatus(s).
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
* @Description:    寻源样品
*/
@Data
@Accessors(chain = true)
public class PurchaseSampleHeadInfoDTO extends BaseDTO {

    /**
     * The fixed value lets Java serialization read instances written before a compatible field
     * change, such as an added field, which then deserializes to null; this applies only while the
     * type is Serializable through BaseDTO.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联寻源样品ID
     */
    private String relationId;

    /**
     * 业务账号
     */
    private String busAccount;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板编码
     */
    private String templateNumber;

    /**
     * 模板版本
     */
    private Integer templateVersion;

    /**
     * 方案单账号
     */
    private String templateAccount;

    /**
     * 寻源样品编号
     */
    private String sampleNumber;

    /**
     * 寻源类型
     */
    private String sampleType;

    /**
     * 寻源主题
     */
    private String sampleSubject;

    /**
     * 项目编号
     */
    private String projectsNumber;

    /**
     * 项目名称
     */
    private String projectsName;

    /**
     * 产品编号
     */
    private String productsNumber;

    /**
     * 产品名称
     */
    private String productsName;

    /**
     * 产品描述
     */
    private String productsDesc;

    /**
     * 要求日期
     */
    private Date sampleDate;

    /**
     * 申请日期
     */
    private Date applyDate;

    /**
     * 申请部门
     */
    private String applyDept;

    /**
     * 申请人
     */
    private String applicant;

    /**
     * 收货地址
     */
    private String deliveryAddress;

    /**
     * 接收联系人
     */
    private String receiveContact;

    /**
     * 接收人电话
     */
    private String receivePhone;

    /**
     * 申请截止时间
     */
    private Date applyEndTime;

    /**
     * 寻源状态
     */
    private String sampleStatus;

    /**
     * 必供物料编码
     */
    private String mustMaterialNumber;

    /**
     * 是否发布新供应商
     */
    private String publishNewSupplier;

    /**
     * 发布时间
     */
    private Date publishTime;

    /**
     * 发布人
     */
    private String publishUser;

    /**
     * 是否需要发布审批
     */
    private String publishAudit;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 流程id
     */
    private String flowId;

    /**
     * 采购组
     */
    private String purchaseGroup;

    /**
     * 采购组织
     */
    private String purchaseOrg;

    /**
     * 公司
     */
    private String company;

    /**
     * 工厂
     */
    private String factory;

    /**
     * 库存地点
     */
    private String storageLocation;

    /**
     * 采购负责人
     */
    private String purchasePrincipal;

    /**
     * 备注
     */
    private String remark;

    /**
     * fbk1 through fbk20 are plain strings with no format checks, so any value passes through
     * unchanged, and each one takes part in the generated equals, hashCode and toString.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    /**
     * The last slot, fbk20, ends the fixed run of twenty; anything beyond that has to go into
     * extendField or into a new field here.
     */
    private String fbk20;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 参与数量
     */
    private Integer participateQuantity;

    /**
     * 工作流类型
     */
    private String workFlowType;
}
