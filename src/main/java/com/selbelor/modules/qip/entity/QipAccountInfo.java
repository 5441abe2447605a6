package com.selbelor.modules.qip.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * QIP开通账号信息（qip_account_info）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("qip_account_info")
@Schema(description = "QIP开通账号信息")
public class QipAccountInfo extends BaseEntity {

    /**
     * callSuper = false makes equals and hashCode compare only the fields declared here. Two rows
     * with different inherited ids but equal fields count as equal. openStatus is a string, so
     * compare it with "0" or "1", not with numbers.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "业务账号")
    @TableField("bus_account")
    private String busAccount;

    @Schema(description = "企业名称")
    @TableField("enterprise_name")
    private String enterpriseName;

    @Schema(description = "开通人子账号")
    @TableField("sub_account")
    private String subAccount;

    @Schema(description = "开通人姓名")
    @TableField("real_name")
    private String realName;

    @Schema(description = "开通人手机号")
    @TableField("phone")
    private String phone;

    @Schema(description = "开通状态（0 未开通 1 已开通）")
    @TableField("open_status")
    @Dict("yn")
    private String openStatus;

    @Schema(description = "开通时间")
    @TableField("open_time")
    private Date openTime;

    @Schema(description = "备注")
    @TableField("remark")
    private String remark;
}
