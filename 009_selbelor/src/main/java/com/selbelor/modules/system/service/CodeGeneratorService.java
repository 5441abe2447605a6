package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * @Description: els_code_generator
 */
public interface CodeGeneratorService extends IService<CodeGenerator> {

    /**
     * 添加一对多
     *
     * @param elsCodeGenerator
     * @param elsCodeGeneratorDetailList
     * @param elsCodeGeneratorSerialList
     */
    public void saveMain(CodeGenerator elsCodeGenerator, List<CodeGeneratorDetail> elsCodeGeneratorDetailList, List<CodeGeneratorSerial> elsCodeGeneratorSerialList);

    /**
     * 修改一对多
     *
     * @param elsCodeGenerator
     * @param elsCodeGeneratorDetailList
     * @param elsCodeGeneratorSerialList
     */
    public void updateMain(CodeGenerator elsCodeGenerator, List<CodeGeneratorDetail> elsCodeGeneratorDetailList, List<CodeGeneratorSerial> elsCodeGeneratorSerialList);

    /**
     * 删除一对多
     *
     * @param id
     */
    public void delMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    public void delBatchMain(Collection<? extends Serializable> idList);

    /**
     * 获取下一个单号
     *
     * @param code
     * @param additionField
     * @return
     */
    public String getNextCode(String code, Object additionField);

    /**
     * 获取下N个单号
     *
     * @param code
     * @param additionField
     * @param count
     *
     * @return
     */
    public List<String> getNextCodes(String code, Object additionField, int count);
}
