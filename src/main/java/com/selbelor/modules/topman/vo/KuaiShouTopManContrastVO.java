/*
 * Carries the KuaiShou creator comparison result as five parallel lists for profile, video, live,
 * fan and goods data. It extends the empty shared comparison base, so it can be returned wherever
 * that base type is expected; Lombok generates accessors and an equals/hashCode that includes the
 * superclass.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansEntity;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class KuaiShouTopManContrastVO extends TopManContrastVO implements Serializable {

    /**
     * Serialization checks this value per class, so reusing the same number in sibling classes
     * causes no conflict.
     */
    private static final long serialVersionUID = 12312311123662L;

    /** 基础信息 */
    private List<KuaiShouTopManDetailHeadVO.StarProfileDict> baseDatas;

    /** 视频 */
    private List<KuaiShouTopManDetailHeadVO.VideoResponse> videoDatas;

    /** 直播 */
    private List<KuaiShouTopManDetailHeadVO.LiveResponse> liveDatas;

    /** 粉丝 */
    private List<KuaiShouTopManDetailFansEntity> fansDatas;

    /** 商品 */
    private List<KuaiShouTopManDetailBaseEntity.KeyData> goodsDatas;

}
