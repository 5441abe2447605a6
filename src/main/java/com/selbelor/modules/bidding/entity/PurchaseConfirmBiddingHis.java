package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_confirm_bidding_his对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_confirm_bidding_his")
@ApiModel(value = "purchase_confirm_bidding_his对象", description = "招标定标历史信息")
public class PurchaseConfirmBiddingHis extends BaseHeadEntity {

    /**
     * Maps one row of purchase_confirm_bidding_his, a saved snapshot of award data for a bidding
     * head. The column is head_id even though the label reads Els account; lookups go by that
     * column. dataJson holds the award data as text with no length limit, while remark allows up
     * to 1000.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Els账号
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "Els账号", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 定标数据
     */
    @TableField(value = "data_json")
    @ApiModelProperty(value = "定标数据", position = 3)
    @SrmLength(max = Integer.MAX_VALUE)
    private String dataJson;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 4)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 5)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 6)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 7)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 8)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 9)
    @SrmLength(max = 100)
    private String fbk5;

}
