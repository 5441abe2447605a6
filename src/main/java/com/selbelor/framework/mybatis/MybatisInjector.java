package com.selbelor.framework.mybatis;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.injector.DefaultSqlInjector;
import com.baomidou.mybatisplus.extension.injector.methods.AlwaysUpdateSomeColumnById;
import com.baomidou.mybatisplus.extension.injector.methods.InsertBatchSomeColumn;

import java.util.List;

/**
 * @Description: SQL 注入器
 *
 * Adds to the standard mapper methods the two that ElsBaseMapper declares: insertBatchSomeColumn
 * (one multi-row insert of all columns) and alwaysUpdateSomeColumnById (an update by id that also
 * writes null values).
 */
public class MybatisInjector extends DefaultSqlInjector {

    @Override
    public List<AbstractMethod> getMethodList(Class<?> mapperClass) {
        // Appended for every mapper, but callable only through a mapper interface that declares
        // the methods.
        List<AbstractMethod> methodList = super.getMethodList(mapperClass);
        methodList.add(new InsertBatchSomeColumn());
        methodList.add(new AlwaysUpdateSomeColumnById());
        return methodList;
    }
}
