/*
 * Maintains sale-side return-attachment rows, with single-row save, update and delete and batch
 * delete through the inherited baseMapper. It also queries and deletes rows by their parent
 * record. SaleEsignServiceImpl.returnSignFile reads these rows through the mapper, copies them to
 * the purchase side and sets sendStatus "1" on each.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.SaleSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.SaleSignReturnAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleSignReturnAttachmentServiceImpl extends BaseServiceImpl<SaleSignReturnAttachmentMapper, SaleSignReturnAttachment> implements SaleSignReturnAttachmentService {

    /**
     * Used only for the queries scoped to a parent id; the single-row and batch operations below
     * go through the inherited baseMapper.
     */
    @Autowired
    private SaleSignReturnAttachmentMapper saleSignReturnAttachmentMapper;

    /**
     * 新增
     *
     * @param saleSignRetrunAttachment
     */
    @Override
    public void saveSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignRetrunAttachment) {
        this.save(saleSignRetrunAttachment);
    }


    /**
     * 更新
     *
     * @param saleSignRetrunAttachment
     */
    @Override
    public void updateSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignRetrunAttachment) {
        // Updates the row matching the entity's id; sendStatus is also changed by returnSignFile.
        this.baseMapper.updateById(saleSignRetrunAttachment);
    }

    /**
     * 单个删除
     *
     * @param id
     */
    @Override
    public void delSaleSignRetrunAttachment(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchSaleSignRetrunAttachment(List<String> idList) {
        // Deletes every row whose id is in idList in one mapper call.
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<SaleSignReturnAttachment> selectByMainId(String mainId) {
        // Returns the same rows that returnSignFile copies to the purchase side for this parent.
        return saleSignReturnAttachmentMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes all return attachments of one parent in a single call.
        saleSignReturnAttachmentMapper.deleteByMainId(mainId);
    }
}
