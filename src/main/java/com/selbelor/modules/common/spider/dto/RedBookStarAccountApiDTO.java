package com.selbelor.modules.common.spider.dto;

import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.RedBookTopManDTO;

import lombok.Data;

import java.io.Serializable;

/**
 * Request body of the Xiaohongshu star account search (RED_BOOK_STAR_LIST), whose answer is a page
 * of the blogger list, so it pages as the blogger list request does.
 */
@Data
public class RedBookStarAccountApiDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Defaults for the no-argument constructor: page 1 of 20.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 20;

    /** 关键词 */
    private String keyword;
    /** 达人地域 */
    private String location;
    /** 粉丝数下限 */
    private Integer minFans;
    /** 粉丝数上限 */
    private Integer maxFans;

    /**
     * A null page number or size in the parameter replaces the default with null. Keyword and fan
     * filters stay null.
     */
    public RedBookStarAccountApiDTO(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        pageNum = topManDto.getPageNo();
        pageSize = topManDto.getPageSize();
    }

    public RedBookStarAccountApiDTO() {}
}
