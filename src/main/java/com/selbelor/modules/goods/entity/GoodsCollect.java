/*
 * Maps one row of the mcn_goods_collect table, a saved-goods record: which sub-account saved which
 * goods id on which platform, plus a remark, creator and updater ids, three spare columns and a
 * delete flag. Lombok's chained accessors make every generated setter return the object itself.
 * The three overridden setters keep that chaining for setters that BaseEntity's hierarchy also
 * declares, and each returns GoodsCollect rather than the parent type.
 */
package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @description: mcn_goods_collect对象
 */
@TableName("mcn_goods_collect")
@ApiModel(value = "mcn_goods_collect对象", description = "商品收藏")
@Data
@ToString
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class GoodsCollect extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**子账号*/
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_account")
    private String subAccount;

    /**电商平台*/
    @ApiModelProperty(value = "电商平台", position = 3)
    @TableField("platform")
    private Integer platform;

    /**商品ID*/
    @ApiModelProperty(value = "商品ID", position = 4)
    @TableField("goods_id")
    private String goodsId;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 5)
    @TableField("remark")
    private String remark;

    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 6)
    @TableField("create_by_id")
    private String createById;

    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 7)
    @TableField("update_by_id")
    private String updateById;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",  position = 8)
    @TableField("fbk1")
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",  position = 9)
    @TableField("fbk2")
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",  position = 10)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty("删除标识")
    @TableField("is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;

    /**
     * Writes this class's createById field and returns GoodsCollect, so a chain can go on to
     * GoodsCollect-only setters.
     */
    @Override
    public GoodsCollect setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Same pattern for updateById: it returns this object so chained setting continues.
     */
    @Override
    public GoodsCollect setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * Same pattern for the delete flag: it returns GoodsCollect for chaining.
     */
    @Override
    public GoodsCollect setDeleted(Integer deleted) {
        this.deleted = deleted;
        return this;
    }

}
