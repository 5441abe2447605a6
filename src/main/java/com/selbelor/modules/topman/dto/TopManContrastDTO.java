package com.selbelor.modules.topman.dto;

import com.selbelor.modules.topman.vo.DouYinTopManVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * A request to compare talents of one platform, with one paramList entry per talent. dataList
 * holds Douyin rows only.
 */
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

    @ApiModelProperty(value = "抖音达人列表数据")
    private List<DouYinTopManVO> dataList;
}
