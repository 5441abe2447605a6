package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_my_goods_head
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_my_goods_head")
public class MyGoodsHead extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String labelId;

    private String subAccount;

    private String merchantName;

    private String goodsId;

    private String goodsStatus;

    private String startTime;

    private String endTime;

    private String label;




    private String platform;

    private String goodsType;

    private String commissionRate;

    private String contactCategory;

    private String contact;

    private String sortNum;






//FIELDS
}
