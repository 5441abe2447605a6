/*
 * Holds keyword search results as nested Lombok data classes: each keyword has a found flag and
 * per-page positions, and each page has X/Y coordinates.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

/**
 * @Description: 关键字查询返回
 */
@Data
public class KeyWordRp {
    private List<KeywordPositions> keywordPositions;

    @Data
    public static class KeywordPositions {
        private String keyword;
        /**
         * This is a primitive boolean, so it reads false when unset, never null.
         */
        private boolean searchResult;
        private List<Positions> positions;
    }

    @Data
    public static class Positions {
        private Integer pageNum;
        private List<Coordinates> coordinates;
    }

    @Data
    public static class Coordinates {
        private float positionX;
        private float positionY;
    }
}
