/*
 * Serves the attachments of purchase e-sign documents: it loads them by head id, deletes them in
 * batches while keeping the head's uploaded flag consistent, and builds a file location from the
 * configured address.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignAttachmentMapper;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignAttachmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEsignAttachmentServiceImpl extends BaseServiceImpl<PurchaseEsignAttachmentMapper, PurchaseEsignAttachment> implements PurchaseEsignAttachmentService {

    @Autowired
    private PurchaseEsignAttachmentMapper purchaseEsignAttachmentMapper;

    @Autowired
    private PurchaseEsignMapper purchaseEsignMapper;

    @Value("${els.config.service.address}")
    private String address;

    @Override
    public List<PurchaseEsignAttachment> selectByMainId(String mainId) {
        return purchaseEsignAttachmentMapper.selectByMainId(mainId);
    }

    @Override
    public void delBatchPurchaseAttachment(List<String> idList) {
        // The head id is taken from the first attachment found, and only that head's flag is
        // re-evaluated. If none of the ids exist, nothing is deleted.
        QueryWrapper<PurchaseEsignAttachment> attachQueryWrapper = new QueryWrapper<>();
        attachQueryWrapper.in("id", idList);
        List<PurchaseEsignAttachment> attachList = list(attachQueryWrapper);
        if (!attachList.isEmpty()) {
            // 更新主表上传状态
            String headId = null;
            headId = attachList.get(0).getHeadId();
            this.baseMapper.deleteBatchIds(idList);
            List<PurchaseEsignAttachment> list = selectByMainId(headId);
            boolean flag = false;
            // After the deletion, the head stays uploaded only while some remaining attachment has
            // esignType "1" and uploaded "1". For example, if the only one left has esignType "1"
            // and uploaded "0", the flag stays false and the head is set to "0".
            for (PurchaseEsignAttachment esignAttachment : list) {
                if ("1".equals(esignAttachment.getEsignType()) && "1".equals(esignAttachment.getUploaded())) {
                    flag = true;
                }
            }
            if (!flag){
                PurchaseEsign purchaseEsign = purchaseEsignMapper.selectById(headId);
                purchaseEsign.setUploaded("0");
                purchaseEsignMapper.updateById(purchaseEsign);
            }
        }
    }

    @Override
    public String getSignature(String id) {
        PurchaseEsignAttachment purchaseEsignAttachment = purchaseEsignAttachmentMapper.selectById(id);
        if (purchaseEsignAttachment == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
        }
        // The file path is appended with no separator, so it should begin with "/". For example,
        // filePath "/a.pdf" gives address + "/opt/upFiles/a.pdf".
        String tempContextUrl = address + "/opt/upFiles";
        return tempContextUrl + purchaseEsignAttachment.getFilePath();
    }
}
