/*
 * Maps one commission row of mcn_intention_service_comm for MyBatis-Plus, holding a headId of at
 * most 50 characters plus quotation type, commission rate and remark, the last three also carrying
 * Excel column titles of width 15. The rate is kept as text, so any arithmetic on it must parse it
 * first.
 */
package com.selbelor.modules.intentioninvest.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok gives chained setters that return this, and equals and hashCode built only from the four
 * fields declared here, not from BaseEntity.
 */
@Data
@Accessors(chain = true)
@TableName("mcn_intention_service_comm")
@ApiModel(value = "mcn_intention_service_comm对象", description = "推广佣金")
public class IntentionServiceComm extends BaseEntity {

    /**
     * Kept at 1 so serialized instances remain readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 报价类型
     */
    @Excel(name = "报价类型", width = 15)
    @TableField(value = "quotation_type")
    @ApiModelProperty(value = "报价类型",position = 3)
    @SrmLength(max = 100)
    private String quotationType;

    /**
     * 佣金比例
     */
    @Excel(name = "佣金比例", width = 15)
    @TableField(value = "comm_rate")
    @ApiModelProperty(value = "佣金比例",position = 4)
    @SrmLength(max = 100)
    private String commRate;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 5)
    @SrmLength(max = 100)
    private String remark;

}
