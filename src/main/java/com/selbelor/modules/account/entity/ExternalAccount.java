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
 * @Description: 外部账号跟SRM账号绑定关系：第三方平台（企业微信、钉钉、公众号等）的用户与 SRM 子账号的绑定
 */
@TableName("els_external_account")
@ApiModel(value = "els_external_account对象", description = "外部账号跟SRM账号绑定关系")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ExternalAccount extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "第三方平台的用户ID", position = 2)
    @TableField("external_account_id")
    @SrmLength(max = 200)
    private String externalAccountId;

    @ApiModelProperty(value = "账号类型（第三方平台）", position = 3)
    @TableField("account_type")
    @SrmLength(max = 100)
    private String accountType;

    /**
     * Null while the third-party user is not yet bound; checkAndSave then matches only rows whose
     * account_id is null.
     */
    @ApiModelProperty(value = "绑定的 SRM 子账号ID", position = 4)
    @TableField("account_id")
    private String accountId;

    /**
     * checkAndSave uses this as the ELS account when none is set, and filters existing rows by it
     * only when it is not blank.
     */
    @ApiModelProperty(value = "业务账号：第三方配置所属的企业账号", position = 5)
    @TableField("bus_account")
    @SrmLength(max = 100)
    private String busAccount;

    /**
     * add() sets CommonConstant.YES_1 when null; loadAccountBindType counts only rows with that
     * value.
     */
    @ApiModelProperty(value = "是否启用：1启用 0停用", position = 6)
    @TableField("is_enabled")
    private Integer enabled;
}
