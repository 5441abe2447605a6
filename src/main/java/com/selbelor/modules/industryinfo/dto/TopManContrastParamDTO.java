/*
 * Identifies one creator in a comparison request's paramList. Per the annotations, which fields
 * are required depends on the platform code: Douyin needs name, region and avatar, Kuaishou needs
 * both IDs and the creator type, and Bilibili needs the station number. Nothing here checks those
 * rules.
 */
package com.selbelor.modules.industryinfo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class TopManContrastParamDTO implements Serializable {

    private static final long serialVersionUID = 609538804756611407L;

    @ApiModelProperty(value = "达人ID")
    private String topManId;

    @ApiModelProperty(value = "达人名称（platform为 1:抖音 必传）")
    private String topManName;

    @ApiModelProperty(value = "达人地域（platform为 1:抖音 必传）")
    private String topmanRegion;

    @ApiModelProperty(value = "达人头像（platform为 1:抖音 必传）")
    private String avatar;

    @ApiModelProperty(value = "磁力聚星ID（platform为 2:快手 必传）")
    private String userId;

    @ApiModelProperty(value = "快分销ID（platform为 2:快手 必传）")
    private String starId;

    @ApiModelProperty(value = "达人类型 1:视频达人 4:直播达人（platform为 2:快手 必传）")
    private String starType;

    @ApiModelProperty(value = "B站号（platform为 4:B站 必传）")
    private String stationId;

}
