/*
 * Carries a creator comparison request for one platform. The platform code decides which fields of
 * each paramList entry are needed, and clearCache asks to skip cached results.
 */
package com.selbelor.modules.industryinfo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TopManContrastDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "越过缓存")
    private String clearCache;

    @ApiModelProperty(value = "平台 1:抖音 2:快手 3:小红书 4:B站 5:微博 6:知乎")
    private String platform;

    @ApiModelProperty(value = "类型")
    private String taskType;

    @ApiModelProperty(value = "平台参数")
    private List<TopManContrastParamDTO> paramList;

}
