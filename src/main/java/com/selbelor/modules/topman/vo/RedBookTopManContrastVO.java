/*
 * Carries the RedBook creator comparison result as five lists for profile, note, live, fan and
 * goods data. Lombok builds accessors and an equality check that also covers the shared base
 * fields, and the class is serializable through that base.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 对比实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RedBookTopManContrastVO extends TopManContrastVO implements Serializable {

    private static final long serialVersionUID = 12312311123662L;

    /** 基础信息 */
    private List<RedBookTopManDetailHeadVO.DetailHead> baseDatas;

    /** 笔记 */
    private List<RedBookTopManDetailHeadVO.NotesData> noteDatas;

    /** 直播 */
    private List<RedBookTopManDetailHeadVO.LivesData> liveDatas;

    /** 粉丝 */
    private List<RedBookTopManDetailHeadVO.FansData> fansDatas;

    /** 商品 */
    private List<RedBookTopManDetailHeadVO.Sales> goodsDatas;

}
