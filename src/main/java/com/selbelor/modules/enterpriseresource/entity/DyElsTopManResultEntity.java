/*
 * Lombok data holder for one influencer row returned by an enterprise-resource query. It carries
 * identity and profile fields, fan and viewing counts, and sales and GPM metrics stored as
 * high/low pairs. It also holds enterprise tracking fields: leader, source, confirm status and
 * sale status. Swagger annotations describe each field for API docs.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class DyElsTopManResultEntity {

  @ApiModelProperty(value="ID")
  private String id;

  /**
   * A new instance starts with "1" here, not null, until a setter overwrites it.
   */
  @ApiModelProperty(value="平台")
  private String platform = "1";

  /**
   * Per its description, this stays null for plain list results unless the influencer was
   * collected or added.
   */
  @ApiModelProperty(value="达人ID，列表接口没有返回，只有收藏过的或者添加到企业库里的才有")
  private String topManId;

  /**
   * Both flags start as "0" rather than null, so unset rows still serialize a value.
   */
  @ApiModelProperty(value="是否被收藏")
  private String isCollection = "0";

  @ApiModelProperty(value="是否已添加到企业资源库")
  private String isAdded = "0";

  @ApiModelProperty(value="uid")
  private String uid;

  @ApiModelProperty(value="头像")
  private String avatar;

  @ApiModelProperty(value="达人名称")
  private String topmanName;

  @ApiModelProperty(value="达人性别")
  private String topmanGender;

  @ApiModelProperty(value="达人地域")
  private String topmanRegion;

  @ApiModelProperty(value="粉丝总量")
  private BigDecimal fansNum;

  @ApiModelProperty(value="达人等级")
  private String topmanLevel;

  /**
   * Each sales and GPM metric is kept as a High/Low pair, giving a range instead of one number.
   */
  @ApiModelProperty(value="30日销售额 （高）")
  private BigDecimal saleD30High;

  @ApiModelProperty(value="30日销售额 （低）")
  private BigDecimal saleD30Low;

  @ApiModelProperty(value="直播场均销售额 （高）")
  private BigDecimal liveSaleHigh;

  @ApiModelProperty(value="直播场均销售额 （低）")
  private BigDecimal liveSaleLow;

  @ApiModelProperty(value="直播场观")
  private BigDecimal watchingNumber;

  @ApiModelProperty(value="直播GPM （高）")
  private BigDecimal liveGpmHigh;

  @ApiModelProperty(value="直播GPM （低）")
  private BigDecimal liveGpmLow;

  @ApiModelProperty(value="视频GPM （高）")
  private BigDecimal videoGpmHigh;

  @ApiModelProperty(value="视频GPM （低）")
  private BigDecimal videoGpmLow;

  @ApiModelProperty(value="单视频销售额 （高）")
  private BigDecimal videoSaleHigh;

  @ApiModelProperty(value="单视频销售额 （低）")
  private BigDecimal videoSaleLow;

  @ApiModelProperty(value="视频播放量")
  private BigDecimal playMedian;

  @ApiModelProperty(value="负责人")
  private String leader;

  @ApiModelProperty(value="达人来源")
  private String topManSource;

  /**
   * Carries the EnterpriseTiktokOthersConfirmStatus dictionary code through the project's Dict
   * annotation.
   */
  @ApiModelProperty(value="确认状态")
  @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
  private String decideStatus;

  @ApiModelProperty(value="出单状态")
  private String saleStatus;

  /**
   * Unlike every other field, this one has no ApiModelProperty description.
   */
  private String topManElsAccount;
}
