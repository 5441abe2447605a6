package com.selbelor.modules.supplier.service;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import java.util.List;
import java.util.TreeSet;

/**
 * @Description: 采购证书信息
 */
public interface PurchaseCertificatedInfoService extends BaseService<PurchaseCertificatedInfo> {

    /**
	 * Stores a new certificate for the current tenant and its attachments in one transaction; the
	 * send status and fail flag start at "0" before the date check may change the flag to "1".
	 */
    void saveMain(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
	 * Replaces the attachments wholesale: the old rows for this id are deleted, then the given
	 * list is inserted again.
	 */
    void updateMain(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
	 * Before deleting, the shift-to id is looked up in three tables, and any row found there has
	 * its shiftTo reset to "0". A review head also resets the item its relationId points to.
	 * getById returning null is not handled.
	 */
    void delMain(String id);

    /**
	 * Unlike delMain, this does not reset shiftTo on linked standard or review rows.
	 */
    void delBatchMain(List<String> idList);

    /**
     * The query is keyed only by the partner account. The current tenant is not a parameter, and
     * the outcome comes back wrapped in a Result.
     */
    Result<?> certificatedInfo(String toElsAccount);

    /**
	 * Publishes the certificate to the supplier by copying it into a sale record with the account
	 * fields swapped. The sale record is looked up by the purchase id, and a new one is created
	 * only when none is found.
	 */
    void send(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
	 * Marks the certificate as invalid and mirrors the flag onto the linked sale record, if one
	 * exists. An unknown id does nothing.
	 */
    void loseEfficacy(String id);

    /**
	 * Returns the newest entry with a blank certificate number first, then one entry per distinct
	 * number. The TreeSet keeps the first entry seen for each number, which is the one with the
	 * highest id because of the earlier sort, and orders the output by certificate number.
	 */
    List<PurchaseCertificatedInfo> getPurchaseCertificatedListByToElsAccount(String elsAccount, String toElsAccount);

    /**
	 * Fetches certificates for the purchase name through iPaaS and stores them. The first call
	 * resolves the enterprise; the second fetches its certificates. A failure at any stage throws
	 * with the message returned.
	 */
    void getCertificated(PurchaseCertificatedInfo purchaseCertificatedInfo);

}
