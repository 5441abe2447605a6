/*
 * Declares the service for the sub-packages (子包) of a purchaser's tender project, extending
 * MyBatis-Plus IService for standard CRUD. Besides lookups by head id, id or id list and deletion
 * by head, it covers writing sub-package data back from an event, reading and changing bid-opening
 * information, and listing price openings and exporting them to an HTTP response, with a separate
 * PDF variant. It also covers automatic supplier sign-in and decryption, and paging and counting
 * project-head views for tabs and the home page.
 */
package com.selbelor.modules.tender.project.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadView;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderPriceOpeningsVO;

import javax.servlet.http.HttpServletResponse;

import java.util.List;

/**
 * @Description: 招标寻源-采购商项目单头子包信息
 */
public interface PurchaseTenderProjectSubpackageInfoService extends IService<PurchaseTenderProjectSubpackageInfo> {

	List<PurchaseTenderProjectSubpackageInfo> selectByMainId(String mainId);

    List<PurchaseTenderProjectSubpackageInfo> selectBatchIds(List<String> collect);

	PurchaseTenderProjectSubpackageInfo selectById(String id);

	public void delMain (String mainId);

	void updateByEvent(TenderWriteBackSubpackageInfoEventDTO dataEvent);

	/**
	 * 查询子包开标信息
	 */
	PurchaseTenderProjectOpenInfoHeadVO queryOpenInfoById(String id);

	/**
	 * 获取子包清标
	 */
	List<SaleTenderPriceOpeningsVO> getPurchasePriceOpeningsById(String id);

    /**
     * 导出子包的清标
     */
    void exportPriceOpenings(String id, HttpServletResponse response);

	/**
	 * PDF counterpart of exportPriceOpenings, writing its output to the given response.
	 */
	void exportPriceOpeningsPDF(String id, HttpServletResponse response);

	/**
	 * 更新子包的开标状态
	 */
	PurchaseTenderProjectOpenInfoHeadVO updateOpenBidStatus(PurchaseTenderProjectSubpackageInfo subpackageInfo);

	/**
	 * 供应商自动签到和自动解密
	 */
	void supplierAutoSignAndDecrypting(PurchaseTenderProjectSubpackageInfo subpackageInfo);

	IPage<PurchaseTenderProjectHeadView> projectHeadViewPage(Page<PurchaseTenderProjectHeadView> page, QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper, PurchaseTenderProjectHeadView searchParams);

	List<CountVO> queryTabsCount(String tabType, QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper);

	List<CountVO> queryTabsCountByHomePage(String elsAccount, String roleType, String purchaseTenderProjectHeadStatusBidding);

}
