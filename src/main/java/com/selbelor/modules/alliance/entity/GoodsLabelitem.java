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
 * mcn_goods_labelitem
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_goods_labelitem")
public class GoodsLabelitem extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String label;

    private String groupCode;

    private String groupId;

    private String sortNum;
//FIELDS
}
