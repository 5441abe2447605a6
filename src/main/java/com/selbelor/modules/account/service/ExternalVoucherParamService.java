package com.selbelor.modules.account.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.entity.ExternalVoucherParam;

/**
 * @Description: 第三方凭证拓展参数校验
 */
public interface ExternalVoucherParamService extends IService<ExternalVoucherParam> {

    /**
     * 新增；同一企业同一凭证类型下参数名不能重复
     *
     * @param param 参数
     */
    void add(ExternalVoucherParam param);

    /**
     * 修改当前企业的参数
     *
     * @param param 参数
     */
    void edit(ExternalVoucherParam param);

    /**
     * 删除当前企业的参数
     *
     * @param id ID
     */
    void delete(String id);
}
