/*
 * Extends TopManContrastVO with Weibo comparison lists holding creator base info, core data and
 * fan analysis entities.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.common.spider.entity.BlogTopManFanAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManTopDetailsEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * callSuper = true makes equals and hashCode include the inherited fields, so two objects that
 * differ only in parent fields are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class BlogTopManContrastVO extends TopManContrastVO implements Serializable {

    private static final long serialVersionUID = 12312311123662L;
    /**
     * 达人基础数据
     */
    private List<BlogTopManTopDetailsEntity.TopManInfo> baseDatas;
    /**
     * 达人核心数据
     */
    private List<BlogTopManTopDetailsEntity.TopManCoreData> coreDatas;

    /**
     * 粉丝画像-达人基础数据
     */
    private List<BlogTopManFanAnalysisEntity> fansDatas;
}
