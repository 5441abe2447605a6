/*
 * Holds one row of the mcn_topman_zhihu_information_head table as a MyBatis-Plus entity, with each
 * persisted field bound to its column by @TableField and the shared columns inherited from
 * BaseEntity. Fields marked @TableField(exist = false) are left out of generated SQL, so they only
 * carry values set in memory: the collection and added flags, leader, source, sale and decide
 * status, account, company and confirmed time. Lombok generates the accessors, and the Swagger
 * annotations describe the model, placing the three order-type fields at positions 28 to 30.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@TableName("mcn_topman_zhihu_information_head")
@ApiModel(value="mcn_topman_zhihu_information_head对象", description="知乎达人信息头数据表")
public class ZhiHuTopManInformation extends BaseEntity {

    /**
     * Java serialization compares this value when reading an instance back; changing it makes
     * previously serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4878696833174495216L;

/**subAccount*/
    @TableField("sub_account")
    private String subAccount;
/**platform*/
    @TableField("platform")
    private String platform;
/**hashId*/
    @TableField("hash_id")
    private String hashId;
/**uid*/
    @TableField("uid")
    private String uid;
/**头像*/
    @TableField("avatar_path")
    private String avatarPath;
/**name*/
    @TableField("name")
    private String name;
/**目前等级(LV)*/
    @TableField("level")
    private String level;
/**勋章*/
    @TableField("badges")
    private String badges;
/**粉丝数*/
    @TableField("follower_count")
    private String followerCount;
/**总互动数*/
    @TableField("pu_total_interaction")
    private BigDecimal puTotalInteraction;
/**内容总数*/
    @TableField("content_num")
    private String contentNum;
/**文章互动率*/
    @TableField("article_interaction_rate")
    private String articleInteractionRate;
/**文章平均互动数*/
    @TableField("article_interaction_avg_num")
    private String articleInteractionAvgNum;
/**文章PV*/
    @TableField("article_pv_num")
    private String articlePvNum;
/**文章平均阅读数*/
    @TableField("article_read_avg_num")
    private String articleReadAvgNum;
/**视频PV*/
    @TableField("video_pv_num")
    private String videoPvNum;
/**视频互动率*/
    @TableField("video_interaction_rate")
    private BigDecimal videoInteractionRate;
/**视频平均互动数*/
    @TableField("video_interaction_avg_num")
    private BigDecimal videoInteractionAvgNum;
/**文章下单价格*/
    @TableField("article_order_price")
    private BigDecimal articleOrderPrice;
/**视频下单价格*/
    @TableField("video_order_price")
    private BigDecimal videoOrderPrice;
/**标签*/
    @TableField("tags")
    private String tags;
/**可带货*/
    @TableField("is_product_x")
    private String isProductX;
/**已签MCN*/
    @TableField("is_sign_mcn")
    private String isSignMcn;
/**可做视频*/
    @TableField("is_video_x")
    private String isVideoX;
/**内容分类*/
    @ApiModelProperty(value = "内容分类",position = 28)
    @TableField("order_type")
    private String orderType;
/**视频类型*/
    @ApiModelProperty(value = "视频类型",position = 29)
    @TableField("order_second_type")
    private String orderSecondType;
/**视频时长类型*/
    @ApiModelProperty(value = "视频时长类型",position = 30)
    @TableField("order_third_type")
    private String orderThirdType;
/**备注*/
    @TableField("remark")
    private String remark;
/**是否收藏*/
    @TableField(exist = false)
    private Integer isCollection = 0;
/**是否添加*/
    @TableField(exist = false)
    private Integer isAdded = 0;
/**负责人*/
    @TableField(exist = false)
    @ApiModelProperty(value = "负责人")
    private String leader;
/**达人来源*/
    @TableField(exist = false)
    @ApiModelProperty(value = "达人来源：全部、内部拓展、外部推荐")
    private String topManSource;
/**出单状态*/
    @TableField(exist = false)
    @ApiModelProperty(value = "出单状态：全部、已出单、未出单")
    private String saleStatus;
/**达人状态*/
    @TableField(exist = false)
    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus;
/**达人账号*/
    @TableField(exist = false)
    private String topManElsAccount;
/**公司*/
    @TableField(exist = false)
    @ApiModelProperty(value = "公司")
    private String company;
/**companyName*/
    @TableField(exist = false)
    @ApiModelProperty(value = "公司名称")
    private String companyName;
/**confirmedTime*/
    @TableField(exist = false)
    private String confirmedTime;
}
