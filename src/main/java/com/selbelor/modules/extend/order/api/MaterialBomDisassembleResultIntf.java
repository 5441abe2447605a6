package com.selbelor.modules.extend.order.api;

import java.util.List;

/**
 * 1、返回当前物料是否有该工序
 * 2、返回有该工序菜单节点的物料编码
 */
public interface MaterialBomDisassembleResultIntf {

     /**
      * boolean getResult(String materialNumber)
      * 接收 1 个字符串类型的参数，即当前物料的物料编码，返回当前物料是否有该工序
      */
     public  boolean getResult(String materialNumber);


     /**
      * List<String> getNextLevelMaterialNumber(String materialNumber)
      * 接收 1 个字符串类型的参数，即当前物料的物料编码，返回有该工序菜单节点的物料编码
      */
     public List<String> getNextLevelMaterialNumber(String materialNumber);

}
