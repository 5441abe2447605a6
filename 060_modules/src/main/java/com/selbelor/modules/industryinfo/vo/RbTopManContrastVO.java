/*
 * Holds base, note, live, fans and goods record lists for one contrast view, each typed by a
 * nested class of RedBookTopManDetailHeadVO, on top of the inherited TopManContrastVO fields.
 */
package com.selbelor.modules.industryinfo.vo;

import com.selbelor.modules.industryinfo.utils.spider.vo.RedBookTopManDetailHeadVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * equals and hashCode cover the superclass fields as well as these five lists.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RbTopManContrastVO extends TopManContrastVO implements Serializable {
    private static final long serialVersionUID = 12312311123662L;
    private List<RedBookTopManDetailHeadVO.DetailHead>  baseDatas;
    private List<RedBookTopManDetailHeadVO.NotesData> noteDatas;
    private List<RedBookTopManDetailHeadVO.LivesData> liveDatas;
    private List<RedBookTopManDetailHeadVO.FansData> fansDatas;
    private List<RedBookTopManDetailHeadVO.Sales> goodsDatas;
}
