package com.selbelor.modules.tender.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.util.List;

/**
 * The variable library of the tender document templates (parameters a template fills in).
 */
public interface PurchaseTenderVariableLibraryService extends IService<PurchaseTenderVariableLibrary> {

    /**
     * In the implementation, add forces status "0", publish sets "1", and edit fails when no row
     * was updated.
     */
    void add(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary);

    void edit(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary);

    void publish(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
