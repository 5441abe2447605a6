package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSystemBusinessRule;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;

/**
 * 系统业务规则
 */
public interface ElsSystemBusinessRuleService extends IService<ElsSystemBusinessRule> {

    void saveElsSystemBusinessRule(ElsSystemBusinessRule elsSystemBusinessRule);

    void updateElsSystemBusinessRule(ElsSystemBusinessRule elsSystemBusinessRule);

    void delElsSystemBusinessRule(String id);

    void delBatchElsSystemBusinessRule(List<String> idList);

    /**
     * Writes the given rules as JSON into the HTTP response; any failure is thrown to the caller.
     */
    void exportJson(ElsSystemBusinessRule elsSystemBusinessRule, HttpServletRequest req, HttpServletResponse res) throws Exception;

    /**
     * Takes rules parsed from such a JSON export.
     */
    void importJson(List<ElsSystemBusinessRule> businessRuleList);
}
