/*
 * Maps one row of the mcn_dy_items table to a MyBatis-Plus entity that holds a monitored product's
 * shop, pricing, media links and 30-day sales metrics. Lombok generates the getters and setters,
 * and because of chained accessors each setter returns the entity, so values can be filled in one
 * expression. Equality and hash codes use only the fields declared here, so two instances whose
 * own fields match are equal even if their inherited BaseEntity state differs. Prices, ratios and
 * counts are all kept as Strings, so any numeric parsing or comparison happens outside this class.
 * Most columns carry an @SrmLength cap of 100 characters, or 1000 for URL and image fields, and
 * shopName and title are also marked @KeyWord.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_dy_items
 */
@Data
@TableName("mcn_dy_items")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_dy_items对象", description="抖音监控商品")
public class DyItems extends BaseEntity {

	/**
	 * Fixed so Java serialization does not derive a version from the class shape; changing it
	 * makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    
	/**小店id*/
	@ApiModelProperty(value = "小店id", position = 2)
	@TableField(value = "shop_id")
	@SrmLength(max = 100)
	private String shopId;
	/**小店名称*/
	@ApiModelProperty(value = "小店名称", position = 3)
	@TableField(value = "shop_name")
	@SrmLength(max = 100)
	@KeyWord
	private String shopName;
	/**商品id*/
	@ApiModelProperty(value = "商品id", position = 4)
	@TableField(value = "product_id")
	@SrmLength(max = 100)
	private String productId;
	/**商品标题*/
	@ApiModelProperty(value = "商品标题", position = 5)
	@TableField(value = "title")
	@SrmLength(max = 100)
	@KeyWord
	private String title;
	/**类目中文*/
	@ApiModelProperty(value = "类目中文", position = 6)
	@TableField(value = "cate_str")
	@SrmLength(max = 100)
	private String cateStr;
	/**商品价格*/
	@ApiModelProperty(value = "商品价格", position = 7)
	@TableField(value = "price")
	@SrmLength(max = 100)
	private String price;
	/**劵后价*/
	@ApiModelProperty(value = "劵后价", position = 8)
	@TableField(value = "coupon_price")
	@SrmLength(max = 100)
	private String couponPrice;
	/**商品主图*/
	@ApiModelProperty(value = "商品主图", position = 9)
	@TableField(value = "image_url")
	@SrmLength(max = 1000)
	private String imageUrl;
	/**商品轮播图*/
	@ApiModelProperty(value = "商品轮播图", position = 10)
	@TableField(value = "imgs")
	@SrmLength(max = 1000)
	private String imgs;
	/**商品详情图*/
	@ApiModelProperty(value = "商品详情图", position = 11)
	@TableField(value = "detail_imgs")
	@SrmLength(max = 1000)
	private String detailImgs;
	/**商品链接（普通计划链接）*/
	@ApiModelProperty(value = "商品链接（普通计划链接）", position = 12)
	@TableField(value = "detail_url")
	@SrmLength(max = 1000)
	private String detailUrl;
	/**普通佣金比例*/
	@ApiModelProperty(value = "普通佣金比例", position = 13)
	@TableField(value = "cos_ratio")
	@SrmLength(max = 100)
	private String cosRatio;
	/**总销量*/
	@ApiModelProperty(value = "总销量", position = 14)
	@TableField(value = "total_sales")
	@SrmLength(max = 100)
	private String totalSales;
	/**近30天销量*/
	@ApiModelProperty(value = "近30天销量", position = 15)
	@TableField(value = "sales_count_30day")
	@SrmLength(max = 100)
	private String salesCount30day;
	/**近30天直播销量*/
	@ApiModelProperty(value = "近30天直播销量", position = 16)
	@TableField(value = "lives_sales_30day")
	@SrmLength(max = 100)
	private String livesSales30day;
	/**近30天视频销量*/
	@ApiModelProperty(value = "近30天视频销量", position = 17)
	@TableField(value = "videos_sales_30day")
	@SrmLength(max = 100)
	private String videosSales30day;
	/**近30天关联直播数*/
	@ApiModelProperty(value = "近30天关联直播数", position = 18)
	@TableField(value = "lives_num_30day")
	@SrmLength(max = 100)
	private String livesNum30day;
	/**近30天关联视频数*/
	@ApiModelProperty(value = "近30天关联视频数", position = 19)
	@TableField(value = "videos_num_30day")
	@SrmLength(max = 100)
	private String videosNum30day;
	/**近30天浏览量*/
	@ApiModelProperty(value = "近30天浏览量", position = 20)
	@TableField(value = "total_pv_30day")
	@SrmLength(max = 100)
	private String totalPv30day;
	/**近30天推广达人数*/
	@ApiModelProperty(value = "近30天推广达人数", position = 21)
	@TableField(value = "prom_user_account_30day")
	@SrmLength(max = 100)
	private String promUserAccount30day;
	/**近30天转化率*/
	@ApiModelProperty(value = "近30天转化率", position = 22)
	@TableField(value = "inversion_rate_30day")
	@SrmLength(max = 100)
	private String inversionRate30day;
	/**是否删除*/
	@TableField(value = "is_deleted")
	private Integer deleted;
	@TableField(value = "item_detail_url")
	private String itemDetailUrl;
	/**
	 * Typed as String rather than boolean, so Lombok generates getIsAdd and setIsAdd, and whatever
	 * text the is_add column holds passes through unchanged.
	 */
	@TableField(value = "is_add")
	private String isAdd;
	/**近30天销售额*/
	@ApiModelProperty(value = "近30天销售额", position = 21)
	@TableField(value = "sales_amount_30day")
	private String salesAmount30day;
	/**
	 * Plain column mapping with no length cap or API description.
	 */
	@TableField(value = "company")
	private String company;
	@TableField(value = "version")
	private String version;
}
