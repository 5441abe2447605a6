/*
 * Declares the service for purchase quality-check documents, each a head with item rows, on top of
 * the generic head CRUD from MyBatis-Plus IService. Most write operations (save, update, submit,
 * publish, publishCheck) take the head and its item list together, so callers pass the whole
 * document at once. createQuality instead starts from voucher item DTOs and returns a VO. ERP
 * exchange runs both ways: getDataByErp takes no argument, while pushDataToErp takes one head id.
 * Reads come as a JSONObject, a head VO, or a list of heads for one check number, so that lookup
 * may return zero or several heads.
 */
package com.selbelor.modules.quality.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;

import java.util.List;

/**
 * @Description: pur_quality_check_head
 */
public interface PurchaseQualityCheckHeadService extends IService<PurchaseQualityCheckHead> {

	/**
	 * 添加单据
	 *
	 * @param purchaseQualityCheckHead
	 * @param purchaseQualityCheckItemList
	 */
	void saveMain(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList);
	/**
	 * 供应商直接发布
	 *
	 * @param purchaseQualityCheckHead
	 * @param purchaseQualityCheckItemList
	 */
	PurchaseQualityCheckHead publishCheck(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList);

	/**
	 * 直接发起质检申请
	 * @param purchaseQualityCheckItemDTO
	 * @return
	 */
	PurchaseQualityCheckHeadVO createQuality(List<PurchaseVoucherItemDTO> purchaseQualityCheckItemDTO);

	/**
	 * 修改
	 *
	 * @param purchaseQualityCheckHead
	 * @param purchaseQualityCheckItemList
	 */
	void updateMain(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList);

	/**
	 * Removes one document by its head id.
	 */
	void delMain(String id);

	/**
	 * Batch form of delMain, taking a list of head ids.
	 */
	void delBatchMain(List<String> idList);

	/**
	 * submit and publish take the same head-plus-items pair as saveMain and updateMain.
	 */
	void submit(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList);

	void publish(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList);

	/**
	 * 从ERP同步质检单到SRM
	 * @return void
	 */
	void getDataByErp();
	/**
	 * Works on a single head id, unlike getDataByErp, which takes no arguments.
	 */
	void pushDataToErp(String id);
	/**
	 * Needs only the head id of the document to copy.
	 */
	void copy(String id);

	//查询质检单详情
	JSONObject getDataById(String id);

    /**
     * 检验单头及其检验行、附件
     */
    PurchaseQualityCheckHeadVO queryById(String id);

    /**
     * 按检验单号查询检验单头
     */
    List<PurchaseQualityCheckHead> selectByCheckNumber(String checkNumber);
}
