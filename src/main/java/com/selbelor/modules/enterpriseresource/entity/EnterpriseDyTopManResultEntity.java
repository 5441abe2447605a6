/*
 * Holds one output row describing a creator as a mutable record: Lombok @Data generates accessors,
 * equals, hashCode and toString, and @Accessors(chain = true) makes each setter return this so a
 * row can be filled in one chained expression. Since @Data does not call the superclass by
 * default, equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity. Platform and the collected/added flags are strings defaulting to "1" and "0", so a
 * new row reads as not collected and not added until set. Most metrics come as high/low BigDecimal
 * pairs bounding a range instead of one figure. decideStatus is tagged with @Dict and a dictionary
 * code, tying its values to that dictionary.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 抖音达人其它项输出列
 */
@Data
@Accessors(chain = true)
public class EnterpriseDyTopManResultEntity extends BaseEntity {

    /**
     * Pins the serialization identity so that, if instances pass through Java serialization via
     * the superclass, data written before a compatible field change still reads back. Fields
     * absent from such a stream come back null rather than taking the "1" or "0" initializers,
     * because deserialization skips this class's field initializers.
     */
    private static final long serialVersionUID = -2453110358975511692L;

    /**
     * 平台
     */
    @ApiModelProperty(value = "平台")
    private String platform = "1";

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID，列表接口没有返回，只有收藏过的或者添加到企业库里的才有")
    private String topManId;

    /**
     * 是否被收藏
     */
    @ApiModelProperty(value = "是否被收藏")
    private String isCollection = "0";

    /**
     * 是否已添加到企业资源库
     */
    @ApiModelProperty(value = "是否已添加到企业资源库")
    private String isAdded = "0";

    /**
     * uid
     */
    @ApiModelProperty(value = "uid")
    private String uid;

    /**
     * 头像
     */
    @ApiModelProperty(value = "头像")
    private String avatar;

    /**
     * 达人名称
     */
    @ApiModelProperty(value = "达人名称")
    private String topmanName;

    /**
     * 达人性别
     */
    @ApiModelProperty(value = "达人性别")
    private String topmanGender;

    /**
     * 达人地域
     */
    @ApiModelProperty(value = "达人地域")
    private String topmanRegion;


    /**
     * 粉丝总量
     */
    @ApiModelProperty(value = "粉丝总量")
    private BigDecimal fansNum;

    /**
     * 达人等级
     */
    @ApiModelProperty(value = "达人等级")
    private String topmanLevel;

    /**
     * 30日销售额 （高）
     */
    @ApiModelProperty(value = "30日销售额 （高）")
    private BigDecimal saleD30High;

    /**
     * 30日销售额 （低）
     */
    @ApiModelProperty(value = "30日销售额 （低）")
    private BigDecimal saleD30Low;

    /**
     * 直播场均销售额 （高）
     */
    @ApiModelProperty(value = "直播场均销售额 （高）")
    private BigDecimal liveSaleHigh;

    /**
     * 直播场均销售额 （低）
     */
    @ApiModelProperty(value = "直播场均销售额 （低）")
    private BigDecimal liveSaleLow;

    /**
     * 直播场观
     */
    @ApiModelProperty(value = "直播场观")
    private BigDecimal watchingNumber;

    /**
     * 直播GPM （高）
     */
    @ApiModelProperty(value = "直播GPM （高）")
    private BigDecimal liveGpmHigh;

    /**
     * 直播GPM （低）
     */
    @ApiModelProperty(value = "直播GPM （低）")
    private BigDecimal liveGpmLow;

    /**
     * 视频GPM （高）
     */
    @ApiModelProperty(value = "视频GPM （高）")
    private BigDecimal videoGpmHigh;

    /**
     * 视频GPM （低）
     */
    @ApiModelProperty(value = "视频GPM （低）")
    private BigDecimal videoGpmLow;

    /**
     * 单视频销售额 （高）
     */
    @ApiModelProperty(value = "单视频销售额 （高）")
    private BigDecimal videoSaleHigh;

    /**
     * 单视频销售额 （低）
     */
    @ApiModelProperty(value = "单视频销售额 （低）")
    private BigDecimal videoSaleLow;

    /**
     * 视频播放量
     */
    @ApiModelProperty(value = "视频播放量")
    private BigDecimal playMedian;

    /**
     * 负责人
     */
    @ApiModelProperty(value = "负责人")
    private String leader;

    /**
     * 达人来源
     */
    @ApiModelProperty(value = "达人来源")
    private String topManSource;

    /**
     * 达人状态
     */
    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 出单状态
     */
    @ApiModelProperty(value = "出单状态")
    private String saleStatus;

    /**
     * 达人账号
     */
    private String topManElsAccount;

    /**
     * 公司
     */
    @ApiModelProperty(value = "公司")
    private String company;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称")
    private String companyName;

    /**
     * 确认时间
     */
    private Date confirmedTime;

}
