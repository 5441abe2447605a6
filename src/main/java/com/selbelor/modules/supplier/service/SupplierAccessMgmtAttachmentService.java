package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtAttachment;
import java.util.List;

/**
 * @Description: 附件信息
 */
public interface SupplierAccessMgmtAttachmentService extends BaseService<SupplierAccessMgmtAttachment> {

    /**
	 * Returns the attachments of one main record; the mainId column is set in the mapper.
	 */
    List<SupplierAccessMgmtAttachment> selectByMainId(String mainId);

    /**
     * Deletes every attachment under the given main record.
     */
    void deleteByMainId(String mainId);

}
