/*
 * Holds one purchase request header received through an interface, with its line items nested in
 * purchaseRequestItemDTOList, so a single object carries a whole request. The class has no logic
 * of its own: Lombok's @Data generates getters, setters, equals, hashCode and toString from the
 * fields. @Accessors(chain = true) makes each setter return this, so a header can be built as new
 * PurchaseRequestHeadDTO().setRequestNumber(n).setTotalAmount(a). The fields are plain holders
 * with no validation, and any of them may be null. extendFields is typed Object, so it accepts
 * whatever structure the caller maps into it. The item list has no access modifier, but Lombok
 * still generates its public accessors. Because @Data leaves out the superclass by default, the
 * generated equals and hashCode compare only the fields declared here and ignore anything
 * inherited from BaseDTO.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 接口接收的对象
 */
@Data
@Accessors(chain = true)
public class PurchaseRequestHeadDTO extends BaseDTO {
    /**
     * Fixing the version at 1L keeps Java serialization from computing an identifier out of the
     * class structure. Adding or removing a field then does not by itself make older serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 模板编码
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
     * 模板账号
     */
    private String templateAccount;
    /**
     * 采购申请单号
     */
    private String requestNumber;
    /**
     * 申请类别
     */
    private String requestType;
    /**
     * 申请类别名称
     */
    private String requestTypeName;
    /**
     * 申请状态
     */
    private String requestStatus;
    /**
     * 需求来源类型
     */
    private String sourceType;
    /**
     * 币种
     */
    private String curreny;
    /**
     * 采购类型
     */
    private String purchaseType;
    /**
     * 采购类型名称
     */
    private String purchaseTypeName;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 工厂
     */
    private String factory;
    /**
     * 工厂名称
     */
    private String factoryName;
    /**
     * 公司
     */
    private String company;
    /**
     * 申请时间
     */
    private Date applyDate;
    /**
     * 申请部门编码
     */
    private String applyDept;
    /**
     * 申请部门名称
     */
    private String applyDeptName;
    /**
     * 申请人编码
     */
    private String applicant;
    /**
     * 需求主题
     */
    private String subject;
    /**
     * 采购负责人
     */
    private String purchasePrincipal;
    /**
     * 付款状态
     */
    private String paymentStatus;
    /**
     * 是否已规划
     */
    private String planed;
    /**
     * 是否已审核
     */
    private String audit;
    /**
     * 采购方式
     */
    private String purchaseMethod;
    /**
     * 采购总金额
     */
    private BigDecimal totalAmount;
    /**
     * 接口操作时间
     */
    private Date interfaceTime;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 审批流程id
     */
    private String flowId;
    /**
     * 对应的模板的版本
     */
    private String tempVersion;
    /**
     * 备注
     */
    private String remark;
    /**
     * 扩展字段
     */
    private Object extendFields;
    /**
     * 自定义字段1
     */
    private String fbk1;
    /**
     * 自定义字段2
     */
    private String fbk2;
    /**
     * 自定义字段3
     */
    private String fbk3;
    /**
     * 自定义字段4
     */
    private String fbk4;
    /**
     * 自定义字段5
     */
    private String fbk5;
    /**
     * 自定义字段6
     */
    private String fbk6;
    /**
     * 自定义字段7
     */
    private String fbk7;
    /**
     * 自定义字段8
     */
    private String fbk8;
    /**
     * 自定义字段9
     */
    private String fbk9;
    /**
     * 自定义字段10
     */
    private String fbk10;
    /**
     * 自定义字段11
     */
    private String fbk11;
    /**
     * 自定义字段12
     */
    private String fbk12;
    /**
     * 自定义字段13
     */
    private String fbk13;
    /**
     * 自定义字段14
     */
    private String fbk14;
    /**
     * 自定义字段15
     */
    private String fbk15;
    /**
     * 自定义字段16
     */
    private String fbk16;
    /**
     * 自定义字段17
     */
    private String fbk17;
    /**
     * 自定义字段18
     */
    private String fbk18;
    /**
     * 自定义字段19
     */
    private String fbk19;
    /**
     * 自定义字段20
     */
    private String fbk20;
    /**
     * 接口状态
     */
    private String interfaceStatus;
    /**
     * 接口信息
     */
    private String interfaceMessage;
    /**
     * 明细数据
     */
    List<PurchaseRequestItemDTO> purchaseRequestItemDTOList;
}
