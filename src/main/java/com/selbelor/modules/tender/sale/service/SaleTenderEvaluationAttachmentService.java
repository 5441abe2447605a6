/*
 * Declares the service for sale-side tender evaluation attachments. They are read and deleted by
 * one mainId, or listed for several evaluation info ids at once.
 */
package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.sale.entity.SaleTenderEvaluationAttachment;
import java.util.List;

public interface SaleTenderEvaluationAttachmentService extends IService<SaleTenderEvaluationAttachment> {

    List<SaleTenderEvaluationAttachment> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    List<SaleTenderEvaluationAttachment> selectListByGroupIds(List<String> evaluationInfoIds);
}
