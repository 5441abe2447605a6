package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * B站-作品分析-视频列表: one page of a talent's videos from the spider, with the video categories of the
 * talent (sorted by category id, the tid that the list is asked for by).
 */
@Data
public class BilibiliTopManVideoListEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<VideoList> video;

    /**
     * VideoCategory is Comparable on tid so this list can be sorted by category id.
     */
    private List<VideoCategory> category;

    private Integer current;

    private Integer size;

    private Integer total;

    @Data
    public static class VideoList implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    @Data
    public static class VideoCategory implements Serializable, Comparable<VideoCategory> {
        private static final long serialVersionUID = 1L;

        /**
         * 分区分类id (the categoryId of the video list)
         */
        private Integer tid;

        /**
         * Nulls sort last: tids [5, null, 2] sort to [2, 5, null]. Two null tids compare equal.
         */
        @Override
        public int compareTo(VideoCategory o) {
            if (tid == null || o.tid == null) {
                return tid == null ? (o.tid == null ? 0 : 1) : -1;
            }
            return tid.compareTo(o.tid);
        }
    }
}
