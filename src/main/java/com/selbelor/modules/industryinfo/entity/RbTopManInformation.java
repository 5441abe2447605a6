/*
 * Maps one row of the mcn_topman_rb_information_head table to a Java object for MyBatis-Plus,
 * describing one creator's profile, audience figures and pricing. Every field is bound to its
 * column by an explicit @TableField name, so renaming a Java field does not change the column it
 * reads or writes. The same fields are published in the Swagger model, with position values
 * running from 2 to 53 to fix their order in the generated docs. There is no hand-written logic:
 * Lombok generates every accessor, and the fields are filled and read by whatever persistence and
 * web code uses this type.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@TableName("mcn_topman_rb_information_head")
@ApiModel(value = "mcn_topman_rb_information_head对象", description = "小红书达人信息头数据表")
public class RbTopManInformation extends BaseEntity {

    /**
     * Pins the identifier that Java serialization writes for this class, if it is serializable
     * through its parent. Without it, the runtime would compute one from the class shape, so
     * adding or removing one of the many fields above would change it and make previously
     * serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_account")
    private String subAccount;

    /**
     * 电商平台
     */
    @ApiModelProperty(value = "电商平台", position = 3)
    @TableField("platform")
    private String platform;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID", position = 4)
    @TableField("topman_id")
    private String topmanId;

    /**
     * 达人头像
     */
    @ApiModelProperty(value = "达人头像", position = 5)
    @TableField("head_photo")
    private String headPhoto;

    /**
     * 达人名称
     */
    @ApiModelProperty(value = "达人名称", position = 6)
    @TableField("name")
    private String name;

    /**
     * 达人性别
     */
    @ApiModelProperty(value = "达人性别", position = 7)
    @TableField("gender")
    private String gender;

    /**
     * 身份信息
     */
    @ApiModelProperty(value = "身份信息", position = 8)
    @TableField("identity_info")
    private String identityInfo;

    /**
     * 家庭角色
     */
    @ApiModelProperty(value = "家庭角色", position = 9)
    @TableField("family_role")
    private String familyRole;

    /**
     * 特色背景
     */
    @ApiModelProperty(value = "特色背景", position = 10)
    @TableField("background")
    private String background;

    /**
     * 作品类型
     */
    @ApiModelProperty(value = "作品类型", position = 11)
    @TableField("note_type")
    private String noteType;

    /**
     * 红薯等级
     */
    @ApiModelProperty(value = "红薯等级", position = 12)
    @TableField("red_book_grade")
    private String redBookGrade;

    /**
     * 达人属性
     */
    @ApiModelProperty(value = "达人属性", position = 13)
    @TableField("topman_properties")
    private String topmanProperties;

    /**
     * 达人地域
     */
    @ApiModelProperty(value = "达人地域", position = 14)
    @TableField("location")
    private String location;

    /**
     * 内容类型
     */
    @ApiModelProperty(value = "内容类型", position = 15)
    @TableField("content_type")
    private String contentType;

    /**
     * 笔记形式
     */
    @ApiModelProperty(value = "笔记形式", position = 16)
    @TableField("notes_form")
    private String notesForm;

    /**
     * 笔记风格
     */
    @ApiModelProperty(value = "笔记风格", position = 17)
    @TableField("notes_style")
    private String notesStyle;

    /**
     * 生活方式
     */
    @ApiModelProperty(value = "生活方式", position = 18)
    @TableField("life_style")
    private String lifeStyle;

    /**
     * 肤质肤色
     */
    @ApiModelProperty(value = "肤质肤色", position = 19)
    @TableField("skin_color")
    private String skinColor;

    /**
     * 皮肤养护
     */
    @ApiModelProperty(value = "皮肤养护", position = 20)
    @TableField("skin_health")
    private String skinHealth;

    /**
     * 粉丝总数
     */
    @ApiModelProperty(value = "粉丝总数", position = 21)
    @TableField("fans_num")
    private Integer fansNum;

    /**
     * 粉丝增长量
     */
    @ApiModelProperty(value = "粉丝增长量", position = 22)
    @TableField("fans_rise_num")
    private Integer fansRiseNum;

    /**
     * 粉丝增长率
     */
    @ApiModelProperty(value = "粉丝增长率", position = 23)
    @TableField("fans_rise_rate")
    private BigDecimal fansRiseRate;

    /**
     * 粉丝性别
     */
    @ApiModelProperty(value = "粉丝性别", position = 24)
    @TableField("fans_gender")
    private String fansGender;

    /**
     * 粉丝年龄
     */
    @ApiModelProperty(value = "粉丝年龄", position = 25)
    @TableField("fans_age")
    private String fansAge;

    /**
     * 笔记数
     */
    @ApiModelProperty(value = "笔记数", position = 26)
    @TableField("notes_num")
    private Integer notesNum;

    /**
     * 赞藏总数
     */
    @ApiModelProperty(value = "赞藏总数", position = 27)
    @TableField("likes_num")
    private Integer likesNum;

    /**
     * 阅读中位数
     */
    @ApiModelProperty(value = "阅读中位数", position = 28)
    @TableField("click_mid_num")
    private Integer clickMidNum;

    /**
     * 互动中位数
     */
    @ApiModelProperty(value = "互动中位数", position = 29)
    @TableField("inter_mid_num")
    private Integer interMidNum;

    /**
     * 图文阅读中位数
     */
    @ApiModelProperty(value = "图文阅读中位数", position = 30)
    @TableField("picture_click_mid_num")
    private Integer pictureClickMidNum;

    /**
     * 图文互动中位数
     */
    @ApiModelProperty(value = "图文互动中位数", position = 31)
    @TableField("picture_inter_mid_num")
    private Integer pictureInterMidNum;

    /**
     * 图文预估阅读单价
     */
    @ApiModelProperty(value = "图文预估阅读单价", position = 32)
    @TableField("picture_read_cost")
    private BigDecimal pictureReadCost;

    /**
     * 视频阅读中位数
     */
    @ApiModelProperty(value = "视频阅读中位数", position = 33)
    @TableField("video_click_mid_num")
    private Integer videoClickMidNum;

    /**
     * 视频互动中位数
     */
    @ApiModelProperty(value = "视频互动中位数", position = 34)
    @TableField("video_inter_mid_num")
    private Integer videoInterMidNum;

    /**
     * 视频完播率
     */
    @ApiModelProperty(value = "视频完播率", position = 35)
    @TableField("video_finish_rate")
    private BigDecimal videoFinishRate;

    /**
     * 视频预估阅读单价
     */
    @ApiModelProperty(value = "视频预估阅读单价", position = 36)
    @TableField("video_read_cost")
    private BigDecimal videoReadCost;

    /**
     * 视频报价
     */
    @ApiModelProperty(value = "视频报价", position = 37)
    @TableField("video_price")
    private BigDecimal videoPrice;

    /**
     * 图文报价
     */
    @ApiModelProperty(value = "图文报价", position = 38)
    @TableField("note_price")
    private BigDecimal notePrice;

    /**
     * 近期合作行业
     */
    @ApiModelProperty(value = "近期合作行业", position = 39)
    @TableField("trade_type")
    private String tradeType;

    /**
     * 专场报价
     */
    @ApiModelProperty(value = "专场报价", position = 40)
    @TableField("special_price")
    private BigDecimal specialPrice;

    /**
     * 拼场报价
     */
    @ApiModelProperty(value = "拼场报价", position = 41)
    @TableField("match_price")
    private BigDecimal matchPrice;

    /**
     * 场均销售额
     */
    @ApiModelProperty(value = "场均销售额", position = 42)
    @TableField("sales_avg")
    private BigDecimal salesAvg;

    /**
     * 近期带货场次
     */
    @ApiModelProperty(value = "近期带货场次", position = 43)
    @TableField("channels_num")
    private Integer channelsNum;

    /**
     * 客单价
     */
    @ApiModelProperty(value = "客单价", position = 44)
    @TableField("price")
    private BigDecimal price;

    /**
     * 场均销售额区间
     */
    @ApiModelProperty(value = "场均销售额区间", position = 45)
    @TableField("channel_avg_sale")
    private String channelAvgSale;

    /**
     * 近30日粉丝上升 0:下降 1:上升
     */
    @ApiModelProperty(value = "近30日粉丝上升 0:下降 1:上升", position = 46)
    @TableField("fans_num_up")
    private Integer fansNumUp;

    /**
     * 是否新锐达人：0:不是 1:是
     */
    @ApiModelProperty(value = "是否新锐达人：0:不是 1:是", position = 47)
    @TableField("new_high_quality")
    private Integer newHighQuality;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 48)
    @TableField("remark")
    private String remark;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 49)
    @TableField("fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 50)
    @TableField("fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 51)
    @TableField("fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 52)
    @TableField("fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 53)
    @TableField("fbk5")
    private String fbk5;

}
