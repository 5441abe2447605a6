/*
 * Maps one row of purchase_confirm_bidding_his, a history entry for a bidding award keyed to its
 * parent by headId. The award data is kept whole as a JSON string in dataJson, and the class never
 * parses it. A remark and five spare string columns complete the row.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing skip inherited fields, so rows with different inherited ids but equal
 * declared fields compare equal.
 */
@Data
@TableName("purchase_confirm_bidding_his")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_confirm_bidding_his对象", description = "招标定标历史信息")
public class PurchaseConfirmBiddingHis extends BaseHeadEntity {

    /**
     * Pins the serialization id so added fields do not change it.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField(value = "head_id")
    @Schema(description = "Els账号")
    @SrmLength(max = 50)
    private String headId;

    /**数据JSON*/
    @TableField(value = "data_json")
    @Schema(description = "定标数据")
    @SrmLength(max = Integer.MAX_VALUE)
    private String dataJson;

    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
