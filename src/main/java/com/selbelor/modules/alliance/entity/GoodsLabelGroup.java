package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 商品标签组：一个账号的标签分组，标签（GoodsLabelitem）以组编码归组
 */
@Data
@TableName("mcn_goods_label_group")
@ApiModel(value = "mcn_goods_label_group对象", description = "商品标签组")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class GoodsLabelGroup extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Labels join their group through GoodsLabelitem.groupCode, so changing a code without
     * updating those labels breaks the grouping.
     */
    @TableField(value = "code")
    private String code;

    @TableField(value = "label")
    private String label;

    @TableField(value = "sort_num")
    private Integer sortNum;
}
