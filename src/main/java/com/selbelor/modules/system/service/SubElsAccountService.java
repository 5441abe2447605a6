/*
 * Service contract over ElsCompanySet that exposes one account-based lookup in three shapes: the
 * plain SubElsAccountVO list, and two maps that the implementation keys by sub-account and by real
 * name. All other operations come from MyBatis-Plus IService.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.vo.SubElsAccountVO;

import java.util.List;
import java.util.Map;

public interface SubElsAccountService extends IService<ElsCompanySet> {

    /**
     * 根据主账号id查询所有子账号信息
     * @param elsAccount
     * @return
     */
    public List<SubElsAccountVO> selectByMainId(String elsAccount);

    /**
     * 根据主账号Id查询所有子账号信息，返回Map结构数据
     * @param elsAccount
     * @return
     */
    Map<String,SubElsAccountVO> selectMapByMainId(String elsAccount);

    /**
     * 根据主账号Id查询所有子账号用户名称信息，返回Map结构数据
     * @param elsAccount
     * @return
     */
    Map<String, SubElsAccountVO> selectMapNameByMainId(String elsAccount);
}
