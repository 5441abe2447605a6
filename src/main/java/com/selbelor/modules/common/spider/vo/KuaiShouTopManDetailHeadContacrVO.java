/*
 * Holds the bindMsg, bindResult and telX strings. The nested Response subclass fixes
 * SpiderResponse's type argument to this class, which gives one concrete, non-generic type to
 * refer to.
 */
package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class KuaiShouTopManDetailHeadContacrVO implements Serializable {
    private static final long serialVersionUID = -6034753971941490667L;

    private String bindMsg;
    private String bindResult;
    private String telX;


    @Data
    @ToString
    public static class Response extends SpiderResponse<KuaiShouTopManDetailHeadContacrVO> implements Serializable {
        private static final long serialVersionUID = 4537678542856530330L;
    }
}
