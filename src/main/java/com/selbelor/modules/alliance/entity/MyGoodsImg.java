/*
 * Maps one image row of a goods record to table mcn_my_goods_img through MyBatis-Plus, tied to its
 * head record by headId. Lombok generates accessors whose setters return this for chaining, and
 * equals and hashCode ignore the fields inherited from BaseEntity.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 我的商品图片
 */
@SuppressWarnings("all")
@Data
@TableName("mcn_my_goods_img")
@ApiModel(value="mcn_my_goods_img对象", description="我的商品图片")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MyGoodsImg extends BaseEntity {

	/**
	 * Pinned serial version, so adding or removing fields does not by itself change the version
	 * that serialized instances carry.
	 */
	private static final long serialVersionUID = 1L;

	/** 头表ID */
	@TableField(value = "head_id")
	private String headId;

	/** 商品主图 */
	@TableField(value = "goods_main_img")
	private String goodsMainImg;

	/** 商品图片 */
	@TableField(value = "goods_img")
	private String goodsImg;

	/** 删除状态 */
	@TableField(value = "is_deleted")
	@Dict(dicCode = "del_flag")
	private Integer deleted;
}
