package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import java.util.List;

/**
 * The lines (question and answers) of a supplier's question on a tender.
 */
public interface SaleTenderMentoringItemService extends IService<SaleTenderMentoringItem> {

    /**
     * Lines are read and removed by the id of their question.
     */
    List<SaleTenderMentoringItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
