/*
 * Implements GpSystemCasnoService by inheriting every method from BaseServiceImpl, which is typed
 * with GpSystemCasnoMapper, so this class adds no logic.
 */
package com.selbelor.modules.mcd.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mcd.entity.GpSystemCasno;
import com.selbelor.modules.mcd.mapper.GpSystemCasnoMapper;
import com.selbelor.modules.mcd.service.GpSystemCasnoService;

import org.springframework.stereotype.Service;

@Service
public class GpSystemCasnoServiceImpl extends BaseServiceImpl<GpSystemCasnoMapper, GpSystemCasno> implements GpSystemCasnoService {

}
