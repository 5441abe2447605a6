package com.selbelor.modules.third.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 第三方云市场订单实例（平台）（third_party_instance）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("third_party_instance")
@Schema(description = "第三方云市场订单实例（平台）")
public class ThirdPartyInstance extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Schema(description = "第三方类型")
    @TableField("third_type")
    private String thirdType;

    @Schema(description = "第三方实例id")
    @TableField("third_id")
    private String thirdId;

    /**
     * ThirdPartyInstanceXc holds the details of the same order under a column of the same name,
     * order_id.
     */
    @Schema(description = "云市场订单ID")
    @TableField("order_id")
    private String orderId;

    @Schema(description = "云市场订单编号")
    @TableField("order_number")
    private String orderNumber;

    @Schema(description = "支付时间")
    @TableField("pay_time")
    private Date payTime;

    @Schema(description = "商城用户Id")
    @TableField("account_id")
    private String accountId;

    @Schema(description = "商城用户名称")
    @TableField("account_name")
    private String accountName;

    @Schema(description = "商品id")
    @TableField("product_id")
    private String productId;

    @Schema(description = "商品名称")
    @TableField("product_name")
    private String productName;

    /**
     * Stored as 1/0 rather than boolean, and null when not given. ThirdPartyInstanceAndXcVo
     * carries it with the same meaning.
     */
    @Schema(description = "是否试用（1 是 0 否）")
    @TableField("trial")
    private Integer trial;

    /**
     * Read together with timeUnit. For example, timeSpan 12 with timeUnit "m" is twelve months.
     */
    @Schema(description = "购买时长")
    @TableField("time_span")
    private Integer timeSpan;

    @Schema(description = "购买时长单位（m 按月）")
    @TableField("time_unit")
    private String timeUnit;

    @Schema(description = "服务过期时间")
    @TableField("instance_expire_time")
    private Date instanceExpireTime;

    /**
     * Same 1/0 convention as trial. noticeState below is a separate String and not tied to this
     * value.
     */
    @Schema(description = "实例状态（1 已生效 0 未生效）")
    @TableField("status")
    private Integer status;

    @Schema(description = "消息通知状态")
    @TableField("notice_state")
    private String noticeState;
}
