package com.selbelor.modules.rohs.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollectAttachment;

import java.util.List;

/**
 * RoHS 收集单附件行
 */
public interface PurchaseRohsCollectAttachmentService extends IService<PurchaseRohsCollectAttachment> {

    /** 按收集单id查询附件行 */
    List<PurchaseRohsCollectAttachment> selectByMainId(String mainId);
}
