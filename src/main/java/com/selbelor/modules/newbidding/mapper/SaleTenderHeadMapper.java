/*
 * MyBatis-Plus mapper for sales tender heads. It adds a lookup of bidding ids filtered by notice
 * title and a paged notice query over a list of bidding ids.
 */
package com.selbelor.modules.newbidding.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.newbidding.dto.BiddingNoticeDTO;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;

import io.lettuce.core.dynamic.annotation.Param;

import java.util.List;

/**
 * @Description: 销售招标表头
 */
public interface SaleTenderHeadMapper extends ElsBaseMapper<SaleTenderHead> {

    List<SaleTenderHead> selectByMainId(String mainId);

    /**
     * Returns ids only. A caller can pass these ids to queryNoticePageList to narrow the paged
     * notices.
     */
    List<String> getBiddingIdList(@Param("noticeTitle")String noticeTitle);

    IPage<BiddingNoticeDTO> queryNoticePageList(Page<BiddingNoticeDTO> page, List<String> biddingIdList);
}
