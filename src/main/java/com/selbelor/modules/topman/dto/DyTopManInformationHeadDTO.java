/*
 * Holds one record of a person's profile and sales statistics as plain fields, each tagged with a
 * @FieldDescribe display label. Lombok generates its accessors, so the class has no logic of its
 * own. Text fields stay strings, while counts and money use BigDecimal. Several metrics come as
 * low and high pairs that describe a range.
 */
package com.selbelor.modules.topman.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(
        chain = true
)
public class DyTopManInformationHeadDTO extends BaseDTO {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(
            name = "平台"
    )
    private String platform;

    @FieldDescribe(
            name = "subAccount"
    )
    private String subAccount;

    @FieldDescribe(
            name = "达人头像"
    )
    private Object topmanAvatar;

    @FieldDescribe(
            name = "达人ID"
    )
    private String topmanId;

    @FieldDescribe(
            name = "topmanName"
    )
    private String topmanName;

    @FieldDescribe(
            name = "达人性别"
    )
    private String topmanSex;

    @FieldDescribe(
            name = "达人等级"
    )
    private String topmanLevel;

    @FieldDescribe(
            name = "达人地域"
    )
    private String region;

    @FieldDescribe(
            name = "uid"
    )
    private String uid;

    @FieldDescribe(
            name = "内容类型"
    )
    private String contentType;

    @FieldDescribe(
            name = "主推类目"
    )
    private String category;

    @FieldDescribe(
            name = "粉丝数量"
    )
    private BigDecimal fansNum;

    @FieldDescribe(
            name = "场均观看人数"
    )
    private BigDecimal liveWatchingNumber;

    @FieldDescribe(
            name = "直播GPM-最低"
    )
    private BigDecimal liveGpmLow;

    @FieldDescribe(
            name = "直播GPM-最高"
    )
    private BigDecimal liveGpmHigh;

    @FieldDescribe(
            name = "直播场均销售额-最低"
    )
    private BigDecimal liveSaleLow;

    @FieldDescribe(
            name = "直播场均销售额-最高"
    )
    private BigDecimal liveSaleHigh;

    @FieldDescribe(
            name = "场均观看人数"
    )
    private BigDecimal videoPlayMedian;

    @FieldDescribe(
            name = "短视频GPM-最低"
    )
    private BigDecimal videoGpmLow;

    @FieldDescribe(
            name = "短视频GPM-最高"
    )
    private BigDecimal videoGpmHigh;

    @FieldDescribe(
            name = "单视频销售额-最低"
    )
    private BigDecimal videoSaleLow;

    @FieldDescribe(
            name = "单视频销售额-最高"
    )
    private BigDecimal videoSaleHigh;

    @FieldDescribe(
            name = "推广方式"
    )
    private String mainSaleType;

    @FieldDescribe(
            name = "30日销售额-最高"
    )
    private BigDecimal saleD30High;

    @FieldDescribe(
            name = "30日销售额-最低"
    )
    private BigDecimal saleD30Low;

    @FieldDescribe(
            name = "黑马达人"
    )
    private String darkHorse;

    @FieldDescribe(
            name = "处理率高"
    )
    private String highReply;

    @FieldDescribe(
            name = "高效履约"
    )
    private String highCooperation;

    @FieldDescribe(
            name = "是否明星"
    )
    private String star;

    @FieldDescribe(
            name = "有联系方式"
    )
    private String contactIcon;

    @FieldDescribe(
            name = "未知待定"
    )
    private String satisfyRequirement;

    @FieldDescribe(
            name = "未知待定"
    )
    private String invitationStatus;

    @FieldDescribe(
            name = "未知待定"
    )
    private String inviteStatus;

    @FieldDescribe(
            name = "报价类型"
    )
    private String priceType;

    @FieldDescribe(
            name = "报价类型2，类型1和类型2都等于1代表纯佣"
    )
    private String priceType2;

    @FieldDescribe(
            name = "佣金比例等"
    )
    private BigDecimal priceValue;

    @FieldDescribe(
            name = "remark"
    )
    private String remark;

    @FieldDescribe(
            name = "fbk1"
    )
    private String fbk1;

    @FieldDescribe(
            name = "fbk2"
    )
    private String fbk2;

    @FieldDescribe(
            name = "fbk3"
    )
    private String fbk3;

    @FieldDescribe(
            name = "fbk4"
    )
    private String fbk4;

    @FieldDescribe(
            name = "fbk5"
    )
    private String fbk5;

    @FieldDescribe(
            name = "fbk6"
    )
    private String fbk6;

    @FieldDescribe(
            name = "fbk7"
    )
    private String fbk7;

    @FieldDescribe(
            name = "fbk8"
    )
    private String fbk8;

    @FieldDescribe(
            name = "fbk9"
    )
    private String fbk9;

    @FieldDescribe(
            name = "fbk10"
    )
    private String fbk10;

}
