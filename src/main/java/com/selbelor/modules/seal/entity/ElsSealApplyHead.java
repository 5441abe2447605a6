package com.selbelor.modules.seal.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_seal_apply_head对象：用章申请单表头，审批回调记录其审批状态与流程
 */
@Data
@Accessors(chain = true)
@TableName("els_seal_apply_head")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_seal_apply_head对象", description = "用章申请")
public class ElsSealApplyHead extends BaseHeadEntity {

    /**
     * Kept fixed so that serialized copies of this entity stay compatible across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Written back by the approval callbacks, together with the flow id and approval type.
     */
    @ApiModelProperty(value = "审批状态")
    private String auditStatus;

    @ApiModelProperty(value = "流程id")
    private String flowId;

    @ApiModelProperty(value = "审批类型")
    private String workFlowType;
}
