package com.selbelor.modules.rohs.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;

import java.util.List;

/**
 * RoHS 收集单附件行
 */
public interface SaleRohsCollectAttachmentService extends IService<SaleRohsCollectAttachment> {

    /** 按收集单id查询附件行 */
    List<SaleRohsCollectAttachment> selectByMainId(String mainId);
}
