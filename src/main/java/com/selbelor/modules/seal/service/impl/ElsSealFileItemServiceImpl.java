package com.selbelor.modules.seal.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.seal.entity.ElsSealFileItem;
import com.selbelor.modules.seal.mapper.ElsSealFileItemMapper;
import com.selbelor.modules.seal.service.ElsSealFileItemService;

import org.springframework.stereotype.Service;

/**
 * @Description: 申请印章子表
 */
@Service
public class ElsSealFileItemServiceImpl extends BaseServiceImpl<ElsSealFileItemMapper, ElsSealFileItem> implements ElsSealFileItemService {
}
