/*
 * Maps one header row of the material_request_manage_head table to a MyBatis-Plus entity, binding
 * each field to its column through @TableField and inheriting further common columns from
 * BaseEntity. Lombok's @Data generates getters, setters, equals, hashCode and toString.
 * @Accessors(chain = true) makes each setter return this, so calls can be chained.
 * @EqualsAndHashCode(callSuper = false) leaves inherited fields out of equality, so two heads that
 * differ only in BaseEntity values compare equal. String fields carry @SrmLength caps, several
 * fields carry @Dict codes, and materialRequestNumber and billno are marked @KeyWord.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 领料申请主表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("material_request_manage_head")
@ApiModel(value = "material_request_manage_head对象", description = "领料申请主表")
public class MaterialRequestManageHead extends BaseEntity {

    /**
     * Pinned serialization version: keeping it constant lets serialized forms survive compatible
     * field changes, while changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public String getCreateById() {
        // Reads the field declared later in the class body, which Java allows inside a method. The
        // value stays null until a setter or the mapper fills it from the create_by_id column.
        return this.createById;
    }

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 领料申请单号
     */
    @ApiModelProperty(value = "领料申请单号", position = 6)
    @TableField(value = "material_request_number")
    @SrmLength(max = 100)
    @KeyWord
    private String materialRequestNumber;
    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织编码", position = 7)
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
    /**
     * 采购组织描述
     */
    @ApiModelProperty(value = "采购组织描述", position = 8)
    @TableField(value = "purchase_org_name")
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**
     * 供应商els账号
     */
    @ApiModelProperty(value = "供应商els账号", position = 9)
    @TableField(value = "to_els_account")
    @SrmLength(max = 100)
    private String toElsAccount;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 10)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 11)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 单据状态
     */
    @Dict(dicCode = "srmMaterialRequestStatus")
    @TableField(value = "status")
    @ApiModelProperty(value = "单据状态", position = 12)
    @SrmLength(max = 100)
    private String status;
    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 12)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 任务id
     */
    @ApiModelProperty(value = "任务id", position = 13)
    @TableField(value = "task_id")
    @SrmLength(max = 50)
    private String taskId;
    /**
     * 是否发布审批
     */
    @ApiModelProperty(value = "是否发布审批", position = 14)
    @TableField(value = "is_publish_audit")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String publishAudit;
    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 15)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 16)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 当前处理人ID
     */
    @ApiModelProperty(value = "当前处理人ID", position = 17)
    @TableField(value = "current_by_id")
    @SrmLength(max = 50)
    private String currentById;
    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人ID", position = 18)
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    private String createById;
    /**
     * 修改人id
     */
    @ApiModelProperty(value = "修改人ID", position = 19)
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    private String updateById;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 20)
    @TableField(value = "extend_fields")
    private Object extendFields;
    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 21)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk1;

    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 22)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @Dict(dicCode = "materialRequestBizType")
    private String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 23)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 24)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 25)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @ApiModelProperty(value = "备用字段6", position = 26)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @ApiModelProperty(value = "备用字段7", position = 27)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段8
     */
    @ApiModelProperty(value = "备用字段8", position = 28)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段9
     */
    @ApiModelProperty(value = "备用字段9", position = 29)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @ApiModelProperty(value = "备用字段10", position = 30)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号", position = 31)
    @TableField(value = "data_version")
    private Integer dataVersion;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息", position = 71)
    @TableField(value = "interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;
    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 71)
    @TableField(value = "biz_type_number")
    @SrmLength(max = 20)
    @Dict(dicCode = "llywlx")
    private String bizTypeNumber;
    @ApiModelProperty(value = "接口返回信息", position = 71)
    @TableField(value = "billno")
    @SrmLength(max = 100)
    @KeyWord
    private String billno;
    /**
     * 公司
     */
    @ApiModelProperty(value = "公司", position = 71)
    @TableField(value = "company")
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;
    /**
     * 成本中心
     */
    @ApiModelProperty(value = "成本中心", position = 71)
    @TableField(value = "cost_center")
    @SrmLength(max = 100)
    private String costCenter;
    /**
     * 成本中心业务类型
     */
    @ApiModelProperty(value = "成本中心业务类型", position = 71)
    @TableField(value = "cost_center_biz_type")
    @SrmLength(max = 100)
    private String costCenterBizType;
    /**
     * 项目编号
     */
    @ApiModelProperty(value = "项目编号", position = 71)
    @TableField(value = "project_number")
    @SrmLength(max = 100)
    private String projectNumber;
    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称", position = 71)
    @TableField(value = "project_name")
    @SrmLength(max = 100)
    private String projectName;
}
