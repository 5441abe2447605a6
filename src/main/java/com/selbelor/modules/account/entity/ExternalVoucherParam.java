package com.selbelor.modules.account.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 第三方凭证的拓展参数校验：某种凭证类型的扩展参数里应有哪些参数，配置时、授权时是否必填，默认值
 */
@TableName("els_external_voucher_param")
@ApiModel(value = "els_external_voucher_param对象", description = "第三方凭证拓展参数校验")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ExternalVoucherParam extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Matches ExternalVoucher.voucherType.
     */
    @ApiModelProperty(value = "凭证类型", position = 2)
    @TableField("voucher_type")
    @SrmLength(max = 100)
    private String voucherType;

    /**
     * A key expected in the voucher's extendParam JSON. ExternalVoucherParamServiceImpl rejects a
     * second row with the same ELS account, voucher type and name.
     */
    @ApiModelProperty(value = "参数名（第三方授权配置的字段名）", position = 3)
    @TableField("param_name")
    @SrmLength(max = 100)
    private String paramName;

    /**
     * Checked when the voucher is configured; authRequired is checked at authorisation.
     */
    @ApiModelProperty(value = "配置时是否必填", position = 4)
    @TableField("config_required")
    private Boolean configRequired;

    @ApiModelProperty(value = "授权时是否必填", position = 5)
    @TableField("auth_required")
    private Boolean authRequired;

    @ApiModelProperty(value = "默认值", position = 6)
    @TableField("default_value")
    @SrmLength(max = 500)
    private String defaultValue;

    @ApiModelProperty(value = "备注", position = 7)
    @TableField("remark")
    @SrmLength(max = 500)
    private String remark;
}
