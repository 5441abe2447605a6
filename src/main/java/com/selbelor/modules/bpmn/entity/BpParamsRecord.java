package com.selbelor.modules.bpmn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 流程参数记录：某张单据发起审批流程时所带的参数。
 */
@Data
@TableName("bp_params_record")
@EqualsAndHashCode(callSuper = false)
public class BpParamsRecord extends BaseEntity {

    /**
     * Fixed so serialized records stay readable while the fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /** 业务类型 */
    @TableField("business_type")
    private String businessType;

    /** 单据id */
    @TableField("business_id")
    private String businessId;

    /** 流程参数（JSON） */
    @TableField("params")
    private String params;
}
