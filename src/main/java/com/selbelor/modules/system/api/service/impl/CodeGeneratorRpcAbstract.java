/*
 * Base class for the code-generator RPC bean that passes every request to the injected
 * CodeGeneratorService and returns its result unchanged. The subclass inherits these methods as
 * its implementation of the RPC interface.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.modules.system.service.CodeGeneratorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 代码生成器Bean接口实现
 *
 */
public abstract class CodeGeneratorRpcAbstract {
    /**
     * Injected by Spring, so it is null until the subclass is created as a bean.
     */
    @Autowired
    protected CodeGeneratorService codeGeneratorService;

    /**
     * Returns one next code for the account, generator code and business object.
     */
    public String getNextCode(String elsAccount, String generatorCode, Object businessObj) {
        return codeGeneratorService.getNextCode(elsAccount, generatorCode, businessObj);
    }

    /**
     * Asks for count codes generated against a single business object.
     */
    public List<String> getNextCodeList(String elsAccount, String generatorCode, Object businessObj, int count) {
        return codeGeneratorService.getNextCodeList(elsAccount, generatorCode, businessObj, count);
    }

    /**
     * Generates one code for each business object in the list.
     */
    public List<String> getNextCodeList(String elsAccount, String generatorCode, List<Object> businessObjList) {
        return codeGeneratorService.getNextCodeList(elsAccount, generatorCode, businessObjList);
    }

}
