/*
 * Holds the lists of base, video, live, fans and goods records for one contrast view, on top of
 * the fields inherited from TopManContrastVO.
 */
package com.selbelor.modules.industryinfo.vo;

import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailBaseEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailFansEntity;
import com.selbelor.modules.industryinfo.utils.spider.vo.KsTopManDetailHeadVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates the accessors and toString, and equals and hashCode also compare the inherited
 * fields, so two instances with equal lists but different superclass values are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KsTopManContrastVO extends TopManContrastVO implements Serializable {
    private static final long serialVersionUID = 12312311123662L;
    private List<KsTopManDetailHeadVO.StarProfileDict>  baseDatas;
    private List<KsTopManDetailHeadVO.VideoResponse> videoDatas;
    private List<KsTopManDetailHeadVO.LiveResponse> liveDatas;
    private List<KsTopManDetailFansEntity> fansDatas;
    private List<KsTopManDetailBaseEntity.KeyData> goodsDatas;
}
