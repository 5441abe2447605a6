package com.selbelor.modules.newbidding.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.newbidding.dto.BiddingNoticeDTO;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;
import com.selbelor.modules.newbidding.vo.SaleTenderHeadVO;

import java.util.List;

/**
 * @Description: 销售招标表头
 */
public interface SaleTenderHeadService extends IService<SaleTenderHead> {

	/**
	 * 删除
	 * @param id
	 */
	void deleteMain(String id);

	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);

	/**
	 * 获取公告列表
	 * @param page
	 * @return
	 */
	IPage<BiddingNoticeDTO> queryNoticePageList(Page<BiddingNoticeDTO> page, String noticeTitle);

	/**
	 * 保存投标
	 * @param head
	 * @param items
	 */
	void saveBidding(SaleTenderHead head, List<SaleTenderItem> items);

	/**
	 * 招标报价
	 * @param head
	 * @param items
	 */
	void quoteBidding(SaleTenderHead head, List<SaleTenderItem> items);

	/**
	 * 销售招标校核
	 * @param headVO
	 */
    void quoteCheck(SaleTenderHeadVO headVO);

}
