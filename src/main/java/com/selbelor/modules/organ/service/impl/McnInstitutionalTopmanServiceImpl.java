/*
 * Spring service giving generic MyBatis-Plus CRUD over topman rows through the inherited
 * ServiceImpl methods, with no members of its own.
 */
package com.selbelor.modules.organ.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.organ.entity.McnInstitutionalTopmanEntity;
import com.selbelor.modules.organ.mapper.McnInstitutionalTopmanMapper;
import com.selbelor.modules.organ.service.McnInstitutionalTopmanService;

import org.springframework.stereotype.Service;

@Service
public class McnInstitutionalTopmanServiceImpl extends ServiceImpl<McnInstitutionalTopmanMapper, McnInstitutionalTopmanEntity> implements McnInstitutionalTopmanService {

}
