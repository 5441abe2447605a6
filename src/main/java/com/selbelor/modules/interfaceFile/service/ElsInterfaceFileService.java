/*
 * Service contract for interface-file records. Add and edit take the auth parameter list
 * separately from the entity, delete works by one id or a list of ids, and handleJsonStruct turns
 * a sample JSON object into a field tree.
 */
package com.selbelor.modules.interfaceFile.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.interfaceFile.entity.ElsInterfaceFile;
import com.selbelor.modules.interfaceFile.vo.ElsInterfaceParameterVO;

import java.util.List;

public interface ElsInterfaceFileService extends IService<ElsInterfaceFile> {

    void add(ElsInterfaceFile elsInterfaceFile, List<ElsInterfaceParameterVO> authList);

    void edit(ElsInterfaceFile elsInterfaceFile, List<ElsInterfaceParameterVO> authList);

    void delete(String id);

    void deleteBatch(List<String> idList);
    
    JSONArray handleJsonStruct(JSONObject outputJSON);
    
}
