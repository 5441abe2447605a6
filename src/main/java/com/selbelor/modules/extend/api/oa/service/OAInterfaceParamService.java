package com.selbelor.modules.extend.api.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.extend.api.oa.entity.OAInterfaceParam;

import java.util.List;

/**
 * @Description: 对接oa的接口参数
 */
public interface OAInterfaceParamService extends IService<OAInterfaceParam> {
    /**
     * add
     * @param oAInterfaceParam
     */
    void add(OAInterfaceParam oAInterfaceParam);

    /**
     * edit
     * @param oAInterfaceParam
     */
    void edit(OAInterfaceParam oAInterfaceParam);

    /**
     * delete
     * @param id
     */
    void delete(String id);

    /**
     * deleteBatch
     * @param idList
     */
    void deleteBatch(List<String> idList);


    /**
     * 根据业务类型获取单条数据
     * @param businessType
     * @return
     */
    OAInterfaceParam getDataByBusinessType(String businessType);
}
