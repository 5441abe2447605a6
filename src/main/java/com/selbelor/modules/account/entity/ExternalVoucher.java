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
 * @Description: 第三方凭证：企业在第三方平台（企业微信、钉钉、公众号、接口平台等）的应用凭证，每个企业每种类型一条
 */
@TableName("els_external_voucher")
@ApiModel(value = "els_external_voucher对象", description = "第三方凭证")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ExternalVoucher extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * ExternalVoucherTypeEnum constants are stored here by getValue(). ExternalVoucherParam rows
     * of the same type describe this voucher's extendParam.
     */
    @ApiModelProperty(value = "凭证类型", position = 2)
    @TableField("voucher_type")
    @SrmLength(max = 100)
    private String voucherType;

    /**
     * Application ID on the third-party platform. Used together with voucherSecret.
     */
    @ApiModelProperty(value = "凭证key（应用ID）", position = 3)
    @TableField("voucher_key")
    @SrmLength(max = 500)
    private String voucherKey;

    @ApiModelProperty(value = "凭证密钥", position = 4)
    @TableField("voucher_secret")
    @SrmLength(max = 1000)
    private String voucherSecret;

    @ApiModelProperty(value = "用户登录后跳转的地址", position = 5)
    @TableField("service_url")
    @SrmLength(max = 500)
    private String serviceUrl;

    @ApiModelProperty(value = "应用的 agentId", position = 6)
    @TableField("voucher_agent_id")
    @SrmLength(max = 100)
    private String voucherAgentId;

    /**
     * A string flag: "1" means the voucher can be used for bound login.
     */
    @ApiModelProperty(value = "是否可绑定登录：1是", position = 7)
    @TableField("bind_login")
    @SrmLength(max = 10)
    private String bindLogin;

    /**
     * JSON text, at most 4000 characters. Its expected keys, required flags and defaults are the
     * ExternalVoucherParam rows of the same voucher type.
     */
    @ApiModelProperty(value = "扩展参数（JSON）", position = 8)
    @TableField("extend_param")
    @SrmLength(max = 4000)
    private String extendParam;
}
