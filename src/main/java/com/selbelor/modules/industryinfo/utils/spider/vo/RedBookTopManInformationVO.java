/*
 * Holds one blogger's profile and content statistics: identity, location codes, follower counts,
 * median reads and interactions for all notes, picture notes and videos, estimated read costs and
 * prices. Each mapped field carries the MyBatis-Plus column name it binds to, while the two flag
 * fields have no column annotation. Lombok generates the accessors, and getTopManId adds a string
 * view of the numeric ID.
 */
package com.selbelor.modules.industryinfo.utils.spider.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class RedBookTopManInformationVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form compatible across recompiles, as long as
     * the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 博主ID
     */
    @TableField("topman_id")
    private Long userId;

    /**
     * 博主头像
     */
    @TableField("topman_avatar")
    private String headPhoto;

    /**
     * 博主昵称
     */
    @TableField("topman_name")
    private String name;

    /**
     * 性别
     */
    @TableField("topman_sex")
    private String gender;

    /**
     * 所在地
     */
    @TableField("region")
    private String location;

    /**
     * 省份id
     */
    @TableField("province_code")
    private Integer provinceCode;

    /**
     * 城市id
     */
    @TableField("city_code")
    private Integer cityCode;

    /**
     * 小红书号
     */
    @TableField("redId")
    private String redId;
    /**
     * 内容品类
     */
    @TableField("content_type")
    private List<ContentTags> contentTags;

    /**
     * 粉丝量
     */
    @TableField("fans_num")
    private Integer fansNum;

    /**
     * 粉丝增量
     */
    @TableField("fans_increase_num")
    private Integer fansRiseNum;
    /**
     * 阅读量/播放量中位数
     */
    @TableField("reads_mid_num")
    private Integer interMidNum;
    /**
     * 互动中位数
     */
    @TableField("interacts_mid_num")
    private Integer clickMidNum;
    /**
     * 图文笔记阅读量中位数
     */
    @TableField("txts_reads_mid_num")
    private Integer pictureInterMidNum;

    /**
     * 图文笔记互动中位数
     */
    @TableField("txts_interacts_mid_num")
    private Integer pictureClickMidNum;
    /**
     * 图文预估阅读成本
     */
    @TableField("txts_reads_estimated_price")
    private BigDecimal pictureReadCost;
    /**
     * 视频阅读量中位数
     */
    @TableField("videos_reads_mid_num")
    private Integer videoInterMidNum;
    /**
     * 视频互动中位数
     */
    @TableField("videos_interacts_mid_num")
    private Integer videoClickMidNum;

    /**
     * 视频预估阅读成本
     */
    @TableField("videos_reads_estimated_price")
    private BigDecimal videoReadCost;

    /**
     * 视频笔记价格
     */
    @TableField("videos_price")
    private String videoPrice;

    /**
     * 图文笔记价格
     */
    @TableField("txts_price")
    private String picturePrice;

    /**
     * 是否收藏
     */
    private String isCollection = "0";

    /**
     * 是否加入博主库
     */
    private String isAdded = "0";

    /**
     * Derived from userId with no backing field. String.valueOf(Object) turns 12345L into "12345",
     * and turns a null userId into the text "null".
     */
    public String getTopManId() {
        return String.valueOf(userId);
    }

    /**
     * Groups one first-level category tag with the second-level tags filed under it.
     */
    @Data
    public static class ContentTags {
        /**
         * 一级标签
         */
        private String taxonomy1Tag;
        /**
         * 二级标签
         */
        private List<String> taxonomy2Tags;
    }

}
