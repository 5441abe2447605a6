package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.CodeGenerator;

/**
 * 编码规则
 */
public interface CodeGeneratorMapper extends ElsBaseMapper<CodeGenerator> {
}
