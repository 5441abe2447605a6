package com.selbelor.modules.system.api.service.impl;

import com.selbelor.modules.codeGenerator.api.service.CodeGeneratorRpcService;

import org.springframework.stereotype.Service;

/**
 * @Description: 代码生成器
 */
@Service
public class CodeGeneratorBeanServiceImpl extends CodeGeneratorRpcAbstract implements CodeGeneratorRpcService {

}
