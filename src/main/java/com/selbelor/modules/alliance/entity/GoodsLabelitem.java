package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 商品标签：标签组下的一个标签，商品以逗号分隔的标签ID引用它
 */
@Data
@TableName("mcn_goods_label_item")
@ApiModel(value = "mcn_goods_label_item对象", description = "商品标签")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class GoodsLabelitem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The parent group is held twice, by id and by code; keep both in step when moving a label.
     */
    @TableField(value = "group_id")
    private String groupId;

    @TableField(value = "group_code")
    private String groupCode;

    @TableField(value = "label")
    private String label;

    @TableField(value = "sort_num")
    private Integer sortNum;
}
