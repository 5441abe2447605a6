package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsCompanyBusinessRule;
import com.selbelor.modules.system.vo.DictModelVo;
import com.selbelor.modules.system.vo.ElsCompanyBusinessRuleVO;

import java.util.List;

/**
 * 企业业务规则
 */
public interface ElsCompanyBusinessRuleService extends IService<ElsCompanyBusinessRule> {

    /**
     * Returns all business rules of one account.
     */
    List<ElsCompanyBusinessRuleVO> findByElsAccount(String elsAccount);

    /**
     * Returns one rule of the account, chosen by business type and item code.
     */
    ElsCompanyBusinessRuleVO findByElsAccountAndBusinessTypeAndItemCode(String elsAccount, String businessType, String itemCode);

    List<DictModelVo> findList(String elsAccount);

    String save(List<ElsCompanyBusinessRuleVO> list);
}
