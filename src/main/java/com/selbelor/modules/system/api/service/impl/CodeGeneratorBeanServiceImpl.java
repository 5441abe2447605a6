package com.selbelor.modules.system.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.codeGenerator.api.service.CodeGeneratorRpcService;

/**
 * 代码生成器Bean接口实现
 *
 */
@RpcService
public class CodeGeneratorBeanServiceImpl extends CodeGeneratorRpcAbstract implements CodeGeneratorRpcService {

}
