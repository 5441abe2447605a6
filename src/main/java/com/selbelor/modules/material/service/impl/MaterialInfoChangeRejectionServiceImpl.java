/*
 * Serves the records of fields rejected during a material change, adding to the inherited
 * MyBatis-Plus CRUD a single lookup by head id that is passed to a custom mapper query.
 */
package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.material.entity.MaterialInfoChangeRejection;
import com.selbelor.modules.material.mapper.MaterialInfoChangeRejectionMapper;
import com.selbelor.modules.material.service.MaterialInfoChangeRejectionService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 变更被驳回的字段Service实现类
 */
@Service
public class MaterialInfoChangeRejectionServiceImpl extends ServiceImpl<MaterialInfoChangeRejectionMapper, MaterialInfoChangeRejection> implements MaterialInfoChangeRejectionService {

    @Resource
    private MaterialInfoChangeRejectionMapper MaterialInfoChangeRejectionMapper;

    @Override
    public List<MaterialInfoChangeRejection> selectByMainId(String mainId) {
        // Returns whatever the mapper query yields for the head id, with no checks or changes made
        // here.
        return MaterialInfoChangeRejectionMapper.selectByMainId(mainId);
    }

}
