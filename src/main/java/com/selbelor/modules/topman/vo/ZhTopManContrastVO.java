/*
 * Extends TopManContrastVO with Zhihu comparison lists of detail heads, core data and followers,
 * all nested types of ZhiHuManDetailHeadVO.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.common.spider.vo.ZhiHuManDetailHeadVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class ZhTopManContrastVO extends TopManContrastVO implements Serializable {
    private static final long serialVersionUID = 12312311123662L;
    private List<ZhiHuManDetailHeadVO.DetailHead> baseDatas;
    private List<ZhiHuManDetailHeadVO.CoreData> coreDatas;
    private List<ZhiHuManDetailHeadVO.FansData.PuFollower> fansDatas;
}
