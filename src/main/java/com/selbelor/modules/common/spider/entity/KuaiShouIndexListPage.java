/*
 * Holds one page of star entries together with its page number and total count, and the nested
 * Response wraps such a page in SpiderResponse.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class KuaiShouIndexListPage implements Serializable {
    private static final long serialVersionUID = 12312311141662L;
    /**
     * 当前页
     */
    private int currentPage;

    /**
     * 总条数
     */
    private long total;

    private List<KuaiShouTopManInfo> starList;

    @Data
    public static class Response extends SpiderResponse<KuaiShouIndexListPage> implements Serializable {

        private static final long serialVersionUID = 12312322141662L;
    }
}
