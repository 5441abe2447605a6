/*
 * Extends the shared contrast view with one list per compared section, reusing the nested row
 * types of TopManDetailHeadVO.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.common.spider.entity.DouYinTopManFanAnalysisEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * callSuper = true makes equality include the inherited TopManContrastVO fields as well as these
 * lists.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DouYinTopManContrastVO extends TopManContrastVO implements Serializable  {
    private static final long serialVersionUID = 12312311123662L;
    private List<TopManDetailHeadVO.TopManBaseData> baseDatas;
    private List<TopManDetailHeadVO.TopManVideoData> videoDatas;
    private List<TopManDetailHeadVO.TopManLiveData> liveDatas;
    /**
     * Raw fan analysis entities sit beside the fansDatas contrast rows, and both lists can be
     * filled.
     */
    private List<DouYinTopManFanAnalysisEntity> fansDatasOld;
    private List<DouYinTopManFansDatasContrastVO> fansDatas;
    /**
     * Goods figures reuse the core-data row type.
     */
    private List<TopManDetailHeadVO.TopManCoreData> goodsDatas;

}
