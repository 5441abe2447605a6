/*
 * Bilibili creator comparison data extending TopManContrastVO with lists of base info, video, live
 * and fan analysis for the creators being compared.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * B站博主对比VO对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BiliTopManContrastVO extends TopManContrastVO implements Serializable {
    private static final long serialVersionUID = 12312311123662L;

    /**
     * 基础信息
     */
    private List<BilibiliTopManTopDetailsVO.TopManInfo> baseDatas;

    /**
     * 视频分析信息
     */
    private List<BilibiliTopManTopDetailsVO.TopManVideoData> videoDatas;

    /**
     * 直播分析信息
     */
    private List<BilibiliTopManTopDetailsVO.TopManLiveData> liveDatas;

    /**
     * 粉丝分析信息
     */
    private List<BilibiliTopManFanAnalysisVO> fansDatas;

}
