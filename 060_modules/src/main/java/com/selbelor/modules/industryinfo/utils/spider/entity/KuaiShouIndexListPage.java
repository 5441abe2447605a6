/*
 * Carries one page of a paged list: its page number, an overall total and that page's entries,
 * with Lombok generating the accessors.
 */
package com.selbelor.modules.industryinfo.utils.spider.entity;

import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@Data
public class KuaiShouIndexListPage  implements  Serializable{
    private  static final long serialVersionUID = 12312311141662L;

    private int currentPage;
    private long total;
    private List<KuaiShouTopManInfo> starList;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class Response extends SpiderResponse<KuaiShouIndexListPage> implements Serializable {
        private  static final long serialVersionUID = 12312322141662L;

    }

}
