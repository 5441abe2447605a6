/*
 * Mapper for the purchase notice main table. It adds to the inherited base operations a
 * public-notice list query, a home-page list query and a count query. The last two take the same
 * account, start index and page size.
 */
package com.selbelor.modules.notice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.notice.entity.PurchaseNotice;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: 采购公告信息主表
 */

public interface PurchaseNoticeMapper extends ElsBaseMapper<PurchaseNotice> {

    List<PurchaseNotice> getPublicNotice();
    List<PurchaseNotice> getHomePageNoticeList(@Param("elsAccount") String elsAccount, @Param("fromIndex") Integer fromIndex,
                                               @Param("pageSize") Integer pageSize);
    int getHomePageNoticeListCount(@Param("elsAccount") String elsAccount, @Param("fromIndex") Integer fromIndex,
                                                    @Param("pageSize") Integer pageSize);
}
