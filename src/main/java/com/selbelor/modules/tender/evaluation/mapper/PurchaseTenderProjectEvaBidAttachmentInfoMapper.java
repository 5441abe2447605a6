package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;

/**
 * Files of an evaluation (reports, offline evaluation files).
 */
public interface PurchaseTenderProjectEvaBidAttachmentInfoMapper extends ElsBaseMapper<PurchaseTenderProjectEvaBidAttachmentInfo> {
}
