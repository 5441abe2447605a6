/*
 * Request object holding paging, sort and filter criteria for a creator search. The paging
 * constructor copies only page number, page size, sort column and order from a generic request, so
 * every filter stays null or at its default until set.
 */
package com.selbelor.modules.common.spider.dto;

import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.RedBookTopManDTO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, so any field
 * added here is exposed automatically.
 */
@Data
public class RedBookNoteTopManApiDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**品牌方id*/
    private String brandUserId;

    /**分页数据*/
    private Integer pageNum = 1;
    private Integer pageSize = 20;

    private String column;
    private String sort;

    /**基础搜索*/
    private String keyword;
    private String searchType;
    private List<String> contentTag;


    /**达人特征*/
    private List<String> personalTags;//个人标签
    private List<String> featureTags;//特质标签
    private Integer fansNumberLower;//粉丝数下限
    private Integer fansNumberUpper;//粉丝数上限
    private Integer noteType;//笔记类型
    private String gender;//性别
    private List<String> location;//地区


    /**报价范围*/
    private BigDecimal notePriceLower;//图文笔记 报价下限
    private BigDecimal notePriceUpper;//图文笔记 报价上限
    private BigDecimal videoPriceLower;//视频笔记 报价下限
    private BigDecimal videoPriceUpper;//视频笔记 报价上限
    private String tradeType;//交易类型
    /**受众特征*/
    private Integer fansAge;//目标受众年龄
    private Integer fansGender;//目标受众性别
    private Integer fansNumUp;//目标受众粉丝数
    /**其他筛选*/
    /**
     * 近期爆文
     */
    private Integer newHighQuality;
    /**
     * 排除近期不活跃
     */
    private Boolean excludeLowActive = false;
    //有效链接筛选
    private Integer efficiencyValid;
    //cpc笔记
    private Boolean cpc;

    private String trackId;

    /**从通用分页请求中取分页与排序参数*/
    public RedBookNoteTopManApiDTO(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // These four assignments replace the field defaults of 1 and 20 with whatever the request
        // carries.
        pageNum = topManDto.getPageNo();
        pageSize = topManDto.getPageSize();
        column = topManDto.getColumn();
        // The request's order value is stored under the name sort.
        sort = topManDto.getOrder();
    }

    /**
     * Leaves page 1, size 20 and excludeLowActive false, with all other fields null.
     */
    public RedBookNoteTopManApiDTO() {}
}
