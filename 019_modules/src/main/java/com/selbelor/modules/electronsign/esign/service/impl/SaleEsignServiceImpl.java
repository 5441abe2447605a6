/*
 * Keeps a sale e-sign header and its attachment rows in step, and passes a signed return on to the
 * linked purchase e-sign. Save and update write the header, then rewrite its attachments through
 * insertData, which stamps each one with the header id. Deletes remove attachments before headers.
 * returnSignFile sets flags on both records and copies the sale-side return attachments across as
 * purchase-side rows. Each public write is marked @SrmTransaction with rollbackFor
 * RuntimeException.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.entity.SaleEsign;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignMapper;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignAttachmentMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.SaleEsignService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售签章表服务实现类
 */
@Service
public class SaleEsignServiceImpl extends BaseServiceImpl<SaleEsignMapper, SaleEsign> implements SaleEsignService {

    @Autowired
    private SaleEsignMapper saleEsignMapper;
    @Autowired
    private SaleEsignAttachmentMapper saleEsignAttachmentMapper;
    @Autowired
    private SaleSignReturnAttachmentMapper saleSignReturnAttachmentMapper;
    @Autowired
    private PurchaseEsignMapper purchaseEsignMapper;
    @Autowired
    private PurchaseSignReturnAttachmentMapper purchaseSignReturnAttachmentMapper;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleEsign saleEsign, List<SaleEsignAttachment> saleEsignAttachmentList) {
        // The header goes in before insertData, which reads saleEsign.getId() as every
        // attachment's head id.
        saleEsignMapper.insert(saleEsign);

        insertData(saleEsign, saleEsignAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleEsign saleEsign, List<SaleEsignAttachment> saleEsignAttachmentList) {
        // Attachments are replaced, not merged: all rows under this id are deleted and the given
        // list is inserted again, so an empty list leaves the header with no attachments.
        saleEsignMapper.updateById(saleEsign);
		//1.先删除子表数据
		saleEsignAttachmentMapper.deleteByMainId(saleEsign.getId());

		//2.子表数据重新插入
		insertData(saleEsign, saleEsignAttachmentList);
	}

	/**
	 * The list must not be null, since the for loop dereferences it. Each entity gets the header
	 * id and SysUtil.setSysParam with the header, and an empty list skips the batch insert call.
	 */
	private void insertData(SaleEsign saleEsign, List<SaleEsignAttachment> saleEsignAttachmentList) {
        for(SaleEsignAttachment entity:saleEsignAttachmentList){
            //外键设置
            entity.setHeadId(saleEsign.getId());
            SysUtil.setSysParam(entity, saleEsign);
        }
        if(!saleEsignAttachmentList.isEmpty()) {
            saleEsignAttachmentMapper.insertBatchSomeColumn(saleEsignAttachmentList);
        }
    }

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
        saleEsignAttachmentMapper.deleteByMainId(id);
        saleEsignMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
        // Each id costs two deletes, so n ids make 2n mapper calls, and a repeated id just repeats
        // its deletes.
        for(Serializable id:idList){
            saleEsignAttachmentMapper.deleteByMainId(id.toString());
            saleEsignMapper.deleteById(id);
        }
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void returnSignFile(String id) {
		SaleEsign esign = this.getById(id);

		// relationId names the purchase e-sign this sale record answers. Neither this lookup nor
		// getById is null-checked, so both records must exist.
		PurchaseEsign purchaseEsign = purchaseEsignMapper.selectById(esign.getRelationId());
		purchaseEsign.setReturnSignedFile("1");
		purchaseEsign.setReject("0");
		esign.setReturnSignedFile("1");
        esign.setPassBack("1");
        esign.setReject("0");

		purchaseEsignMapper.updateById(purchaseEsign);
		this.updateById(esign);

		List<SaleSignReturnAttachment> attachments = saleSignReturnAttachmentMapper.selectByMainId(id);
		List<PurchaseSignReturnAttachment> returnAttachments = new ArrayList<>();
		for (SaleSignReturnAttachment saleSignReturnAttachment : attachments) {
			PurchaseSignReturnAttachment attachment = new PurchaseSignReturnAttachment();
			// copyProperties copies properties with matching names. Account, head id and id are
			// then overwritten so the copy belongs to the purchase record.
			BeanUtils.copyProperties(saleSignReturnAttachment,attachment);
			attachment.setElsAccount(purchaseEsign.getElsAccount());
			attachment.setHeadId(purchaseEsign.getId());
			// Clearing the id keeps the sale row's id off the new purchase row.
			attachment.setId(null);
			returnAttachments.add(attachment);

			// Each sale attachment is updated by its own call. For example, three attachments give
			// three updates here, plus one delete and one batch insert below.
			saleSignReturnAttachment.setSendStatus("1");
			saleSignReturnAttachmentMapper.updateById(saleSignReturnAttachment);
		}
		// With no sale return attachments, the purchase side keeps its existing return
		// attachments. Otherwise all of them are replaced by the fresh copies.
		if (!returnAttachments.isEmpty()) {
			purchaseSignReturnAttachmentMapper.deleteByMainId(purchaseEsign.getId());
			purchaseSignReturnAttachmentMapper.insertBatchSomeColumn(returnAttachments);
		}
	}

}
