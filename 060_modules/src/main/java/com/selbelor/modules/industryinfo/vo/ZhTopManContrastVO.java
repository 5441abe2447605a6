/*
 * Serializable value object that extends TopManContrastVO with three lists of nested
 * ZhiHuManDetailHeadVO records: detail head entries, core data and follower data. Lombok generates
 * accessors, and equality also compares the parent's fields.
 */
package com.selbelor.modules.industryinfo.vo;

import com.selbelor.modules.industryinfo.utils.spider.vo.ZhiHuManDetailHeadVO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ZhTopManContrastVO extends TopManContrastVO implements Serializable {

    private static final long serialVersionUID = 12312311123662L;

    private List<ZhiHuManDetailHeadVO.DetailHead> baseDatas;


    private List<ZhiHuManDetailHeadVO.CoreData> coreDatas;

    private List<ZhiHuManDetailHeadVO.FansData.PuFollower> fansDatas;
}
