/*
 * Holds one product-selection square entry as a plain data carrier with no logic of its own:
 * template identity, product and shop details, sales and linkage counts, service-fee rates and the
 * promotion period. Lombok's @Data generates the getters, setters, equals, hashCode and toString,
 * and @Accessors(chain = true) makes each setter return this, so a record can be filled in one
 * chain such as new GoodsSquareDTO().setGoodsId(id).setShopId(shop). Each field carries a
 * @FieldDescribe name, mostly the Chinese label from its Javadoc, for code that reads that
 * annotation. Counts and amounts are BigDecimal, while conversion and commission rates are kept as
 * String and the three service-fee rates as BigDecimal, so callers must not assume one numeric
 * type for all rates.
 */
package com.selbelor.modules.alliance.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 选品广场主体表
 *
 */
@Data
@Accessors(chain = true)
public class GoodsSquareDTO  extends BaseDTO {

	/**
	 * Java serialization checks this fixed id when an instance is serialized, which requires the
	 * class to be Serializable, for example through BaseDTO. Leaving it at 1 after adding a field
	 * still lets older streams be read, and the new field stays null.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * subAccount
     */
    @FieldDescribe(name = "subAccount")
    private String subAccount;

    /**关联Id*/
    @FieldDescribe(name = "关联Id")
    private String relationId;

    /**模板编号*/
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /**模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**模板版本*/
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    /**模板账号*/
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**选品类型*/
    @FieldDescribe(name = "选品类型")
    private String goodsType;

    /**是否需要商家确认*/
    @FieldDescribe(name = "是否需要商家确认")
    private String needConfirm;

    /**商品状态*/
    @FieldDescribe(name = "商品状态")
    private String goodsStatus;

    /**商品标题*/
    @FieldDescribe(name = "商品标题")
    private String goodsName;

    /**商品ID*/
    @FieldDescribe(name = "商品ID")
    private String goodsId;

    /**商品类目*/
    @FieldDescribe(name = "商品类目")
    private String goodsCategory;

    /**商品价格*/
    @FieldDescribe(name = "商品价格")
    private BigDecimal goodsPrice;

    /**商品总销量*/
    @FieldDescribe(name = "商品总销量")
    private BigDecimal salesNum;

    /**商品库存量*/
    @FieldDescribe(name = "商品库存量")
    private BigDecimal inventoryQuantity;

    /**转化率*/
    @FieldDescribe(name = "转化率")
    private String convertRate;

    /**佣金比例*/
    @FieldDescribe(name = "佣金比例")
    private String commissionRate;

    /**店铺名称*/
    @FieldDescribe(name = "店铺名称")
    private String shopName;

    /**店铺ID*/
    @FieldDescribe(name = "店铺ID")
    private String shopId;

    /**店铺类型*/
    @FieldDescribe(name = "店铺类型")
    private String shopType;

    /**品牌名称*/
    @FieldDescribe(name = "品牌名称")
    private String brandName;

    /**当日销量*/
    @FieldDescribe(name = "当日销量")
    private BigDecimal daySalesNum;

    /**当日销售额*/
    @FieldDescribe(name = "当日销售额")
    private BigDecimal daySalesAmount;

    /**关联达人数*/
    @FieldDescribe(name = "关联达人数")
    private BigDecimal topmanNum;

    /**关联视频数*/
    @FieldDescribe(name = "关联视频数")
    private BigDecimal videosNum;

    /**关联直播数*/
    @FieldDescribe(name = "关联直播数")
    private BigDecimal livesNum;

    /**纯佣服务费比例*/
    @FieldDescribe(name = "纯佣服务费比例")
    private BigDecimal commissionServerRate;

    /**星图服务费比例*/
    @FieldDescribe(name = "星图服务费比例")
    private BigDecimal xingtuServerRate;

    /**机构服务费比例*/
    @FieldDescribe(name = "机构服务费比例")
    private BigDecimal organizationServerRate;

    /**推广开始日期*/
    @FieldDescribe(name = "推广开始日期")
    private Date startTime;

    /**推广截止日期*/
    @FieldDescribe(name = "推广截止日期")
    private Date endTime;

    /**备注*/
    @FieldDescribe(name = "备注")
    private String remark;

    /**fbk1*/
    @FieldDescribe(name = "fbk1")
    private String fbk1;

    /**fbk2*/
    @FieldDescribe(name = "fbk2")
    private String fbk2;

    /**fbk3*/
    @FieldDescribe(name = "fbk3")
    private String fbk3;

    /**fbk4*/
    @FieldDescribe(name = "fbk4")
    private String fbk4;

    /**fbk5*/
    @FieldDescribe(name = "fbk5")
    private String fbk5;


}
