/*
 * Declares the purchase tender template library service. Templates are added, edited, deleted,
 * published and copied by id. generate builds a GenerateTemplateVO from parse parameters, while
 * templatePreview builds one from a template entity, and queryTabsCount counts per tenant under a
 * QueryWrapper.
 */
package com.selbelor.modules.tender.template.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.common.vo.GenerateTemplateVO;
import com.selbelor.modules.tender.common.vo.ParseTemplateParamVO;
import com.selbelor.modules.tender.template.entity.PurchaseTenderTemplateLibrary;
import java.util.List;

public interface PurchaseTenderTemplateLibraryService extends IService<PurchaseTenderTemplateLibrary> {

    void add(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary);

    void edit(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void publish(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary);

    GenerateTemplateVO generate(ParseTemplateParamVO parseTemplateParamVO);

    GenerateTemplateVO templatePreview(PurchaseTenderTemplateLibrary templateLibrary);

    /**
     * Returns a template entity for the copy made from the given id.
     */
    PurchaseTenderTemplateLibrary copyTemplate(String id);

    List<CountVO> queryTabsCount(String tenant, QueryWrapper<PurchaseTenderTemplateLibrary> queryWrapper);
}
