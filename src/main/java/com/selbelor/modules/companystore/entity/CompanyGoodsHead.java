/*
 * A MyBatis-Plus entity for the mcn_company_goods_head table, holding one company's goods header:
 * template data, shop and goods identifiers, price, commission and owning company. Lombok
 * generates getters, setters and a no-argument constructor, and the chained accessors make each
 * setter return this so calls can be strung together. The brand, platform and company fields carry
 * @Dict settings; company's filter text embeds its own value through the ${company} placeholder
 * and labels the match as org_code, an underscore, then org_name. Fields marked exist = false are
 * carried in memory only.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_company_goods_head
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@TableName("mcn_company_goods_head")
@ApiModel(value = "mcn_company_goods_head对象", description = "企业商品信息头")
public class CompanyGoodsHead extends BaseEntity {

	/**
	 * Fixed serialization version identifier; changing it makes previously serialized instances of
	 * this class fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	// 模板编号
	@ApiModelProperty(value = "模板编号", position = 2)
	@TableField(value = "template_number")
	private String templateNumber;
	// 模板名称
	@ApiModelProperty(value = "模板名称", position = 3)
	@TableField(value = "template_name")
	private String templateName;
	// 模板版本
	@ApiModelProperty(value = "模板版本", position = 4)
	@TableField(value = "template_version")
	private Integer templateVersion;
	// 模板账号
	@ApiModelProperty(value = "模板账号", position = 5)
	@TableField(value = "template_account")
	private String templateAccount;
	// 业务账号
	@ApiModelProperty(value = "业务账号", position = 6)
	@TableField(value = "bus_account")
	private String busAccount;
	// 商品首图
    @ApiModelProperty(value = "商品首图", position = 7)
	@TableField(value = "picture")
	private String picture;
	// 商品名称
    @ApiModelProperty(value = "商品名称", position = 8)
	@TableField(value = "name")
	@KeyWord
	private String name;
	// 商品类目
    @ApiModelProperty(value = "商品类目", position = 9)
	@TableField(value = "category")
	private String category;
	// 店铺ID
	@ApiModelProperty(value = "店铺ID", position = 10)
	@TableField(value = "shop_id")
	private String shopId;
	// 商品ID
	@ApiModelProperty(value = "商品ID", position = 10)
	@TableField(value = "goods_id")
	private String goodsId;
	// 店铺名称
	@ApiModelProperty(value = "店铺名称", position = 11)
	@TableField(value = "store_name")
	private String storeName;
	// 商品品牌
    @ApiModelProperty(value = "商品品牌", position = 12)
	@TableField(value = "brand")
	@Dict(dicCode = "brand")
	private String brand;
	// 电商平台
	@ApiModelProperty(value = "电商平台", position = 13)
	@TableField(value = "platform")
	@Dict(dicCode = "source")
	private String platform;
	// 商品价格
	@ApiModelProperty(value = "商品价格", position = 14)
	@TableField(value = "price")
	private String price;
	// 佣金比例
	@ApiModelProperty(value = "佣金比例", position = 15)
	@TableField(value = "commission_rate")
	private String commissionRate;
	// 备注
	@ApiModelProperty(value = "备注", position = 17)
	@TableField(value = "remark")
	private String remark;
	// 公司
	@ApiModelProperty(value = "公司")
	@TableField(value = "company")
	@Dict(dictTable = "purchase_organization_info",dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dicText = "concat(org_code,'_',org_name)")
	private String company;
	// 公司名称
	@ApiModelProperty(value = "公司名称")
	@TableField(value = "company_name")
	private String companyName;
	// 映射字段【行数量】
    @ApiModelProperty(value = "数量")
	@TableField(exist = false)
	private Integer participateQuantity;
    /**
     * Not mapped to a column, so MyBatis-Plus leaves it out of the inserts, updates and selects it
     * builds; its value is only what code sets on the object.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "总销量(件)")
	private String salesNum;
    /**
     * Live-stream share of the sales count, kept as a string like the other statistics, so nothing
     * here checks it is numeric.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "直播销量(件)")
	private String salesNumLive;
    /**
     * Video share of the sales count; no rule in this class ties the live and video figures to the
     * total.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "视频销量(件)")
	private String salesNumVideo;
    /**
     * Count of linked creators, held only in memory.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "关联达人数")
	private String topmanNum;
    /**
     * Count of linked live streams, held only in memory.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "关联直播数")
	private String livesNum;
    /**
     * Count of linked videos, held only in memory.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "关联视频数")
	private String videosNum;
    /**
     * View count, held only in memory.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "浏览量")
	private String browsesNum;
    /**
     * Conversion rate as free text; no scale or percent format is enforced here.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "转化率")
	private String convertRate;
    /**
     * Lower bound of the sales amount; stored as a string, so no numeric order against the upper
     * bound is checked.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "总销售额(最低)")
	private String salesAmountMin;
    /**
     * Upper bound of the sales amount, paired with the lower bound above.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "总销售额(最高)")
	private String salesAmountMax;
    /**
     * Number of days for the query window; this entity only carries the value and applies no
     * range.
     */
    @TableField(exist = false)
	@ApiModelProperty(value = "查询天数(天)")
	private String queryDay;

}
