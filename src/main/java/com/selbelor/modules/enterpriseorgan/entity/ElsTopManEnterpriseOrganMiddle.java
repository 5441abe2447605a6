package com.selbelor.modules.enterpriseorgan.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 企业与行业信息机构的对应：企业添加某平台上的一个机构时记下，机构被拒绝时按机构、平台、账号和公司删去
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_top_man_enterprise_organ_middle")
@ApiModel(value = "els_top_man_enterprise_organ_middle对象", description = "企业机构对应")
public class ElsTopManEnterpriseOrganMiddle extends BaseEntity {
    /**
     * Fixed serial version. Removal matches organ id, platform, account and company together, so
     * every row that agrees on all four goes at once.
     */
    private static final long serialVersionUID = 1L;

    /** 机构ID（行业信息的机构） */
    @ApiModelProperty(value = "机构ID")
    @TableField("organ_id")
    private String organId;
    /** 平台 */
    @ApiModelProperty(value = "平台")
    @TableField("platform")
    private String platform;
    /** 状态 */
    @ApiModelProperty(value = "状态")
    @TableField("status")
    private String status;
    /** 公司 */
    @ApiModelProperty(value = "公司")
    @TableField("company")
    private String company;
}
