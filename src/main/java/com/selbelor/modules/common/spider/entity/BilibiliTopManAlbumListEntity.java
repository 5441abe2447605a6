package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * B站-作品分析-相簿列表: one album of a talent, as the spider gives it; its cover (pic) is its first picture.
 */
@Data
public class BilibiliTopManAlbumListEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 封面
     */
    private String pic;

    /**
     * Holds the album's pictures. The cover in pic is the address of the first one.
     */
    private List<Pictures> pictures;

    @Data
    public static class Pictures implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * 图片地址
         */
        private String imgSrc;
    }
}
