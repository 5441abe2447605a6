/*
 * Holds one creator's profile, tags, pricing and audience metrics for a front-end response. Lombok
 * generates getters, setters returning the object for chaining, and an equals/hashCode that
 * ignores the base class fields. Numeric metric fields carry an OrderTagId number that reflection
 * can read at runtime. The collection and board flags start as "0" until set, and the status field
 * is mapped through a named dictionary.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * description:
 *  返回前端的快手达人结果实体类
 * <p/>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class EnterpriseKsTopManResultEntity extends BaseEntity{
    /**
     * A fixed serial version keeps Java serialization compatible when fields change, since the
     * base entity is serializable through this class.
     */
    private static final long serialVersionUID = 1L;

    //达人用户id
    private Long userId;
    //达人mcn id
    private Long starId;
    //达人头像Url
    private String headUrl;
    //达人昵称
    private String name;
    //达人所属地区名称
    private String region;
    //达人所属省代号
    private String provinceCode;
    //达人所属地市代号
    private String cityCode;
    //达人行业标签
    private Long[] starTagIds;
    //达人性别
    private String gender;
    //快手号
    private String kwaiId;
    //达人行业标签集合
    private String starTagStr;
    //自定义达人标签集合
    private String industryTagStr;
    //mmu标签
    private String mmuStarTagStr;
    //粉丝数
    @OrderTagId(value = 2)
    private BigDecimal fansNum;
    //单视频预计点击量
    @OrderTagId(value = 20)
    private BigDecimal photoExpectClick;
    //单视频预计点击CPM
    @OrderTagId(value = 21)
    private BigDecimal photoExpectCpm;
    //单视频互动率
    @OrderTagId(value = 22)
    private BigDecimal photoInteractionRate;
    //作品完播率
    @OrderTagId(value = 23)
    private BigDecimal photoCompletePlayRate;
    //涨粉
    @OrderTagId(value = 24)
    private BigDecimal fansIncreaseNum;
    //涨粉率
    @OrderTagId(value = 25)
    private BigDecimal fansIncreaseRate;
    //三日订单出价
    @OrderTagId(value = 1)
    private BigDecimal threeDaysOrderBid;
    //内层-直播
    //直播报价-每小时
    @OrderTagId(value = 1)
    private BigDecimal liveQuotedPricePerHour;
    //直播预计观看人数
    @OrderTagId(value = 26)
    private BigDecimal liveExpectViewer;
    //直播瞬时峰值观看人数
    @OrderTagId(value = 27)
    private BigDecimal liveMaxViewer;
    //直播预计点击CPM
    @OrderTagId(value = 21)
    private BigDecimal liveExpectCpm;
    //直播状态
    private Long liveStatus;
    //达人业务线
    private String starType;
    //是否被收藏，默认 0
    private String isCollection="0";
    //是否已加入看板，默认 0
    private String isAdded="0";
    //负责人
    private String leader;
    //达人对应账号
    private String topManElsAccount;
    //达人状态
    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus;

    /** 备注 */
    @ApiModelProperty(value = "备注")
    private String remark;

    /** 公司 */
    @ApiModelProperty(value = "公司")
    private String company;

    /** 公司名称 */
    @ApiModelProperty(value = "公司名称")
    private String companyName;
    //确认时间
    private Date confirmedTime;

    /**
     * Runtime retention and a field-only target let reflection read the number from a declared
     * field. The numbers are not unique: 1 marks both threeDaysOrderBid and
     * liveQuotedPricePerHour, and 21 marks both photoExpectCpm and liveExpectCpm, so looking up a
     * field by number can return two fields.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    public @interface OrderTagId{
        // The element has no default, so every use of the annotation must give a number.
        int value();
    }
}
