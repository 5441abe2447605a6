package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a Zhihu talent (ZHI_HU_DETAIL).
 */
@Data
public class ZhuHuManDetailHeadEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;

    private Detail detail;

    @Data
    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<ZhuHuManDetailHeadEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
