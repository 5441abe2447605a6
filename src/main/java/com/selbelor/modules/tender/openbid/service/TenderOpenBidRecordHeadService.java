/*
 * Service contract for the bid-opening record: a head with its supplier and attachment lists,
 * saved and updated together, deleted by one head id or by a list of ids, and moved forward by
 * submit and publish.
 */
package com.selbelor.modules.tender.openbid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordHeadVO;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordSupplierVO;

import java.util.List;

public interface TenderOpenBidRecordHeadService extends IService<TenderOpenBidRecordHead> {

	/**
	 * Suppliers are passed as TenderOpenBidRecordSupplierVO objects, while attachments are passed
	 * as entities.
	 */
	public void saveMain(TenderOpenBidRecordHead tenderOpenBidRecordHead,List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierList,List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList) ;

	public void updateMain(TenderOpenBidRecordHead tenderOpenBidRecordHead,List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierList,List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList);

	public void deleteMain(String id);
	
	public void deleteBatchMain(List<String> idList);

    /**
     * Both submit and publish take the whole head as a view object rather than an id.
     */
    void submit(TenderOpenBidRecordHeadVO tenderOpenBidRecordHead);

    void publish(TenderOpenBidRecordHeadVO tenderOpenBidRecordHead);
}
