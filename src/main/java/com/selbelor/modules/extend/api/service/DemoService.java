package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.DemoDTO;

/**
 * @Title: DemoService
 * @Description: Demo
 */
public interface DemoService {

    /**
     * 通过ID查询
     * @param id
     * @return
     */
    DemoDTO getDemoById(String id);

}
