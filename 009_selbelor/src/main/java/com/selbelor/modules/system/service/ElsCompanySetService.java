package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.vo.ElsCompanySetVO;

import java.util.List;

/**
 * @Description: ELS账号公司设置表
 */
public interface ElsCompanySetService extends IService<ElsCompanySet> {

    /**
     * 系统参数设置列表
     */
    List<ElsCompanySetVO> findList(String elsAccount);

    /**
     * 保存
     */
    void save(List<ElsCompanySetVO> companySetList);
}
