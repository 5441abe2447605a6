package com.selbelor.modules.system.service;

import java.util.List;
import java.util.Map;

/**
 * 抽象导入类
 */
public abstract class AbstractExcelHandler {

   /**
    * 导入方法
    * @param list
    */
   public abstract void importExcel(List<Map<String, Object>> list);

}
