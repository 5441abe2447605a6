/*
 * MyBatis mapper for the purchase notice header, adding custom queries on top of ElsBaseMapper.
 * The @Param names elsAccount, keyWord and headId are the names the SQL binds to. "ew" is the name
 * MyBatis-Plus uses for wrapper conditions.
 */
package com.selbelor.modules.notice.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.notice.entity.PurchaseNotice;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业公告头表
 */
public interface PurchaseNoticeMapper extends ElsBaseMapper<PurchaseNotice> {

    /**
     * 获取公开公告列表
     */
    List<PurchaseNotice> getPublicNotice();

    /**
     * The service sets the page's records, size and total itself from the returned list's length.
     */
    List<PurchaseNotice> getHomePageNoticeList(@Param("elsAccount") String elsAccount,
                                               Page<PurchaseNotice> page,
                                               @Param("ew") QueryWrapper<PurchaseNotice>queryWrapper,
                                               @Param("keyWord") String keyWord);

    List<String> selectByHeadId(@Param("headId")String headId);

    IPage<PurchaseNotice> selectPageList(@Param("elsAccount")String elsAccount, Page<PurchaseNotice> page, @Param("ew")QueryWrapper<PurchaseNotice> queryWrapper);
}
