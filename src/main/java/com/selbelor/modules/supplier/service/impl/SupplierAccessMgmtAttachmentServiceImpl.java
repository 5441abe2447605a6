/*
 * Reads and deletes the attachment rows of one parent record by passing the parent id straight to
 * the inherited mapper; every other operation comes from BaseServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtAttachment;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtAttachmentMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 附件信息
 */
@Service
public class SupplierAccessMgmtAttachmentServiceImpl extends BaseServiceImpl<SupplierAccessMgmtAttachmentMapper, SupplierAccessMgmtAttachment> implements SupplierAccessMgmtAttachmentService {

	/**
	 * Returns every attachment the mapper's own query links to mainId.
	 */
	@Override
	public List<SupplierAccessMgmtAttachment> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * Removes all attachments of the given parent in one mapper call.
     */
    @Override
    public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
    }
}
