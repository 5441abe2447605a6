package com.selbelor.modules.enterpriseorgan.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;

/**
 * 企业机构
 */
public interface ElsTopManEnterpriseOrganHeadService extends IService<ElsTopManEnterpriseOrganHead> {
}
