package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商调查表头 (a supplier survey: numbered, submitted for approval, and sent to the
 * supplier by an invitation built from the supplier template it names)
 */
@Data
@TableName("supplier_check_head")
@ApiModel(value = "supplier_check_head对象", description = "供应商调查表头")
@EqualsAndHashCode(callSuper = false)
public class SupplierCheckHead extends BaseEntity {

    /**
     * No field has TableField, so columns come from the naming rule, for example checkNo to
     * check_no under the default underscore mapping of MyBatis-Plus.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "调查表编号")
    private String checkNo;

    @ApiModelProperty(value = "状态")
    private String status;

    @ApiModelProperty(value = "审批状态")
    private String auditStatus;

    @ApiModelProperty(value = "是否需要审批")
    private String needAudit;

    @ApiModelProperty(value = "流程id")
    private String flowId;

    @ApiModelProperty(value = "流程类型")
    private String workFlowType;

    @ApiModelProperty(value = "采购方名称")
    private String purchaseName;

    /**
     * Holds "1" when the supplier is invited to register. Since it is a String, compare with "1",
     * not 1.
     */
    @ApiModelProperty(value = "是否邀请供应商注册 1是")
    private String invite;

    @ApiModelProperty(value = "邀请邮箱")
    private String email;

    @ApiModelProperty(value = "邀请码")
    private String invitationCode;

    @ApiModelProperty(value = "供应商模板账号")
    private String supplierTemplateAccount;

    @ApiModelProperty(value = "供应商模板编号")
    private String supplierTemplateNumber;

    @ApiModelProperty(value = "供应商模板名称")
    private String supplierTemplateName;

    @ApiModelProperty(value = "供应商模板版本")
    private String supplierTemplateVersion;
}
