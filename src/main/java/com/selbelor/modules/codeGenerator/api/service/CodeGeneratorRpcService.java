package com.selbelor.modules.codeGenerator.api.service;

import java.util.List;

/**
 * Code numbers are scoped by rule code and enterprise account; params supply the document's
 * feature values used by the rule.
 */
public interface CodeGeneratorRpcService {

    /**
     * 生成下一个单号
     *
     * @param ruleCode 规则code
     * @param params   参数
     * @param elsAccount 企业账号
     * @return 单号
     */
    String getNextCode(String ruleCode, String elsAccount, Object params);

    /**
     * 批量生成单号
     *
     * @param ruleCode 生成的单据类型
     * @param elsAccount 企业账号
     * @param params   单据信息特征值对象
     * @param count    生成单号数量
     * @return 单号列表
     */
    public List<String> getNextCodeList(String ruleCode,  String elsAccount,Object params, int count);

    /**
     * 获取多条单号
     * @param ruleCode 规则code
     * @param elsAccount 企业账号
     * @param objectList 参数列表
     * @return 单号列表
     */
    public List<String> getNextCodeList(String ruleCode,  String elsAccount,List<Object> objectList);
}
