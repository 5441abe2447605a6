/*
 * Maps one row of the mcn_goods_live_list table, a product together with one live-stream sale
 * record, through MyBatis-Plus, with each field bound to its column by @TableField. Lombok
 * generates getters, setters, equals, hashCode and toString. Because of chain = true, setters
 * return the same object, so calls can be chained such as new
 * GoodsLiveList().setGoodsId(id).setRemark(text). Because of callSuper = false, equals and
 * hashCode compare only the fields declared here and ignore those inherited from BaseEntity. Every
 * field except goodsId carries @Excel, which gives its header name and column width. The start
 * time uses the pattern yyyy-MM-dd HH:mm:ss both for JSON, written in GMT+8, and for request
 * parameters bound by Spring.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 商品信息-直播带货列表
 * @Description: mcn_goods_live_list
 */
@Data
@TableName("mcn_goods_live_list")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_goods_live_list对象", description="商品信息-直播带货列表")
public class GoodsLiveList extends BaseEntity {

    /**
     * Fixed version id used by Java serialization. Changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**商品ID*/
	@TableField(value = "goods_id")
    @ApiModelProperty(value = "商品ID", position = 2)
	private String goodsId;
	/**商品首图*/

	@Excel(name = "商品首图" ,width = 15)
	@TableField(value = "goods_picture")
    @ApiModelProperty(value = "商品首图", position = 3)
	private Object goodsPicture;
	/**商品名称*/
	@Excel(name = "商品名称" ,width = 15)
	@TableField(value = "goods_name")
    @ApiModelProperty(value = "商品名称", position = 4)
	private String goodsName;
	/**商品价格*/
	@Excel(name = "商品价格" ,width = 15)
	@TableField(value = "goods_price")
    @ApiModelProperty(value = "商品价格", position = 5)
	private BigDecimal goodsPrice;
	/**视频ID*/
	@Excel(name = "视频ID" ,width = 15)
	@TableField(value = "live_id")
    @ApiModelProperty(value = "视频ID", position = 6)
	private String liveId;
	/**单场直播销售额(最低)*/
	@Excel(name = "单场直播销售额(最低)" ,width = 15)
	@TableField(value = "live_amount_min")
    @ApiModelProperty(value = "单场直播销售额(最低)", position = 7)
	private BigDecimal liveAmountMin;
	/**单场直播销售额(最高)*/
	@Excel(name = "单场直播销售额(最高)" ,width = 15)
	@TableField(value = "live_amount_max")
    @ApiModelProperty(value = "单场直播销售额(最高)", position = 8)
	private BigDecimal liveAmountMax;
	/**直播信息*/
	@Excel(name = "直播信息" ,width = 15)
    @TableField(value = "live_info")
    @ApiModelProperty(value = "直播信息", position = 9)
    @KeyWord
	private String liveInfo;
	/**开播时间*/
	@Excel(name = "开播时间" ,width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "live_start_time")
    @ApiModelProperty(value = "开播时间", position = 10)
	private Date liveStartTime;
	/**观看量*/
	@Excel(name = "观看量" ,width = 15)
	@TableField(value = "live_browses_num")
    @ApiModelProperty(value = "观看量", position = 11)
	private BigDecimal liveBrowsesNum;
	/**达人ID*/
	@Excel(name = "达人ID" ,width = 15)
	@TableField(value = "topman_id")
    @ApiModelProperty(value = "达人ID", position = 12)
	private String topmanId;


	/**达人名称*/
	@Excel(name = "达人名称" ,width = 15)
	@TableField(value = "topman_name")
    @ApiModelProperty(value = "达人名称", position = 13)
	@KeyWord
	private String topmanName;
	/**备注*/
	@Excel(name = "备注" ,width = 15)
	@TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 14)
	private String remark;
}
