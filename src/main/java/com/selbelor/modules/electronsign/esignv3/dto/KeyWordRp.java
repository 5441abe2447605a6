/*
 * Carries keyword-location results for a PDF: for each keyword, a found flag and, grouped by page
 * number, the x/y coordinates of each hit.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

import java.util.List;

/**
 * 关键字定位
 */
@Data
public class KeyWordRp {

    /**
     * 关键字在pdf文档中的坐标位置
     */
    private List<KeywordPositions> keywordPositions;


    /**
     * The primitive searchResult defaults to false when absent, and Lombok names its getter
     * isSearchResult.
     */
    @Data
    public static class KeywordPositions{

        /** 关键字内容 */
        private String keyword;

        /** 是否查询到关键字 */
        private boolean searchResult;

        /** 位置信息 */
        private List<Positions> positions;

    }

    @Data
    public static class Positions{
        /** 页码 */
        private Integer pageNum;

        /** 坐标位置 */
        private List<Coordinates> coordinates;
    }

    @Data
    public static class Coordinates{
        /** 坐标x */
        private float positionX;

        /** 坐标y */
        private float positionY;
    }



}
