/*
 * Service contract for the library head record and its five kinds of child rows: extension,
 * contacts, address, bank and organisation. Saves and updates take the head together with every
 * child list in one call. Deletes work on one id or a list of ids. Further calls change the data
 * status, look up enterprise information and return it wrapped in a Result, and push the record
 * out.
 */
package com.selbelor.modules.tender.library.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.tender.library.entity.TenderAddressInfo;
import com.selbelor.modules.tender.library.entity.TenderBankInfo;
import com.selbelor.modules.tender.library.entity.TenderContactsInfo;
import com.selbelor.modules.tender.library.entity.TenderExtendInfo;
import com.selbelor.modules.tender.library.entity.TenderLibraryHead;
import com.selbelor.modules.tender.library.entity.TenderOrgInfo;

import java.util.List;

/** 主数据供应商库服务类*/
public interface TenderLibraryHeadService extends IService<TenderLibraryHead> {

	/**
	 * Takes the head and all five child lists in one call, with the same parameter order as
	 * updateMain, so callers build the full set before saving.
	 */
	public void saveMain(TenderLibraryHead tenderLibraryHead, List<TenderExtendInfo> tenderExtendInfoList,
                         List<TenderContactsInfo> tenderContactsInfoList, List<TenderAddressInfo> tenderAddressInfoList,
                         List<TenderBankInfo> tenderBankInfoList, List<TenderOrgInfo> tenderOrgInfoList);

	/**
	 * 更新主表信息
	 * @param tenderLibraryHead
	 * @param tenderExtendInfoList
	 * @param tenderContactsInfoList
	 * @param tenderAddressInfoList
	 * @param tenderBankInfoList
	 * @param tenderOrgInfoList
	 */
	void updateMain(TenderLibraryHead tenderLibraryHead, List<TenderExtendInfo> tenderExtendInfoList,
                    List<TenderContactsInfo> tenderContactsInfoList, List<TenderAddressInfo> tenderAddressInfoList,
                    List<TenderBankInfo> tenderBankInfoList, List<TenderOrgInfo> tenderOrgInfoList);

	/**
	 * 删除主表信息
	 * @param id
	 */
	void deleteMain(String id);

	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);
	
	/**
	 * 更新当前数据的状态
	 * @param tenderLibraryHead
	 */
	void editDataStatus(TenderLibraryHead tenderLibraryHead);

	/**
	 * 查询企业基本信息
	 * @param tenderLibraryHead
	 */
	Result<?> queryEnterpriseInfo(TenderLibraryHead tenderLibraryHead);

	/**
	 * 数据推送
	 * @param tenderLibraryHead
	 */
	void publish(TenderLibraryHead tenderLibraryHead);
}
