package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.McnInstitutionalTopmanEntity;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of McnInstitutionalTopmanEntity rows.
 */
public interface McnInstitutionalTopmanService extends IService<McnInstitutionalTopmanEntity> {

}
